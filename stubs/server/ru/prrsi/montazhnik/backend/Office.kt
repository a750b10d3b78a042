/*
 * Answers the app's HTTP calls from in-memory maps and lists. route checks each method and path
 * pattern in turn and returns the first Reply. It hands payment creation to createPayment, then
 * falls through to rewards and finally to report, which gives null when no pattern matched.
 * Generated ids are numbered from the current size of their collection. Failures are thrown as
 * HttpError with a status and an error code. report also counts the shifts, tools and bags held by
 * FieldWork and the users held by Accounts.
 */
package ru.prrsi.montazhnik.backend

import org.json.JSONObject

/**
 * Stands in for the office servers: api.example (AlertsApi, ApiClient: alerts, stage-2
 * measurements, protocols), backend.example (RewardsRemoteSource, the alert-ack fallback),
 * api.fieldwork.example (WorkOrderClient, WarehouseItemsClient, WarehouseRepository, PaymentClient),
 * the sharing queue and the dispatch report (ActionJob.loadAdminReport).
 *
 * - Alerts: POST /alerts (console) 201; GET /alerts (the unacknowledged ones); POST /alerts/{id}/ack → acknowledged (404).
 * - POST /stage2/{acoustic|thermal|splice} (acoustic needs level_db, thermal the two temperatures),
 *   POST /protocols: kept, 201, counted in the report.
 * - Work orders: POST /work-orders (console) 201 {id WO-n}; GET /work-orders.
 * - Warehouse: POST /warehouse/items (console, stock by id) 201; GET /warehouse/items;
 *   POST /warehouse/requests {item} 200 pending; GET /warehouse/requests; POST /sharing/requests 200;
 *   GET /sharing/requests (the caller's).
 * - Payments (billing answers unpaid): POST /payments/create (product subscription_month = 3000 RUB,
 *   or amount + order_id; the same idempotence_key_opt gives the same payment) 200 {payment_id,
 *   pay_url, qr_payload, provider_ref, amount, status pending}; GET /payments/{id} stays pending;
 *   POST /payments/confirm (or /payments/{id}/confirm) 402 payment_not_completed.
 * - Rewards: POST /rewards/catalog, /rewards/auction, /rewards/leaderboard (console);
 *   GET /rewards/catalog; POST /rewards/purchase {reward_id, cost} (404, 409 price_changed);
 *   GET /rewards/auction (my_bid = the caller's); POST /rewards/auction/bid {lot_id, points}: ok only
 *   above the current bid; GET /rewards/leaderboard ranked by points.
 * - GET /admin/report: counted from what the server holds; 403 forbidden unless an admin's session.
 */
object Office {
    private val alerts = LinkedHashMap<String, JSONObject>()
    private val stage2 = HashMap<String, MutableList<JSONObject>>()
    private val protocols = ArrayList<JSONObject>()
    private val orders = ArrayList<JSONObject>()
    val items = LinkedHashMap<String, JSONObject>()
    private val requests = ArrayList<JSONObject>()
    private val shares = ArrayList<JSONObject>()
    private val payments = LinkedHashMap<String, JSONObject>()
    private val rewards = LinkedHashMap<String, JSONObject>()
    private val purchases = ArrayList<JSONObject>()
    private val lots = LinkedHashMap<String, JSONObject>()
    /** lot id → caller → highest bid. */
    private val bids = HashMap<String, HashMap<String, Int>>()
    private val leaderboard = LinkedHashMap<String, JSONObject>()

    fun route(c: Call): Reply? {
        if (c.match("POST", "/alerts") != null) {
            val b = c.json()
            val id = "al-${alerts.size + 1}"
            alerts[id] = JSONObject().put("id", id).put("org_id", b.optString("org_id")).put("title", c.required(b, "title"))
                .put("message", b.optString("message")).put("severity", b.optString("severity", "critical")).put("status", "active")
                .put("created_at", FieldWork.now()).put("created_by", b.optString("created_by", "dispatcher"))
            return created(alerts.getValue(id))
        }
        // The active alerts: an acknowledged one leaves the list (the app clears an alert when it is gone).
        if (c.match("GET", "/alerts") != null) { c.principal(); return ok(JSONObject().put("alerts", alerts.values.filter { it.getString("status") != "acknowledged" }.toJson { it })) }
        c.match("POST", "/alerts/{id}/ack")?.let { (id) ->
            val p = c.principal()
            val alert = alerts[id] ?: throw HttpError(404, "alert_not_found")
            if (alert.getString("status") != "acknowledged") alert.put("status", "acknowledged").put("acked_by", p).put("acked_at", FieldWork.now())
            return ok(alert)
        }
        c.match("POST", "/stage2/{kind}")?.let { (kind) ->
            val p = c.principal()
            val b = c.json()
            when (kind) {
                "acoustic" -> b.number("level_db")
                "thermal" -> { b.number("contact_temp_c"); b.number("ambient_temp_c") }
                "splice" -> {}
                else -> throw HttpError(404, "not_found")
            }
            val list = stage2.getOrPut(kind) { ArrayList() }
            list.add(JSONObject(b.toString()).put("id", "$kind-${list.size + 1}").put("owner", p))
            return created(list.last())
        }
        if (c.match("POST", "/protocols") != null) {
            val p = c.principal()
            val b = c.json().also { if (it.length() == 0) throw HttpError(400, "empty_protocol") }
            protocols.add(b.put("id", "protocol-${protocols.size + 1}").put("owner", p).put("received_at", FieldWork.now()))
            return created(JSONObject().put("id", b.getString("id")))
        }
        if (c.match("POST", "/work-orders") != null) {
            val b = c.json()
            val o = JSONObject(b.toString()).put("id", "WO-${orders.size + 1}").put("address", c.required(b, "address"))
                .put("status", b.optString("status", "OPEN")).put("createdAtMs", System.currentTimeMillis())
            orders.add(o)
            return created(o)
        }
        if (c.match("GET", "/work-orders") != null) { c.principal(); return ok(JSONObject().put("orders", orders.toJson { it })) }
        if (c.match("POST", "/warehouse/items") != null) {
            val b = c.json()
            val id = c.required(b, "id"); c.required(b, "name"); b.number("quantity")
            items[id] = JSONObject(b.toString())
            return created(items.getValue(id))
        }
        if (c.match("GET", "/warehouse/items") != null) { c.principal(); return ok(JSONObject().put("items", items.values.toList().toJson { it })) }
        if (c.match("POST", "/warehouse/requests") != null) {
            val p = c.principal()
            val item = c.json().optJSONObject("item") ?: throw HttpError(400, "missing_item")
            val r = JSONObject().put("id", "rq-${requests.size + 1}").put("item_id", c.required(item, "id")).put("item", item)
                .put("requested_by", p).put("status", "pending").put("created_at", FieldWork.now())
            requests.add(r)
            return ok(r)
        }
        if (c.match("GET", "/warehouse/requests") != null) return ok(JSONObject().put("requests", requests.toJson { it }))
        if (c.match("POST", "/sharing/requests") != null) {
            val p = c.principal()
            val b = c.json()
            c.required(b, "item_id"); c.required(b, "item_name")
            if (b.number("quantity") <= 0) throw HttpError(400, "invalid_quantity")
            shares.add(JSONObject(b.toString()).put("owner", p))
            return ok(JSONObject().put("id", "share-${shares.size}"))
        }
        if (c.match("GET", "/sharing/requests") != null) return ok(JSONObject().put("requests", shares.filter { it.getString("owner") == c.principal() }.toJson { it }))
        if (c.match("POST", "/payments/create") != null) return createPayment(c)
        c.match("GET", "/payments/{id}")?.let { (id) -> return ok(payments[id] ?: throw HttpError(404, "payment_not_found")) }
        (c.match("POST", "/payments/{id}/confirm")?.first() ?: c.takeIf { it.match("POST", "/payments/confirm") != null }?.json()?.optString("payment_id"))?.let { id ->
            val pay = payments[id] ?: throw HttpError(404, "payment_not_found")
            return Reply(402, JSONObject().put("error", "payment_not_completed").put("payment_id", id).put("status", pay.getString("status")))
        }
        return rewards(c) ?: report(c)
    }

    private fun createPayment(c: Call): Reply {
        val b = c.json()
        val key = b.optString("idempotence_key_opt").ifBlank { null }
        payments.values.firstOrNull { key != null && it.optString("idempotence_key") == key }?.let { return ok(it) }
        val amount = when (val product = b.optString("product")) {
            "subscription_month" -> 3000.0
            "" -> b.optDouble("amount").takeIf { it > 0 } ?: throw HttpError(400, "invalid_amount")
            else -> throw HttpError(400, "unknown_product_$product")
        }
        val id = "pay-${payments.size + 1}"
        val pay = JSONObject().put("payment_id", id).put("product", b.optString("product")).put("order_id", b.optString("order_id"))
            .put("user_id", b.optString("user_id", c.token?.let { Accounts.userOf(it)?.id }.orEmpty())).put("amount", amount).put("currency", "RUB")
            .put("status", "pending").put("paid", false).put("pay_url", "https://pay.example/sbp/$id").put("qr_payload", "https://pay.example/qr/$id")
            .put("provider_ref", "sbp-$id").put("idempotence_key", key ?: "idem-$id")
        payments[id] = pay
        return ok(pay)
    }

    private fun rewards(c: Call): Reply? {
        if (c.match("POST", "/rewards/catalog") != null) {
            val b = c.json()
            val id = b.optString("id").ifBlank { "reward-${rewards.size + 1}" }
            rewards[id] = JSONObject().put("id", id).put("name", c.required(b, "name")).put("desc", b.optString("desc"))
                .put("cost", b.number("cost").toInt()).put("min_level", b.optInt("min_level", 1))
            return created(rewards.getValue(id))
        }
        if (c.match("GET", "/rewards/catalog") != null) return ok(JSONObject().put("rewards", rewards.values.toList().toJson { it }))
        if (c.match("POST", "/rewards/purchase") != null) {
            val p = c.principal()
            val b = c.json()
            val reward = rewards[c.required(b, "reward_id")] ?: throw HttpError(404, "reward_not_found")
            if (b.optInt("cost") != reward.getInt("cost")) throw HttpError(409, "price_changed")
            purchases.add(JSONObject().put("reward_id", reward.getString("id")).put("cost", reward.getInt("cost")).put("owner", p))
            return ok(JSONObject().put("ok", true).put("purchase_id", "purchase-${purchases.size}"))
        }
        if (c.match("POST", "/rewards/auction") != null) {
            val b = c.json()
            val id = "lot-${lots.size + 1}"
            lots[id] = JSONObject().put("id", id).put("title", c.required(b, "title")).put("current_bid", b.optInt("start_bid", 0))
            return created(lots.getValue(id))
        }
        if (c.match("GET", "/rewards/auction") != null) {
            val p = c.token?.let { c.principal() }
            return ok(JSONObject().put("lots", lots.values.toList().toJson { JSONObject(it.toString()).put("my_bid", bids[it.getString("id")]?.get(p) ?: 0) }))
        }
        if (c.match("POST", "/rewards/auction/bid") != null) {
            val p = c.principal()
            val b = c.json()
            val lot = lots[c.required(b, "lot_id")] ?: throw HttpError(404, "lot_not_found")
            val points = b.optInt("points")
            val current = lot.getInt("current_bid")
            if (points <= current) return ok(JSONObject().put("ok", false).put("current_bid", current).put("message", "Ставка должна быть выше текущей ($current)"))
            lot.put("current_bid", points)
            bids.getOrPut(lot.getString("id")) { HashMap() }[p] = points
            return ok(JSONObject().put("ok", true).put("current_bid", points))
        }
        if (c.match("POST", "/rewards/leaderboard") != null) {
            val b = c.json()
            val brigade = c.required(b, "brigade")
            leaderboard[brigade] = JSONObject().put("brigade", brigade).put("points", b.optInt("points")).put("quality", b.optInt("quality"))
            return created(leaderboard.getValue(brigade))
        }
        if (c.match("GET", "/rewards/leaderboard") != null) {
            val rows = leaderboard.values.sortedByDescending { it.getInt("points") }
            return ok(JSONObject().put("rows", rows.mapIndexed { i, r -> JSONObject(r.toString()).put("rank", i + 1) }.toJson { it }))
        }
        return null
    }

    private fun report(c: Call): Reply? {
        if (c.match("GET", "/admin/report") == null) return null
        val user = c.token?.let { Accounts.userOf(it) } ?: if (c.token == null) throw HttpError(401, "unauthorized") else null
        if (user?.role !in setOf("admin", "dispatcher")) throw HttpError(403, "forbidden")
        val shifts = FieldWork.shifts
        fun count(s: String) = shifts.count { it.status == s }
        val bagUnits = FieldWork.bags.values.flatMap { it.values }.filter { it > 0 }
        val recent = shifts.sortedByDescending { it.startedAt }.take(10).map { s ->
            JSONObject().put("username", Accounts.users.values.firstOrNull { it.id == s.userId }?.username ?: s.userId)
                .put("status", s.status).put("started_at", s.startedAt).put("last_active", s.lastActive)
        }
        return ok(JSONObject().put("generated_at", FieldWork.now()).put("users_count", Accounts.users.size)
            .put("shifts", JSONObject().put("active", count("active")).put("paused", count("paused")).put("locked", count("locked")))
            .put("tools", JSONObject().put("bound", FieldWork.tools.values.count { it.status == "bound" }).put("lost", FieldWork.tools.values.count { it.status == "lost" }))
            .put("pending_alerts", alerts.values.count { it.getString("status") != "acknowledged" })
            .put("bag", JSONObject().put("positions", bagUnits.size).put("units", bagUnits.sum()))
            .put("stage2", JSONObject().put("splices", stage2["splice"]?.size ?: 0).put("thermal", stage2["thermal"]?.size ?: 0)
                .put("acoustic", stage2["acoustic"]?.size ?: 0))
            .put("recent_shifts", recent.toJson { it }))
    }
}

/*
 * Answers the field-server routes from collections held in this object, so every call sees the
 * same state, and records are tagged with the caller's principal wherever a route filters by
 * owner. route tries each method and path pattern in turn and returns null when none matches, so
 * the caller can go on to the next handler. Paths under /api/v2/stp go to stp alone, which also
 * returns null for an STP route it does not know. Shift routes act only on the caller's most
 * recently added shift that has not ended. Taking an item into a bag lowers that item's quantity
 * in Office.items, so bag contents and warehouse stock change together. The STP verify route
 * recomputes each stored event's hash, so an event altered through the edit route shows up there
 * as the break in the chain.
 */
package ru.prrsi.montazhnik.backend

import java.security.MessageDigest
import java.time.Instant
import org.json.JSONObject

/**
 * Stands in for the field servers: server.example (ShiftClient, ShiftFetchTask, RoadClient,
 * PhotoEvidenceClient), the tool routes of fieldwork.example (ToolApi), dispatch.example /
 * fieldservice.example (fuel, materials bag) and field-app.example / crash-reports.example
 * (ServerClock, CrashReporter, DispatchRunnable). Everything is kept per caller (see Call.principal).
 *
 * - Shifts: POST /shift/{start|pause|resume|end|request-unlock}: start 201 (409 while one is open),
 *   the rest 200 or 409 invalid_transition; a shift the dispatcher locked answers 403 locked to all
 *   but request-unlock. GET /shift: {shift} while not ended, else {}.
 *   POST /admin/shifts/{lock|unlock} {user_id, sleep_until?} (console).
 * - Tools: GET /tools; POST /tools/bind {name, mac} 201, 400 invalid_mac, 409 already_bound;
 *   POST /tools/{id}/heartbeat {battery} (a lost tool heard again is bound again); POST /tools/{id}/lost.
 * - Photo evidence: POST /photo-evidence 201, 409 duplicate_hash; POST /photo-evidence/upload
 *   (multipart sha256 + photo): 404 until registered, 400 hash_mismatch unless SHA-256(photo) matches.
 * - Road: POST /road/routes (console), GET /road/route (the first route), GET /road/alternatives and
 *   /road/conditions ?routeId=, POST /road/conditions (a report, source USER_REPORT by default).
 * - POST /fuel (201, the same id again 200), GET /fuel; POST /bag/take {item_id, quantity} moves
 *   stock of a warehouse item into the caller's bag (404, 409 insufficient_stock), GET /bag.
 * - GET /time {server_time_ms}; GET /report-crash?data=JSON, GET /crash?msg&stack&ver; GET /crashes.
 * - STP (fieldservice.example/api/v2/stp; StpEndpoint): POST /events {materialId, eventType, quantity,
 *   unitType, operatorId, payload, tag_type?} (console) chains an event (prevHash = the last currHash,
 *   currHash = SHA-256 of prevHash|materialId|eventType|quantity|createdAt|payload); POST
 *   /events/{materialId}/{n}/edit {quantity} (console) alters a stored event without re-chaining it;
 *   POST /valuation {id, base_value, multiplier, reason} (console). GET /resolve, /history, /verify,
 *   /valuation ?id=: tag type, the events, the chain recomputed ({verified, message}), and the value
 *   (current = base × multiplier, proof_hash = the chain's last hash); 404 for an unknown id.
 */
object FieldWork {
    class Shift(val id: String, val userId: String, val orgId: String, val startedAt: String) {
        var status = "active"; var pausedAt = ""; var resumedAt = ""; var endedAt = ""; var sleepUntil = ""
        var unlockRequested = false; var lastActive = startedAt
        fun json(): JSONObject = JSONObject().put("id", id).put("user_id", userId).put("org_id", orgId).put("status", status)
            .put("started_at", startedAt).put("paused_at", pausedAt).put("resumed_at", resumedAt).put("ended_at", endedAt)
            .put("sleep_until", sleepUntil).put("unlock_requested", unlockRequested)
    }

    class Tool(val id: String, var name: String, val mac: String, val owner: String) {
        var status = "bound"; var battery = -1; var lastSeen = now(); var lostAt = ""
        fun json(): JSONObject = JSONObject().put("id", id).put("name", name).put("mac", mac).put("status", status)
            .put("battery", battery).put("last_seen", lastSeen).put("lost_at", lostAt)
    }

    val shifts = ArrayList<Shift>()
    val tools = LinkedHashMap<String, Tool>()
    private val evidence = LinkedHashMap<String, JSONObject>()
    private val photos = HashMap<String, ByteArray>()
    private val routes = LinkedHashMap<String, JSONObject>()
    private val conditions = ArrayList<JSONObject>()
    private val fuel = LinkedHashMap<String, JSONObject>()
    /** caller → warehouse item id → quantity taken. */
    val bags = LinkedHashMap<String, LinkedHashMap<String, Double>>()
    private val crashes = ArrayList<JSONObject>()
    private val stpChains = LinkedHashMap<String, ArrayList<JSONObject>>()
    private val stpTags = HashMap<String, String>()
    private val stpValues = HashMap<String, JSONObject>()

    private fun stpHash(e: JSONObject) = MessageDigest.getInstance("SHA-256").digest(
        listOf(e.getString("prevHash"), e.getString("materialId"), e.getString("eventType"), e.getDouble("quantity").toString(),
            e.getString("createdAt"), e.getString("payload")).joinToString("|").toByteArray(),
    ).joinToString("") { "%02x".format(it) }

    private fun stp(c: Call): Reply? {
        val base = "/api/v2/stp"
        if (c.match("POST", "$base/events") != null) {
            val b = c.json()
            val id = c.required(b, "materialId")
            val chain = stpChains.getOrPut(id) { ArrayList() }
            val e = JSONObject().put("id", stpChains.values.sumOf { it.size } + 1L).put("materialId", id)
                .put("eventType", c.required(b, "eventType")).put("quantity", b.number("quantity")).put("unitType", b.optString("unitType", "m"))
                .put("operatorId", b.optString("operatorId")).put("prevHash", chain.lastOrNull()?.getString("currHash") ?: "GENESIS")
                .put("createdAt", now()).put("payload", b.optString("payload"))
            chain.add(e.put("currHash", stpHash(e)))
            b.optString("tag_type").takeIf { it.isNotBlank() }?.let { stpTags[id] = it }
            return created(e)
        }
        c.match("POST", "$base/events/{materialId}/{n}/edit")?.let { (id, n) ->
            val e = stpChains[id]?.getOrNull(n.toInt()) ?: throw HttpError(404, "unknown_event")
            return ok(e.put("quantity", c.json().number("quantity")))
        }
        if (c.match("POST", "$base/valuation") != null) {
            val b = c.json()
            val v = JSONObject().put("base_value", b.number("base_value")).put("multiplier", b.number("multiplier")).put("reason", b.optString("reason"))
            stpValues[c.required(b, "id")] = v
            return ok(v)
        }
        val id = c.query["id"]?.trim().orEmpty()
        val chain = stpChains[id]
        fun known() = chain ?: throw HttpError(404, "unknown_item")
        if (c.match("GET", "$base/resolve") != null) { known(); return ok(JSONObject().put("tag_type", stpTags[id] ?: "QR")) }
        if (c.match("GET", "$base/history") != null) return ok(JSONObject().put("events", known().toJson { it }))
        if (c.match("GET", "$base/verify") != null) {
            // The first event whose prevHash or currHash does not follow from the one before breaks the chain.
            val broken = known().withIndex().firstOrNull { (i, e) ->
                e.getString("prevHash") != (if (i == 0) "GENESIS" else chain!![i - 1].getString("currHash")) || e.getString("currHash") != stpHash(e)
            }
            return ok(if (broken == null) JSONObject().put("verified", true).put("message", "Цепочка из ${chain!!.size} событий не нарушена")
                else JSONObject().put("verified", false).put("message", "Цепочка нарушена на событии ${broken.value.getLong("id")}"))
        }
        if (c.match("GET", "$base/valuation") != null) {
            val v = stpValues[id] ?: throw HttpError(404, "no_valuation")
            return ok(JSONObject(v.toString()).put("current_value", v.getDouble("base_value") * v.getDouble("multiplier"))
                .put("proof_hash", chain?.lastOrNull()?.getString("currHash").orEmpty()))
        }
        return null
    }

    fun now(): String = Instant.now().toString()

    /** The caller's shift that has not ended. */
    fun openShift(p: String) = shifts.lastOrNull { it.userId == p && it.status != "ended" }

    fun route(c: Call): Reply? {
        if (c.path.startsWith("/api/v2/stp/")) return stp(c)
        c.match("POST", "/shift/{action}")?.let { (a) -> return shiftAction(c.principal(), a) }
        if (c.match("GET", "/shift") != null) return ok(JSONObject().apply { openShift(c.principal())?.let { put("shift", it.json()) } })
        c.match("POST", "/admin/shifts/{action}")?.let { (a) ->
            val b = c.json()
            val s = openShift(c.required(b, "user_id")) ?: throw HttpError(404, "shift_not_found")
            when (a) {
                "lock" -> { s.status = "locked"; s.sleepUntil = b.optString("sleep_until") }
                "unlock" -> { s.status = "active"; s.unlockRequested = false; s.sleepUntil = "" }
                else -> throw HttpError(404, "not_found")
            }
            return ok(s.json())
        }
        if (c.match("GET", "/tools") != null) { val p = c.principal(); return ok(JSONObject().put("tools", tools.values.filter { it.owner == p }.toJson { it.json() })) }
        if (c.match("POST", "/tools/bind") != null) return bind(c.principal(), c.json())
        c.match("POST", "/tools/{id}/{event}")?.let { (id, event) ->
            val p = c.principal()
            val tool = tools[id]?.takeIf { it.owner == p } ?: throw HttpError(404, "tool_not_found")
            val b = c.json()
            when (event) {
                "heartbeat" -> { tool.battery = b.optInt("battery", tool.battery).coerceIn(-1, 100); tool.lastSeen = now(); tool.status = "bound"; tool.lostAt = "" }
                "lost" -> { tool.status = "lost"; tool.lostAt = now() }
                else -> throw HttpError(404, "not_found")
            }
            return ok(tool.json())
        }
        if (c.match("POST", "/photo-evidence") != null) return registerEvidence(c.principal(), c.json(), c)
        if (c.match("POST", "/photo-evidence/upload") != null) return uploadPhoto(c)
        if (c.match("POST", "/road/routes") != null) {
            val b = c.json(); c.required(b, "name")
            val id = b.optString("id").ifBlank { "route-${routes.size + 1}" }
            routes[id] = JSONObject().put("id", id).put("name", b.getString("name")).put("description", b.optString("description"))
                .put("extraMinutes", b.optInt("extraMinutes")).put("note", b.optString("note"))
            return created(routes.getValue(id))
        }
        if (c.match("GET", "/road/route") != null) { c.principal(); return ok(routes.values.firstOrNull() ?: throw HttpError(404, "no_route")) }
        if (c.match("GET", "/road/alternatives") != null) {
            val id = c.query["routeId"] ?: throw HttpError(400, "missing_routeId")
            return ok(JSONObject().put("routes", routes.values.filter { it.getString("id") != id }.toJson { it }))
        }
        if (c.match("GET", "/road/conditions") != null) {
            val id = c.query["routeId"] ?: throw HttpError(400, "missing_routeId")
            return ok(JSONObject().put("conditions", conditions.filter { it.getString("routeId") == id }.toJson { it }))
        }
        if (c.match("POST", "/road/conditions") != null) {
            val b = c.json()
            val rc = JSONObject().put("id", "rc-${conditions.size + 1}").put("routeId", c.required(b, "routeId"))
                .put("type", b.optString("type", "POTHOLES")).put("severity", b.optString("severity", "MEDIUM"))
                .put("description", b.optString("description")).put("source", b.optString("source", "USER_REPORT"))
                .put("latitude", b.number("latitude")).put("longitude", b.number("longitude")).put("reportedAtMs", System.currentTimeMillis())
            conditions.add(rc)
            return created(rc)
        }
        if (c.match("POST", "/fuel") != null) {
            val p = c.principal()
            val b = c.json()
            val id = c.required(b, "id")
            if (b.number("liters") <= 0 || b.number("pricePerLiter") < 0 || b.number("odometerKm") < 0) throw HttpError(400, "invalid_record")
            if (id in fuel) return ok(JSONObject().put("id", id).put("duplicate", true))
            fuel[id] = JSONObject(b.toString()).put("owner", p)
            return created(JSONObject().put("id", id))
        }
        if (c.match("GET", "/fuel") != null) { val p = c.principal(); return ok(JSONObject().put("records", fuel.values.filter { it.optString("owner") == p }.toJson { it })) }
        if (c.match("POST", "/bag/take") != null) {
            val p = c.principal()
            val b = c.json()
            val itemId = c.required(b, "item_id")
            val q = b.number("quantity").also { if (it <= 0) throw HttpError(400, "invalid_quantity") }
            val item = Office.items[itemId] ?: throw HttpError(404, "item_not_found")
            if (item.getDouble("quantity") < q) throw HttpError(409, "insufficient_stock")
            item.put("quantity", item.getDouble("quantity") - q)
            val bag = bags.getOrPut(p) { LinkedHashMap() }
            bag[itemId] = (bag[itemId] ?: 0.0) + q
            return ok(bagItem(itemId, bag.getValue(itemId)))
        }
        if (c.match("GET", "/bag") != null) {
            val bag = bags[c.principal()].orEmpty().filterValues { it > 0 }
            return ok(JSONObject().put("items", bag.entries.toList().toJson { bagItem(it.key, it.value) }))
        }
        if (c.match("GET", "/time") != null) return ok(JSONObject().put("server_time_ms", System.currentTimeMillis()))
        if (c.match("GET", "/report-crash") != null) {
            val data = JSONObject(c.query["data"] ?: throw HttpError(400, "missing_data"))
            c.required(data, "exception_message")
            crashes.add(data.put("received_at", now()))
            return ok(JSONObject().put("id", "crash-${crashes.size}"))
        }
        if (c.match("GET", "/crash") != null) {
            val msg = c.query["msg"] ?: throw HttpError(400, "missing_msg")
            crashes.add(JSONObject().put("exception_message", msg).put("stack_trace", c.query["stack"].orEmpty())
                .put("app_version", c.query["ver"].orEmpty()).put("received_at", now()))
            return ok(JSONObject().put("id", "crash-${crashes.size}"))
        }
        if (c.match("GET", "/crashes") != null) return ok(JSONObject().put("reports", crashes.toJson { it }))
        return null
    }

    private fun shiftAction(p: String, action: String): Reply {
        val s = openShift(p)
        if (s?.status == "locked" && action != "request-unlock") throw HttpError(403, "locked")
        fun need(vararg states: String) = s?.takeIf { it.status in states } ?: throw HttpError(409, "invalid_transition")
        val t = now()
        val shift = when (action) {
            "start" -> {
                if (s != null) throw HttpError(409, "shift_open")
                val user = Accounts.users.values.firstOrNull { it.id == p }
                return created(Shift("shift-${shifts.size + 1}", p, user?.orgId.orEmpty(), t).also { shifts.add(it) }.json())
            }
            "pause" -> need("active").apply { status = "paused"; pausedAt = t }
            "resume" -> need("paused").apply { status = "active"; resumedAt = t }
            "end" -> need("active", "paused").apply { status = "ended"; endedAt = t }
            "request-unlock" -> need("locked").apply { unlockRequested = true }
            else -> throw HttpError(404, "not_found")
        }
        shift.lastActive = t
        return ok(shift.json())
    }

    private fun bind(p: String, b: JSONObject): Reply {
        val mac = b.optString("mac").trim().uppercase()
        if (!mac.matches(Regex("([0-9A-F]{2}:){5}[0-9A-F]{2}"))) throw HttpError(400, "invalid_mac")
        val existing = tools.values.firstOrNull { it.mac == mac }
        if (existing != null && existing.owner != p) throw HttpError(409, "already_bound")
        val tool = existing ?: Tool("tool-${tools.size + 1}", "", mac, p).also { tools[it.id] = it }
        tool.name = b.optString("name").ifBlank { mac }
        return created(tool.json())
    }

    private fun registerEvidence(p: String, b: JSONObject, c: Call): Reply {
        val sha = b.optString("photo_sha256").lowercase()
        if (!sha.matches(Regex("[0-9a-f]{64}"))) throw HttpError(400, "invalid_hash")
        // The key must be there; a photo taken outside an order (the camera screen) sends it empty.
        if (!b.has("order_id")) throw HttpError(400, "missing_order_id")
        if (sha in evidence) throw HttpError(409, "duplicate_hash")
        val e = JSONObject(b.toString()).put("id", "ev-${evidence.size + 1}").put("owner", p).put("received_at_ms", System.currentTimeMillis())
        evidence[sha] = e
        return created(JSONObject().put("id", e.getString("id")).put("received_at_ms", e.getLong("received_at_ms")))
    }

    /** multipart/form-data: the field sha256 and the file part photo. */
    private fun uploadPhoto(c: Call): Reply {
        c.principal()
        val boundary = c.contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: throw HttpError(400, "not_multipart")
        val parts = String(c.body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
        val sha = parts["sha256"]?.let { String(it).trim().lowercase() } ?: throw HttpError(400, "missing_sha256")
        val photo = parts["photo"] ?: throw HttpError(400, "missing_photo")
        if (sha !in evidence) throw HttpError(404, "evidence_not_found")
        val actual = MessageDigest.getInstance("SHA-256").digest(photo).joinToString("") { "%02x".format(it) }
        if (actual != sha) throw HttpError(400, "hash_mismatch")
        photos[sha] = photo
        return ok(JSONObject().put("ok", true).put("size", photo.size))
    }

    private fun bagItem(itemId: String, quantity: Double): JSONObject {
        val item = Office.items[itemId]
        return JSONObject().put("id", "bag-$itemId").put("item_id", itemId).put("name", item?.optString("name").orEmpty())
            .put("unit", item?.optString("unit").orEmpty()).put("quantity", quantity).put("assigned_to_job", "")
    }
}

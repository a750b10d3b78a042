package app.fieldwork

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

class WorkOrderStore(context: Context) {
    private val orderSource = WorkOrderClient()
    private val prefs = context.getSharedPreferences("work_orders", Context.MODE_PRIVATE)

    /**
     * Network first. On an exception or an empty list it returns the last cached orders, so an
     * empty server reply never clears the cache. An order taken into work here (tryAccept) stays
     * IN_PROGRESS while the server still lists it OPEN.
     */
    suspend fun fetchOpenOrders(): List<WorkOrder> {
        val taken = loadOrders().filter { it.status == OrderStatus.IN_PROGRESS }.map { it.id }
        val fetched = try {
            orderSource.fetchWorkOrders().map { if (it.id in taken && it.status == OrderStatus.OPEN) it.copy(status = OrderStatus.IN_PROGRESS) else it }
        } catch (e: Exception) {
            emptyList()
        }
        if (fetched.isNotEmpty()) {
            saveOrders(fetched)
            return fetched
        }
        return loadOrders()
    }

    /**
     * Reads the cache only, with no network call, and keeps OPEN and IN_PROGRESS orders.
     */
    fun getOpenOrders(): List<WorkOrder> = loadOrders().filter { it.status == OrderStatus.OPEN || it.status == OrderStatus.IN_PROGRESS }

    /**
     * Takes an order into work: the cached OPEN order with this id becomes IN_PROGRESS. The server
     * has no accept call in the tree, so the change is kept in the cache. False when no OPEN order
     * has this id.
     */
    fun tryAccept(id: String): Boolean {
        val list = loadOrders()
        if (list.none { it.id == id && it.status == OrderStatus.OPEN }) return false
        saveOrders(list.map { if (it.id == id) it.copy(status = OrderStatus.IN_PROGRESS) else it })
        return true
    }

    /** Removes [order] from the cache (ConnectAction); false when no cached order has its id. */
    fun removeItem(order: WorkOrder): Boolean {
        val list = loadOrders()
        if (list.none { it.id == order.id }) return false
        saveOrders(list.filter { it.id != order.id })
        return true
    }

    internal fun loadOrders(): List<WorkOrder> {
        // Nothing saved gives an empty list, and so does unreadable stored JSON.
        val raw = prefs.getString("orders", null) ?: return emptyList()
        return try {
            val arr = JSONArray(raw)
            buildList {
                for (i in 0 until arr.length()) {
                    add(WorkOrderParser.fromJson(arr.getJSONObject(i)))
                }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun saveOrders(list: List<WorkOrder>) {
        val arr = JSONArray()
        list.forEach { order ->
            arr.put(
                JSONObject().apply {
                    put("id", order.id)
                    put("address", order.address)
                    put("workType", order.workType)
                    // Stored by enum name.
                    put("status", order.status.name)
                    put("createdAtMs", order.createdAtMs)
                    val fibers = JSONArray()
                    order.allowedFibers.forEach { fibers.put(it) }
                    put("allowedFibers", fibers)
                }
            )
        }
        // Replaces the whole cached list. apply() writes asynchronously.
        prefs.edit().putString("orders", arr.toString()).apply()
    }
}

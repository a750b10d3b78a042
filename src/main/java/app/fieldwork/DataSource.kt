package app.fieldwork

/** Where PhotoTask.loadWarehouse reads its three lists (slabs, specs, objects); written from that call. */
interface DataSource {
    fun slabs(): List<Any?>?
    fun specs(): List<Any?>?
    fun objects(): List<Any?>?
}

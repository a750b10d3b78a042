package app.screens2

import app.fieldwork.DataSource

class ResourceLoadingAction(val dataSource: DataSource, val mode: Int) {
    suspend operator fun invoke(): Any? { return when (mode) {
        0 -> dataSource.getWarehouseItems()
        1 -> dataSource.getAlerts()
        2 -> dataSource.getDispatchReport()
        else -> dataSource.getWarehouseItems()
    } }
}

/*
 * Returns one of three data source properties selected by mode; any mode other than 1 or 2 yields
 * warehouse items.
 */
package app.screens2

import app.fieldwork.LazyTypeFunction as DataSource

class ResourceLoadingAction(val dataSource: DataSource, val mode: Int) {
    suspend operator fun invoke(): Any? { return when (mode) {
        0 -> dataSource.warehouseItems
        1 -> dataSource.alerts
        2 -> dataSource.dispatchReport
        else -> dataSource.warehouseItems
    } }
}

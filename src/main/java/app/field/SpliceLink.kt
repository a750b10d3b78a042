/*
 * Splice link from one fiber port to an optional second port, with its loss and an ok flag.
 */
package app.field

data class SpliceLink(val id: String, val from: FiberPort, val to: FiberPort?, val lossDb: Double, val isOk: Boolean, val note: String)

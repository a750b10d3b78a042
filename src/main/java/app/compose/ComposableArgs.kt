@file:JvmName("ComposableArgs")

package app.compose

/**
 * Argument check at the top of a decompiled `composable(route) { … }` body: the scope and the back
 * stack entry must not be null; the changed flags come back unchanged for the trace call.
 */
fun checkArgs(changed: Int, scope: Any?, scopeName: String, entry: Any?, entryName: String): Int {
    requireNotNull(scope) { "Parameter specified as non-null is null: $scopeName" }
    requireNotNull(entry) { "Parameter specified as non-null is null: $entryName" }
    return changed
}

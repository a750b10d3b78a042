package app.screens2

/**
 * In mode 0 a non-Boolean argument throws ClassCastException before the action runs.
 */
class ActionInvoker(val mode: Int, val action: () -> Unit) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                // значение флага не учитывается, действие выполняется всегда
                p1 as Boolean
                action()
            }
            else -> action()
        }
    }
}

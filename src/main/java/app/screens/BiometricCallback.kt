package app.screens

import p5.q9
import q.r_2

class BiometricCallback(
    val callback: () -> Any?,
) : q9() {

    // Authentication errors are ignored
    override fun a(errString: CharSequence) {
        return
    }

    /**
     * Success path, the only place the wrapped callback runs.
     */
    override fun b(result: r_2) {
        callback.invoke()
    }
}

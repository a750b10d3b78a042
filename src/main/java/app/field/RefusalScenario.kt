package app.field

/**
 * Scenario of a client refusal act (written from RefusalActCoroutine, the one caller): [code] goes
 * into the act's JSON, [label] into the status line.
 */
enum class RefusalScenario(val code: String, val label: String) {
    /** No access to the premises: the installer waits for the client. */
    ACCESS_WAIT("access_wait", "ожидание доступа"),
}

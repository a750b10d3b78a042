/*
 * Holds every label of the shift screen as one immutable set, with a Russian and an English
 * instance ready in the companion. The fields cover the shift states (active, paused, locked,
 * ended, none), the action buttons and the dispatcher notice.
 */
package app.screens2

data class ShiftStrings(
    val active: String,
    val paused: String,
    val locked: String,
    val ended: String,
    val none: String,
    val pause: String,
    val resume: String,
    val end: String,
    val start: String,
    val requestUnlock: String,
    val dispatcher: String
) {
    companion object {
        /**
         * The constructor has no defaults, so a new field needs a value in both RU and EN for this
         * file to compile.
         */
        val RU = ShiftStrings(
            active = "Смена идёт",
            paused = "Смена на паузе",
            locked = "Смена заблокирована — позвоните диспетчеру",
            ended = "Смена завершена",
            none = "Смена не начата",
            pause = "Пауза", resume = "Возобновить", end = "Завершить",
            start = "Начать смену", requestUnlock = "Запросить разблокировку",
            dispatcher = "Утром кнопка «Начать смену» заблокирована до звонка диспетчеру. Допуск к работе — через диспетчера (Field Guide)."
        )

        val EN = ShiftStrings(
            active = "Shift running",
            paused = "Shift paused",
            locked = "Shift locked — call the dispatcher",
            ended = "Shift ended",
            none = "Shift not started",
            pause = "Pause", resume = "Resume", end = "End",
            start = "Start shift", requestUnlock = "Request unlock from dispatcher",
            dispatcher = "The Start Shift button is locked until the dispatcher unlocks it. Work permit — through the dispatcher."
        )
    }
}

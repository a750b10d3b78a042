package command

/** A recognised command: its [kind] and the number spoken with it ([arg], 0 when none). */
data class Intent(val kind: IntentKind, val arg: Int)

package command

/** What a spoken or typed command asks for; assistantInvoke maps each kind to a route. */
enum class IntentKind { REFERENCE, GLOSSARY, CALC, CHECKLIST, ROAD, HOME, STOP, UNKNOWN }

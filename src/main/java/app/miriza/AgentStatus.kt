package app.miriza

/** State of an agent passport: no value for its main metric yet, older than a year, or in force. */
enum class AgentStatus { PROVISIONAL, STALE, ACTIVE }

package app.field

/** Kind of an OTDR trace event: a splice, a reflection (connector, bend) or a fibre break. */
enum class EventType { SPLICE, REFLECTION, BREAK }

package app.maintenance

/** The state of a part, a tool or an item (DegradationBlock, AssetResourceList: green, amber, orange, red). */
enum class DegradationLevel { OK, ATTENTION, WARNING, CRITICAL }

/** How soon a depletion notice asks for action (DegradationBlock's banner colours). */
enum class Priority { HIGH, MEDIUM, LOW }

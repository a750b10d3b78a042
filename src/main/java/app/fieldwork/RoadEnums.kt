package app.fieldwork

/** Kind of road hazard a RoadCondition reports (road_type_* strings). */
enum class HazardType { POTHOLES, ICE, FOG, RAIN, ROADWORK, CLOSURE }

/** How bad a road condition is; CRITICAL asks the driver to pick a detour (road_critical_*). */
enum class RoadSeverity { LOW, MEDIUM, HIGH, CRITICAL }

/** Who reported a road condition (road_source_* strings). */
enum class RoadSource { DISPATCHER, WEATHER_API, USER_REPORT }

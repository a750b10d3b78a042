package app.miriza

/** Kind of an agent passport and the metrics a passport of that kind must report. */
enum class PassportKind(val requiredMetrics: List<String>) {
    ANALYZER(listOf("accuracy", "speed_ms")),
    STUB(listOf("pressure", "honest")),
    DRONE(listOf("endurance_min", "payload_g", "precision")),
    ROBOT(listOf("autonomy", "grip_n", "obstacle_ok")),
    VEHICLE(listOf("range_km", "cargo_kg", "fuel_ok")),
    AI_AGENT(listOf("memory", "reasoning", "honesty")),
    TOOL(listOf("mac", "bound")),
}

package app.diagnostics

/**
 * Readings are nullable, so absent values stay distinct from zero; timestampMs defaults to
 * construction time.
 */
data class EcuSnapshot(
    val rpm: Int?,
    val speedKmh: Int?,
    val engineLoadPercent: Int?,
    val throttlePercent: Int?,
    val ignitionTimingDeg: Int?,
    val coolantTempC: Int?,
    val intakeAirTempC: Int?,
    val oilTempC: Int?,
    val intakePressureKpa: Int?,
    val mafGps: Double?,
    val fuelPressureKpa: Int?,
    val fuelLevelPercent: Int?,
    val batteryVoltageV: Float?,
    val dtcCodes: List<String>,
    val timestampMs: Long = System.currentTimeMillis()
)

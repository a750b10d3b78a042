/*
 * Holds one timestamped set of engine readings plus a list of trouble codes. The secondary
 * constructor takes the same values under shorter parameter names and stamps the current time.
 */
package app.diagnostics

/**
 * Every reading may be null. timestampMs takes part in equals and hashCode, so identical readings
 * captured in different milliseconds compare unequal.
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
) {
    /** The same readings under the names ObdScanner and ObdSimulator pass (speed, engineLoad, ..., dtcs). */
    constructor(
        rpm: Int?, speed: Int?, engineLoad: Int?, throttle: Int?, ignitionTiming: Int?, coolantTemp: Int?, intakeAirTemp: Int?,
        oilTemp: Int?, intakePressure: Int?, airFlow: Double?, fuelPressure: Int?, fuelLevel: Int?, voltage: Float?, dtcs: List<String>,
    ) : this(rpm, speed, engineLoad, throttle, ignitionTiming, coolantTemp, intakeAirTemp, oilTemp, intakePressure, airFlow, fuelPressure, fuelLevel, voltage, dtcs, System.currentTimeMillis())
}

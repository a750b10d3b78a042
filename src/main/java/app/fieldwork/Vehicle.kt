package app.fieldwork

data class Vehicle(
    val plate: String = "",
    val model: String = "",
    val odometerKm: Double = 0.0,
    val lastServiceOdometerKm: Double = 0.0,
    val lastServiceDateMs: Long = 0L,
    val serviceIntervalKm: Double = 10_000.0,
    /** Текущий остаток бензина в баке, л. */
    val fuelLevelL: Double = 0.0,
    /** Объём топливного бака, л. */
    val fuelTankL: Double = 60.0,
    /** Дата окончания страхового полиса, мс от эпохи. 0 = не заполнено. */
    val insuranceValidUntilMs: Long = 0L
) {
    /**
     * Clamped at zero: odometer 5000 with last service at 8000 gives 0, not -3000.
     */
    val kmSinceService: Double
        get() = (odometerKm - lastServiceOdometerKm).coerceAtLeast(0.0)

    /**
     * Due at exactly the interval: 10000 km since service with a 10000 interval is due.
     */
    val isServiceDue: Boolean
        get() = serviceIntervalKm - kmSinceService <= 0.0

    /** The mileage card turns to the warning colour when service is due or within 1000 km. */
    fun isWarning(): Boolean = serviceIntervalKm - kmSinceService <= 1000.0
}

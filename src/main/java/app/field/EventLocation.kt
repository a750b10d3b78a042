package app.field

data class EventLocation(val distanceKm: Double, val nearestManhole: String?, val stepsApprox: Int) {

    // The event number is always 2; it takes part in hashCode and toString only.
    override fun hashCode(): Int {
        // The fixed seed shifts every hash equally, so instances equal under the generated equals
        // still hash alike.
        var result = 2.hashCode()
        result = result * 31 + distanceKm.hashCode()
        result = result * 31 + (nearestManhole?.hashCode() ?: 0)
        result = result * 31 + stepsApprox.hashCode()
        return result
    }

    override fun toString(): String =
        "EventLocation(eventNumber=2, distanceKm=$distanceKm, nearestManhole=$nearestManhole, stepsApprox=$stepsApprox)"
}

/*
 * Snapshots inspection state: height, tether tension, video, last result, note, scenario, fault
 * flags and the journal so far.
 */
package app.navigation2

data class State2(
    val heightM: Double,
    val tetherTension: Double,
    val videoOn: Boolean,
    val lastInspection: InspectionResult,
    val note: String,
    val scenario: LineKind,
    val heatPointFound: Boolean,
    val sagOk: Boolean,
    val lineIntegral: Boolean,
    val forestDanger: Boolean,
    val journal: List<JournalEntry>
) {
    /**
     * Body properties are left out of the generated equals and copy; they are fixed at 50.0 and
     * 100, so every instance holds the same values.
     */
    val maxHeightM: Double = 50.0
    val batteryPercent: Int = 100

    /**
     * Mixes in those two constants alongside the constructor fields; since they match in every
     * instance, equal states still hash equal.
     */
    override fun hashCode(): Int {
        var result = heightM.hashCode()
        result = 31 * result + maxHeightM.hashCode()
        result = 31 * result + tetherTension.hashCode()
        result = 31 * result + batteryPercent
        result = 31 * result + videoOn.hashCode()
        result = 31 * result + lastInspection.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + scenario.hashCode()
        result = 31 * result + heatPointFound.hashCode()
        result = 31 * result + sagOk.hashCode()
        result = 31 * result + lineIntegral.hashCode()
        result = 31 * result + forestDanger.hashCode()
        result = 31 * result + journal.hashCode()
        return result
    }

    /**
     * Labels the output State and, unlike the generated form, also prints the two body constants.
     */
    override fun toString(): String =
        "State(heightM=$heightM, maxHeightM=$maxHeightM, tetherTension=$tetherTension, " +
            "batteryPercent=$batteryPercent, videoOn=$videoOn, lastInspection=$lastInspection, note=$note, " +
            "scenario=$scenario, heatPointFound=$heatPointFound, sagOk=$sagOk, lineIntegral=$lineIntegral, " +
            "forestDanger=$forestDanger, journal=$journal)"
}

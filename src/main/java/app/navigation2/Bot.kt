/*
 * Models one swarm bot whose id and role are fixed and whose x, busy flag and last report can
 * change; y stays 0.0 and battery stays 100.
 */
package app.navigation2

/**
 * Один бот роя: id, роль, позиция, занятость и последний отчёт.
 */
class Bot(val id: String, @JvmField val role: BotRole, x: Double) {
    var x = x
    val y: Double = 0.0
    val batteryPercent: Int = 100
    /** Последний отчёт бота. */
    @JvmField var lastReport: String = "ожидает"
    @JvmField var busy: Boolean = false

    /**
     * Equality covers every field, including the mutable x, busy and lastReport, so a bot stops
     * matching an earlier equal copy once these change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bot) return false
        return id == other.id &&
            role == other.role &&
            x.compareTo(other.x) == 0 &&
            y.compareTo(other.y) == 0 &&
            batteryPercent == other.batteryPercent &&
            busy == other.busy &&
            lastReport == other.lastReport
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + role.hashCode()
        // Doubles are matched with compareTo in equals, consistent with this hash: NaN equals NaN,
        // while 0.0 and -0.0 differ.
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + batteryPercent
        result = 31 * result + busy.hashCode()
        result = 31 * result + lastReport.hashCode()
        return result
    }

    override fun toString(): String =
        "Bot(id=$id, role=$role, x=$x, y=$y, batteryPercent=$batteryPercent, busy=$busy, lastReport=$lastReport)"
}

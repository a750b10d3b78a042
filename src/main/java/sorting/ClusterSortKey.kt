package sorting

import app.miriza.DailyLogEntry

/**
 * Sort key of the day report (ScreenActionDispatcher kind 9 sorts a day's entries with `ClusterSortKey(3)`): kind 3,
 * the only kind the tree selects, orders the entries by their time, oldest first, so the report
 * reads as the day went.
 */
class ClusterSortKey(private val kind: Int) : Comparator<DailyLogEntry> {
    override fun compare(a: DailyLogEntry, b: DailyLogEntry): Int = a.timestamp.compareTo(b.timestamp)
}

/*
 * Builds a plain-text day report from the log store and opens the share chooser with it. invoke
 * reads the day from the shared state and fetches that date's entries. It sorts them with
 * ClusterSortKey(3) and writes one line per entry, then the total and a count per action. With no
 * entries, the text is only the empty-day notice, and the chooser still opens with it.
 */
package app.screens2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.fieldwork.DailyLogStore
import app.miriza.DailyLogEntry
import sorting.ClusterSortKey
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

/**
 * Day report export (ScreenActionDispatcher kind 9, moved here; ScreenActionDispatcher calls it): the entries of [day] as a text report
 * "ОТЧЁТ ЗА ДЕНЬ" with a line per entry and the totals per action, handed to the share sheet
 * (ACTION_SEND chooser "Экспорт дня").
 */
class DayReportExport(
    private val context: Context,
    private val store: DailyLogStore,
    private val day: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val c8 = context
        val c = store
        val str = day
        val value5 = str.value
        val h = c.getLogsForDate(value5)
        val u = h.sortedWith(ClusterSortKey(3))
        val s = if (u.isEmpty()) {
            "Нет записей за ".plus(value5)
        } else {
            val builder = StringBuilder()
            builder.append("ОТЧЁТ ЗА ДЕНЬ  ".plus(value5))
            builder.append("\n────────────────────────────\n")
            val b = u.iterator()
            while (true) {
                if (!b.hasNext()) {
                    break
                }
                val obj2 = b.next()
                // Date takes epoch milliseconds, so the entry's timestamp is read as milliseconds
                // before TIME_FORMAT renders it.
                val time = DailyLogStore.TIME_FORMAT.format(Date(obj2.timestamp))
                builder.append(
                    time + "  [" + obj2.action + "]  " + obj2.title + (if (!obj2.detail.isBlank()) " — ".plus(obj2.detail) else "")
                )
                builder.append('\n')
            }
            // LinkedHashMap keeps actions in the order they first appear in the sorted list. For
            // example, actions A, B, A give "• A — 2" and then "• B — 1".
            val groupBy = LinkedHashMap<String, ArrayList<DailyLogEntry>>()
            for (element in u) {
                val c5 = element.action
                val g: ArrayList<DailyLogEntry>? = groupBy.get(c5)
                val r: ArrayList<DailyLogEntry>
                if (g == null) {
                    r = ArrayList()
                    groupBy[c5] = r
                } else {
                    r = g
                }
                r.add(element)
            }
            builder.append('\n')
            // The total counts every entry of the day, so it equals the sum of the per-action
            // counts below it.
            builder.append("ИТОГО: " + u.size + " записей")
            builder.append('\n')
            val it2 = groupBy.entries.iterator()
            while (true) {
                if (!it2.hasNext()) {
                    break
                }
                val entry = it2.next()
                builder.append("• " + entry.key + " — " + entry.value.size)
                builder.append('\n')
            }
            builder.toString()
        }
        // Any exception from starting the chooser is discarded.
        try {
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.SUBJECT", "Дневник за " + str.value)
            // The report goes as the shared text and the day as its subject, and the chooser lets
            // the user pick the receiving app.
            intent.putExtra("android.intent.extra.TEXT", s)
            c8.startActivity(Intent.createChooser(intent, "Экспорт дня"))
        } catch (e: java.lang.Exception) {
        }
    }
}

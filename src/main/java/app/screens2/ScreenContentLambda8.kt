/*
 * Draws or computes one of three things, chosen by kind, behind the same two-argument composable
 * function type. With kind 0 it lists up to ten file paths from items, followed by a count of the
 * rest. With kind 1 it draws each Verdict as a coloured symbol beside its system name and text.
 * Any other kind draws nothing and searches arg1, starting at index arg2, for the first delimiter
 * string from items. Only the search returns a value, either a Pair of position and delimiter
 * length or null. The drawing branches return Unit.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.diagnostics.Severity
import app.diagnostics.Verdict
import ru.prrsi.montazhnik.R

/** Лямбды экранов: список файлов при ошибке целостности, итоги проверки OBD, поиск разделителя в строке. */
internal class ScreenContentLambda8(private val items: List<Any?>, private val kind: Int) :
    @Composable (Any?, Any?) -> Any? {

    @Composable
    override operator fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(stringResource(R.string.integrity_files), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onErrorContainer)
                // take(10) caps the list, so 25 paths show only ten bulleted lines, each at 70%
                // alpha.
                items.take(10).forEach { path -> val line = "• " + path;Text(line, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onErrorContainer.copy(alpha = 0.7f)) }
                // With 25 items this passes 15 to the "more" string. With ten or fewer items the
                // line is skipped.
                if (items.size > 10) Text(stringResource(R.string.integrity_more, items.size - 10), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onErrorContainer.copy(alpha = 0.5f))
            }
            // The caller must supply Verdict objects here, because the cast is not checked until
            // an element is read.
            1 ->
                for (v in items as List<Verdict>) {
                    // One colour per severity is shared by the symbol and the message text: the
                    // theme error colour for ERROR and fixed colours for WARNING and INFO.
                    val severityColor = when (v.severity) {
                        Severity.ERROR -> MaterialTheme.colorScheme.error
                        Severity.WARNING -> Color(0xFFF9A825)
                        Severity.INFO -> Color(0xFF2E7D32)
                    }
                    Row(Modifier.fillMaxWidth().padding(vertical = 3.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // The symbol sits in a fixed 22dp column, so the texts of all rows line up
                        // at the same left edge.
                        Text(when (v.severity) {
                            Severity.ERROR -> "✖"
                            Severity.WARNING -> "▲"
                            Severity.INFO -> "✔"
                        },
                            modifier = Modifier.width(22.dp), color = severityColor, fontWeight = FontWeight.Bold
                        )
                        Column(Modifier.weight(1f)) {
                            Text(v.system, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                            Text(v.text, color = severityColor, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            else -> {
                // Ищет ближайший из разделителей начиная с startIndex; результат — (позиция, длина разделителя)
                val text = arg1 as CharSequence
                val startIndex = arg2 as Int
                // With a single delimiter, a plain case-sensitive indexOf from startIndex is
                // enough.
                val match: Pair<Int, String>? = if (items.size == 1) {
                    val delimiter = items.single() as String
                    val index = text.indexOf(delimiter, startIndex, false)
                    if (index >= 0) Pair(index, delimiter) else null
                } else {
                    // A negative startIndex is raised to 0, and the range includes text.length. At
                    // that last index only an empty delimiter can match, because regionMatches
                    // fails when the delimiter would run past the end.
                    val indices = startIndex.coerceAtLeast(0)..text.length
                    var found: Pair<Int, String>? = null
                    if (text is String) {
                        // для String сравнение идёт напрямую по строкам
                        for (index in indices) {
                            // At each index the delimiters are tried in list order, so when two
                            // start at the same position the one earlier in items wins.
                            val delimiter = items.firstOrNull { (it as String).regionMatches(0, text, index, it.length, false) } as String?
                            if (delimiter != null) {
                                found = Pair(index, delimiter)
                                break
                            }
                        }
                    } else {
                        // Same position-by-position scan as the String branch, run over a general
                        // CharSequence.
                        for (index in indices) {
                            val delimiter = items.firstOrNull { (it as String).regionMatches(0, text, index, it.length, false) } as String?
                            if (delimiter != null) {
                                found = Pair(index, delimiter)
                                break
                            }
                        }
                    }
                    found
                }
                // Example: text "a,b;c", items [";", ","], startIndex 0. Index 0 matches nothing,
                // and at index 1 the "," matches, giving Pair(1, 1).
                return match?.let { Pair(it.first, it.second.length) }
            }
        }
        // Both drawing branches end here and yield Unit.
        return Unit
    }
}

/*
 * Formats the current moment with the pattern in DailyLogStore.DATE_FORMAT.
 */
package app.fieldwork

import java.util.Date

fun timestampNow(): String {
    return DailyLogStore.DATE_FORMAT.format(Date())
}

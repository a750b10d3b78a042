/*
 * Reads sleeve and fiber numbers from free-text labels, and picks a short display label for a
 * splice node from its note, its sleeve id or its id.
 */
package app.field

import app.fieldwork.SpliceNode

object LabelParser {

    /**
     * Accepts a sleeve token, one separator from - : / #, an optional "F" or "волокно" prefix,
     * then digits. For example, "M12-F7" gives sleeve "M12" and fiber 7.
     */
    private val labelPattern = Regex("^\\s*([A-Za-zА-Яа-яЁё0-9_]+)\\s*[-:/#]\\s*(?:[Ff]|волокно\\s*#?)?\\s*(\\d+)\\s*$")

    fun parseLabel(raw: String): ParsedFiber? {
        val text = raw.trim().toString()
        val match = labelPattern.find(text)
        if (match != null) {
            val sleeve = match.groupValues[1]
            // A digit run too long for an Int makes toIntOrNull return null, so the whole label is
            // rejected.
            val number = match.groupValues[2].toIntOrNull()
            if (number != null) {
                return ParsedFiber(sleeve, number)
            }
        }
        return null
    }

    fun extractLabel(spliceNode: SpliceNode?): String {
        if (spliceNode == null) {
            return ""
        }
        val sleeve = spliceNode.sleeveId
        // Takes the first letters-dash-digits run found in the note and removes its spaces. For
        // example, "ab - 12" becomes "ab-12", and the next line shows it as "AB-12".
        val fiber = Regex("[A-Za-zА-Яа-яЁё]{1,4}\\s*[-–]\\s*\\d{1,4}").find(spliceNode.note)?.value?.replace(" ", "")
        return when {
            fiber != null && !fiber.isBlank() -> fiber.uppercase()
            !sleeve.isBlank() -> sleeve
            else -> spliceNode.id.take(8)
        }
    }
}

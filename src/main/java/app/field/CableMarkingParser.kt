/*
 * Turns free text from a cable label into a CableMarking. The mark must be one of a fixed list of
 * known codes, and the year and owner are picked out by regexes.
 */
package app.field

import android.content.Context

class CableMarkingParser(context: Context) {

    internal val fileStore = StorageManager(context)

    companion object {
        // Checked in list order, so the first entry found inside the text decides the mark.
        val knownMarkings = listOf(
            "ОКЛ-01-4-G.652D",
            "ОКЛ-01-8-G.652D",
            "ОКЛ-01-16-G.652D",
            "ОКГТ",
            "ОКСН",
            "ОКБ",
            "ОКК",
            "ДПС",
            "ОКЛ-02",
            "ОКЛ-03"
        )

        fun parseMarking(raw: String): CableMarking? {
            val text = raw.trim()
            if (text.isEmpty()) return null
            // The match is a substring test that ignores case. Text with none of the known codes
            // yields null, even if it has a year or an owner.
            val mark = knownMarkings.firstOrNull { text.contains(it, ignoreCase = true) } ?: return null
            // Takes the first standalone four-digit number from 1900 to 2099. For "... 2019
            // owner=crew_7" this gives 2019, and it gives null when there is none.
            val year = Regex("\\b(19|20)\\d{2}\\b")
                .find(text)
                ?.value
                ?.toIntOrNull()
            // Accepts a Russian or English owner keyword, then ":" or "=", then a run of letters,
            // digits, "_" or "-". For "owner=crew_7" the owner is "crew_7".
            val ownerRegex = Regex("(?:владелец|owner)\\s*[:=]\\s*([А-Яа-яA-Za-z0-9_-]+)", RegexOption.IGNORE_CASE)
            val owner = ownerRegex.find(text)?.groupValues?.get(1)
            return CableMarking(mark = mark, year = year, owner = owner)
        }
    }
}

package app.fieldwork

/**
 * Groups the item texts under one id and title, in list order (ChecklistProvider passes each
 * list's strings; the checklist card reads them as strings).
 */
data class Checklist(
    val id: Int,
    val title: String,
    val items: List<String>
)

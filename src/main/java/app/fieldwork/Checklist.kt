package app.fieldwork

/**
 * Groups ChecklistItem entries under one id and title, in list order.
 */
data class Checklist(
    val id: Int,
    val title: String,
    val items: List<ChecklistItem>
)

package app.fieldwork

/**
 * Groups the checklist's item texts under one id and title, in list order.
 */
data class Checklist(
    val id: Int,
    val title: String,
    val items: List<String>
)

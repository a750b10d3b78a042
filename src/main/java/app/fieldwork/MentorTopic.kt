package app.fieldwork

/**
 * tools and watchFor may be omitted; every other list must be given.
 */
data class MentorTopic(
    val id: Int,
    val title: String,
    val keywords: List<String>,
    val goal: String,
    val tools: List<String> = emptyList(),
    val steps: List<String>,
    val watchFor: List<String> = emptyList(),
    val norms: List<String>,
    val mistakes: List<String>,
    val docs: List<String>
)

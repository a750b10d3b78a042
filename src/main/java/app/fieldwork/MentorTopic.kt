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
) {
    /**
     * The tables' call shape (FieldGuideTopics): [mask] names the lists left out as Kotlin's
     * default-argument mask does (16 tools, 64 watchFor); a left-out list is empty.
     */
    constructor(
        id: Int, title: String, keywords: List<String>, goal: String, tools: List<String>?, steps: List<String>,
        norms: List<String>, mistakes: List<String>, docs: List<String>, mask: Int,
    ) : this(id, title, keywords, goal, if (mask and 16 != 0) emptyList() else tools.orEmpty(), steps, emptyList(), norms, mistakes, docs)
}

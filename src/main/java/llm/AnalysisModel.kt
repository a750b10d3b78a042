package llm

/** A text model that drafts the defect act: the on-device LLM (MediaPipeLlm) or the RuleEngine. */
interface AnalysisModel {
    /** Shown to the user as the source of the text. */
    val name: String

    /** Answers [prompt] in full (blocking). */
    fun generateResponse(prompt: String): String
}

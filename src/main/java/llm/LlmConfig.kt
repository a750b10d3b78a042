/*
 * Plain data holder for model availability, path, RAM, NPU and size figures.
 */
package llm

data class LlmConfig(
    val available: Boolean,
    val modelPath: String?,
    val ramMb: Long,
    val hasNpu: Boolean,
    val modelSizeMb: Long,
) {
    companion object
}

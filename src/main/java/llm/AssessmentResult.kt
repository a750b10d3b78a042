package llm

/**
 * Заключение по дефектации.
 * degreePercent — степень ущерба, %;
 * isWarranty — входит ли в гарантийный случай;
 * category — категория повреждения.
 */
data class AssessmentResult(
    val degreePercent: Double,
    val isWarranty: Boolean,
    val category: String,
    val text: String
) {
    /**
     * Prints the prefix "Result" instead of the class name, with text in full.
     */
    override fun toString(): String =
        "Result(degreePercent=$degreePercent, isWarranty=$isWarranty, category=$category, text=$text)"
}

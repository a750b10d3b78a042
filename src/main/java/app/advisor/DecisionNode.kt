package app.advisor

/** Узел дерева решений для пошагового диагностического подбора ошибки/исправления. */
data class DecisionNode(
    val id: String,
    val question: String = "",
    val yes: DecisionNode? = null,
    val no: DecisionNode? = null,
    val solution: String? = null,
    val errorCode: String? = null,
    val crmAction: String? = null
)

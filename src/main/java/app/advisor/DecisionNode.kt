package app.advisor

/** Узел дерева решений для пошагового диагностического подбора ошибки/исправления. */
data class DecisionNode(
    val id: String,
    val question: String = "",
    @JvmField val yes: DecisionNode? = null,
    @JvmField val no: DecisionNode? = null,
    @JvmField val solution: String? = null,
    val errorCode: String? = null,
    val crmAction: String? = null
) {
    /** FaultTree's form of the call: a set bit of [mask] (2 question, 4 yes, 8 no) takes that parameter's default. */
    constructor(id: String, question: String?, yes: DecisionNode?, no: DecisionNode?, solution: String?, errorCode: String?, crmAction: String?, mask: Int) :
        this(id, if (mask and 2 != 0) "" else question!!, if (mask and 4 != 0) null else yes, if (mask and 8 != 0) null else no, solution, errorCode, crmAction)
}

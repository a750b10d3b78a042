package kotlinx.coroutines.selects

import kotlin.coroutines.CoroutineContext

/**
 * [SelectImplementation] that registers its clauses
 * in a shuffled order instead of the natural one.
 */
internal open class UnbiasedSelectImplementation<R>(
    context: CoroutineContext,
) : SelectImplementation<R>(context) {
    // Clauses are first stored in the list,
    // then are shuffled and actually registered on select invocation.
    private val clausesToRegister = mutableListOf<ClauseData>()

    /**
     * Clauses collected by the invoke overloads are shuffled and registered only here, right
     * before the base select runs.
     */
    override suspend fun doSelect(): R {
        shuffleAndRegisterClauses()
        return super.doSelect()
    }

    /**
     * Clearing in finally empties the list even if a registration throws, so no clause or block is
     * kept after this select.
     */
    private fun shuffleAndRegisterClauses() {
        try {
            clausesToRegister.shuffle()
            for (clause in clausesToRegister) {
                register(clause)
            }
        } finally {
            clausesToRegister.clear()
        }
    }

    /**
     * Zero-argument clauses carry PARAM_CLAUSE_0 as their parameter; one-argument clauses pass
     * null and two-argument clauses pass the caller's param.
     */
    override fun SelectClause0.invoke(block: suspend () -> R) {
        clausesToRegister += ClauseData(clauseObject, regFunc, processResFunc, PARAM_CLAUSE_0, block, onCancellationConstructor)
    }

    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        clausesToRegister += ClauseData(clauseObject, regFunc, processResFunc, null, block, onCancellationConstructor)
    }

    override fun <P, Q> SelectClause2<P, Q>.invoke(param: P, block: suspend (Q) -> R) {
        clausesToRegister += ClauseData(clauseObject, regFunc, processResFunc, param, block, onCancellationConstructor)
    }
}

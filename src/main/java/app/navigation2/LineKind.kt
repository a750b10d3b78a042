package app.navigation2

/**
 * What the tethered drone inspects: a building facade or an overhead power line (ЛЭП). The first
 * commit's switch table (StateMappings) names the same two constants SurveyTarget.
 */
enum class LineKind { FACADE, LEP }

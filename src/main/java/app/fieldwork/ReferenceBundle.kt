package app.fieldwork

/**
 * Groups the three reference lists; data class gives value equality and copy.
 */
data class ReferenceBundle(
  val sections: List<ReferenceSection>,
  val glossary: List<GlossaryTerm>,
  val norms: List<TechNorm>,
)

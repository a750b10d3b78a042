package app.fieldwork

/**
 * Groups the three reference lists; data class gives value equality and copy. Glossary terms are
 * ReferenceItem pairs (term, definition), as Glossary holds them.
 */
data class ReferenceBundle(
  val sections: List<ReferenceSection>,
  val glossary: List<ReferenceItem>,
  val norms: List<TechNorm>,
)

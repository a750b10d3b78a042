package s7

/**
 * Base of the character range [e_2]: its first ([a]) and last ([b]) character, as [e_2] reads them.
 */
open class b_2(start: Char, endInclusive: Char) {
	val a: Char = start
	val b: Char = endInclusive
}

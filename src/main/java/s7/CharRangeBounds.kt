package s7

/**
 * Base of the character range [ClosedCharRange]: its [first] and [last] character, as [ClosedCharRange] reads them.
 */
open class CharRangeBounds(start: Char, endInclusive: Char) {
	val first: Char = start
	val last: Char = endInclusive
}

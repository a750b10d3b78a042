package s7

class CharStepIterator(
	first : Char,
	end : Char,
	step : Int
) : Iterator<Char> {
	private val step = step
	private var hasMore : Boolean
	private val finalCode : Int = end.code
	private var nextCode : Int

	/**
	 * Reaching end returns it once and clears hasMore, so a further next() call throws.
	 */
	override fun hasNext() : Boolean = hasMore
	override fun next() : Char {
			val value : Int = nextCode
			if (value == finalCode) {
				if (!hasMore)
					throw NoSuchElementException()
				hasMore = false
			} else {
				nextCode += step

			}
			return value.toChar()
		}

	// Counting up needs first <= end, counting down needs first >= end; otherwise the iterator starts exhausted.
	init { hasMore = if (step > 0) {
				first.compareTo(end) <= 0
			} else first.compareTo(end) >= 0

			// When exhausted, nextCode starts at end, so next() throws instead of returning a character.
			nextCode = if (hasMore) first.code else end.code }
}

package s7

class c_2(
	first : Char,
	end : Char,
	step : Int
) : Iterator<Char> {
	private val step = step
	private var c : Boolean
	private val b : Int = end.code
	private var d : Int

	/**
	 * Reaching end returns it once and clears c, so a further next() call throws.
	 */
	override fun hasNext() : Boolean = c
	override fun next() : Char {
			val value : Int = d
			if (value == b) {
				if (!c)
					throw NoSuchElementException()
				c = false
			} else {
				d += step

			}
			return value.toChar()
		}

	// Counting up needs first <= end, counting down needs first >= end; otherwise the iterator starts exhausted.
	init { c = if (step > 0) {
				first.compareTo(end) <= 0
			} else first.compareTo(end) >= 0

			// When exhausted, d starts at end, so next() throws instead of returning a character.
			d = if (c) first.code else end.code }
}

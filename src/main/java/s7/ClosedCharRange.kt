/*
 * Represents a closed character range that is empty when first exceeds last, with equality and
 * hashing that treat every empty range as one value.
 */
package s7

class ClosedCharRange(
	start: Char, 
	endInclusive: Char,
) : CharRangeBounds(start, endInclusive){

	// Two empty ranges are equal regardless of their bounds.
	override fun equals(other : Any?) : Boolean {
		if (other is ClosedCharRange){
			if (!this.isEmpty() || !other.isEmpty())
				return (this.first == other.first) && (this.last == other.last)
			else 
				return true
		}
		return false
	}

	/**
	 * Empty ranges all hash to -1 to match equals; for 'a'..'b' the hash is 31 * 97 + 98 = 3105.
	 */
	override fun hashCode() : Int = 
		if (this.isEmpty()) -1 else 31 * this.first.code + this.last.code

	override fun toString() : String {
		return "${this.first}..${this.last}"
	}
	
	fun isEmpty() : Boolean = this.first > this.last
	
	companion object {
		val EMPTY : ClosedCharRange = ClosedCharRange('\u0001', '\u0000')
	}
}

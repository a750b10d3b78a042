package s7

class e_2(
	start: Char, 
	endInclusive: Char,
) : b_2(start, endInclusive){

	// Two empty ranges are equal regardless of their bounds.
	override fun equals(other : Any?) : Boolean {
		if (other is e_2){
			if (!this.isEmpty() || !other.isEmpty())
				return (this.a == other.a) && (this.b == other.b)
			else 
				return true
		}
		return false
	}

	/**
	 * All empty ranges hash to -1, keeping hashCode consistent with equals.
	 */
	override fun hashCode() : Int = 
		if (this.isEmpty()) -1 else 31 * this.a.code + this.b.code

	override fun toString() : String {
		return "${this.a}..${this.b}"
	}
	
	fun isEmpty() : Boolean = this.a > this.b
	
	companion object {
		/**
		 * Empty because the start exceeds the end.
		 */
		val EMPTY : e_2 = e_2('\u0001', '\u0000')
	}
}

package command

/** Helpers for reading a command's text. */
object Classifier {

    /** The first whole number in [text] ("справочник 3" gives 3); 0 when there is none. */
    fun extractNumber(text: String): Int =
        Regex("\\d+").find(text)?.value?.toIntOrNull() ?: 0
}

package com.google.mlkit.vision.text.latin

/* Stand-in for ML Kit's TextRecognizerOptions (not on Maven Central): the default (Latin) reader. */
class TextRecognizerOptions private constructor() {
    companion object {
        @JvmField val DEFAULT_OPTIONS = TextRecognizerOptions()
    }
}

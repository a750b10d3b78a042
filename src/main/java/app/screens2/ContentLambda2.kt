package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.miriza.DeviceCatalog

class ContentLambda2(
    val inputState: MutableState<String>,
    val errorState: MutableState<String?>,
    val suggestionState: MutableState<String>,
    // 0 builds the list content, anything else handles a typed value
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The argument is cast without checks, so a kind of 0 with anything other than a
     * LazyListScope, or any other kind with a non-String, throws ClassCastException.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val scope = it as LazyListScope
            scope.item { ErrorContent(inputState, 2)() }
            scope.item { InstrumentScreenContent(errorState, suggestionState, 0)() }
            Unit
        }
        else -> {
            // The uppercased copy goes into the field, but the catalog lookup below uses the raw
            // text.
            val text = it as String
            val upper = text.uppercase()
            inputState.value = upper
            // Any earlier error is cleared on every keystroke.
            errorState.value = null
            if (text.length >= 8) {
                DeviceCatalog.findByMac(text)?.let {
                    // Only fill the suggestion when the user has not typed a usable one yet
                    if (suggestionState.value.isBlank() || suggestionState.value.length < 5) suggestionState.value = it.name
                }
            }
            Unit
        }
    }
}

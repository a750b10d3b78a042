package llm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AssistantViewModel(
    val context: Context,
) : ViewModel() {

    var engine: LlmEngine? = null

    val uiState = MutableStateFlow<DefectState>(UnloadedState)
    val state = uiState.asStateFlow()

    val store = ModelFiles(context)

    init {
        // Initial check whether the model file is already present.
        viewModelScope.launch {
            EngineLoader(1, this@AssistantViewModel)()
        }
    }

    /**
     * Releases the model when the ViewModel is destroyed and returns the state to UnloadedState.
     */
    override fun onCleared() {
        engine?.close()
        engine = null
        uiState.value = UnloadedState
    }

    companion object {
        /**
         * Prefix for every model prompt; assistantInvoke appends the question and an answer cue.
         */
        const val SYSTEM_PROMPT =
            "\nТы — ассистент монтажника сетей связи (FTTx, PON, ВОЛС).\n" +
            "Отвечай коротко, по делу, на русском языке.\n" +
            "Ссылайся на нормативы (ПУЭ, СП, ГОСТ) если уместно.\n" +
            "Если не знаешь точного ответа — скажи честно, не выдумывай.\n"
    }
}

package llm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.screens2.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
     * Answers [question] off the main thread: through the model when [state] is DefectLoaded and an
     * engine is loaded, else through the offline Advisor ([history] is the chat so far).
     */
    suspend fun ask(question: String, history: List<ChatMessage>, state: DefectState): String =
        withContext(Dispatchers.IO, AssistantCall(this, state is DefectLoaded, question, null))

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

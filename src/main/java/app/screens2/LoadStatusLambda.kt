/*
 * Runs MultiActionTask off the main thread and publishes either its message or its error into
 * Compose state.
 */
package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Выполняет загрузку в фоне и записывает результат или ошибку в состояние.
 */
class LoadStatusLambda(
    val context: Context,
    val errorState: MutableState<String?>,
    val resultState: MutableState<String?>,
    val kind: Int,
) {
    suspend fun run() {
    // Kind 0 maps to task action 0 and any other kind maps to 2. The result must be a (message,
    // error) pair.
    val (msg, err) = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        MultiActionTask(if (kind == 0) 0 else 2, context).run() as Pair<String?, String?>
    }
    // An error takes precedence, and resultState is left unchanged when an error is set.
    if (err != null) errorState.value = err else resultState.value = msg
    }
}

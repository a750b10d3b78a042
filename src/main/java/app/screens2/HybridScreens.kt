package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The hybrid-architecture screen (called as HybridScreens.HybridArchitectureScreen by the route content). */
object HybridScreens {
    /**
     * What the app does on the device and what needs the server, one HybridCard each: the
     * reference, calculator, work log and offline sign-in are kept on the device; warehouse sync,
     * dispatcher alerts and rewards are answered by the back end.
     */
    private val parts = listOf(
        Triple("Справочник и калькулятор", "База знаний и расчёты хранятся на устройстве.", true),
        Triple("Журнал работ и фото", "Записи сохраняются локально и уходят в очередь до появления сети.", true),
        Triple("Вход без сети", "Повторный вход по сохранённому логину и хэшу пароля.", true),
        Triple("Синхронизация склада", "Остатки и движения сверяются с сервером.", false),
        Triple("Оповещения диспетчера", "Критические оповещения приходят с сервера.", false),
        Triple("Магазин наград", "Каталог, аукцион и рейтинг бригад загружаются с сервера.", false),
    )

    @JvmStatic
    @Composable
    fun HybridArchitectureScreen(onBack: () -> Unit) {
        Scaffold(topBar = { CommonTopBar(ComposableLambdaHolderB2.cardLambda, ComposableLambdaHolderB2.listLambda, onBack) }) { padding ->
            Column(
                modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                parts.forEach { (title, body, available) ->
                    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) {
                        HybridCard(MaterialTheme.colorScheme.onSurface, title, body, available)(this)
                    }
                }
            }
        }
    }
}

/*
 * Builds the client card screen by creating its helpers and three nullable string states once per
 * composition, then handing them all to the Scaffold's top bar and content builders.
 */
package app.screens2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.field.AppContextHolder
import app.fieldwork.ClientCard
import app.fieldwork.SeedData
import app.fieldwork.SmsTemplates

/**
 * Экран карточки клиента; [onBack] передаётся в верхнюю панель.
 */
@Composable
fun ClientCardScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // The scope belongs to this composition and is cancelled when the screen leaves it.
    val passedScope = rememberCoroutineScope()
    val ticket = androidx.compose.runtime.remember { SeedData.tickets.first() as ClientCard }
    val carriers = SmsTemplates.INSTANCE
    val contextHolder = androidx.compose.runtime.remember { AppContextHolder(context) }
    // All three states start null and are remembered here, so their values survive recomposition
    // while the content builder reads and writes them.
    val pdfPathState = androidx.compose.runtime.remember { mutableStateOf<String?>(null) }
    val htmlDocState = androidx.compose.runtime.remember { mutableStateOf<String?>(null) }
    val exceptionState = androidx.compose.runtime.remember { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = { ScreenBar("Карточка абонента", onBack) },
        content = ScreenContentLambda(
            ticket, carriers, passedScope,
            contextHolder, context, htmlDocState, pdfPathState, exceptionState
        )
    )
}

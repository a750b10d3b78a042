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
import app.field.PhotoGeotagger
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
    val ticket = androidx.compose.runtime.remember { z6.r_2.F(SeedData.tickets) }
    val carriers = SmsTemplates
    val contextHolder = androidx.compose.runtime.remember { AppContextHolder(context) }
    val geotaggerInstance = androidx.compose.runtime.remember { PhotoGeotagger(context) }
    // All three states start null and are remembered here, so their values survive recomposition
    // while the content builder reads and writes them.
    val pdfPathState = androidx.compose.runtime.remember { mutableStateOf<String?>(null) }
    val htmlDocState = androidx.compose.runtime.remember { mutableStateOf<String?>(null) }
    val exceptionState = androidx.compose.runtime.remember { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = ScreenBarLambda(26, onBack),
        content = ScreenContentLambda(
            ticket, carriers, passedScope, geotaggerInstance,
            contextHolder, context, htmlDocState, pdfPathState, exceptionState
        )
    )
}

/*
 * Builds the risk-forecast screen as a Scaffold. Its top bar is the shared CommonTopBar, whose
 * back action calls onBack, and its body is handed to ScreenContent. ScreenContent gets a client
 * built from the application context and five remembered state holders that it can both read and
 * update. PredictiveCard wraps InfoCardContent in a full-width surface card with rounded corners.
 */
package app.screens2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.field.AppStarter
import app.field.LossTrend

@Composable
fun PredictiveCard(
    title: String,
    subtitle: String,
    detail: String
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // The arguments are renamed on the way in: subtitle fills the body slot and detail fills
        // the label slot.
        InfoCardContent(
            title = title,
            body = subtitle,
            label = detail
        )
    }
}

@Composable
fun PredictiveScreen(onBack: () -> Unit) {
    // This is constructed from the application context rather than from the local context object
    // itself.
    val appStarter = AppStarter(LocalContext.current.applicationContext)
    // The holder objects are passed down, not their values, so ScreenContent can write results
    // back. remember keeps them across recompositions. They start as no trend, 0.0, not loading,
    // no error and details hidden.
    val dataState = remember { mutableStateOf<LossTrend?>(null) }
    val valueState = remember { mutableStateOf(0.0) }
    val loadingState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }
    val detailsVisibleState = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            CommonTopBar(
                title = "Прогноз рисков",
                onBack = onBack
            )
        }
    ) { padding: PaddingValues ->
        ScreenContent(
            padding = padding,
            client = appStarter,
            dashboard = dataState,
            value = valueState,
            isLoading = loadingState,
            errorMessage = errorState,
            detailsVisible = detailsVisibleState
        )
    }
}

package app.screens2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.content.Context
import app.field.HtmlViewFactory
import ru.prrsi.montazhnik.R

@Composable
fun PresentationScreen(onBack: () -> Unit) {
  val ctx = LocalContext.current

  // Both values start null, so the first composition starts loading.
  val remoteBase = remember { mutableStateOf<String?>(null) }
  val remoteKey = remember { mutableStateOf<String?>(null) }
  // Loading is started only while neither value is set.
  LaunchedEffect(Unit) {
    if (remoteBase.value == null && remoteKey.value == null) {
      LoadStatusLambda(ctx, remoteKey, remoteBase, 1).run()
    }
  }

  // The top bar (ComposeLambdaHolder kind 0) is the common one; the content is the presentation
  // kind of ScreenSectionLambda (ScreenContentLambda2 there).
  Scaffold(
    topBar = { CommonTopBar(DialogComposables2.lambda1, DialogComposables2.lambda2, onBack) },
    content = { padding -> PresentationContent(ctx, remoteBase, remoteKey, padding) },
  )
}

/**
 * The presentation body, moved here from ScreenSectionLambda (its other kinds belong to the camera
 * and documents): the HTML when [valueState] is set, the error when only [errorState] is, else the
 * loading text.
 */
@Composable
fun PresentationContent(context: Context, valueState: MutableState<String?>, errorState: MutableState<String?>, paddingValues: PaddingValues) {
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        val presentationHtml = valueState.value
        // The value state takes precedence: when both states are set, only the content is shown
        // and the error is ignored.
        if (presentationHtml != null) {
            AndroidView(
                factory = remember(presentationHtml) { HtmlViewFactory(presentationHtml, 2) },
                modifier = Modifier.fillMaxSize()
            )
        } else if (errorState.value != null) {
            // The error text is passed as the format argument of the string resource.
            val errorText = context.getString(R.string.presentation_error, errorState.value ?: "")
            Text(text = errorText, modifier = Modifier.padding(24.dp), color = MaterialTheme.colorScheme.error)
        } else {
            // Both states being null means loading; the text is centred in the whole area.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = stringResource(R.string.presentation_loading), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

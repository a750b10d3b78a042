package app.screens2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch

@Composable
fun PresentationScreen(onBack: () -> Unit) {
  val ctx = LocalContext.current

  // Both values start null, so the first composition starts loading.
  val remoteBase = remember { mutableStateOf<String?>(null) }
  val remoteKey = remember { mutableStateOf<String?>(null) }
  // Loading is started only while neither value is set.
  if (remoteBase.value == null && remoteKey.value == null) {
    val scope = rememberCoroutineScope()
    scope.launch(block = LoadStatusLambda(ctx, remoteKey, remoteBase, 1))
  }

  // The top bar and the content are each built from a holder object that is invoked with the
  // current composer.
  Scaffold(
    topBar = { ComposeLambdaHolder(0, onBack)(currentComposer, 0) },
    content = { padding -> ScreenContentLambda2(ctx, remoteBase, remoteKey, 2)(padding, currentComposer, 0) },
  )
}

package app.screens2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.prrsi.montazhnik.R

/** Static composable lambdas of the glossary screen. */
object GlossaryLambdaCache {
    /** Icon of the clear button in the glossary search bar (ComposeSlotLambda's other kind). */
    @JvmField
    val snackbarLambda: @Composable () -> Unit = { Icon(Icons.Filled.Clear, stringResource(R.string.glossary_clear_search_cd)) }
}

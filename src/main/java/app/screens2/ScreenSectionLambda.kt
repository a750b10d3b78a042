/*
 * Implements a composable function object whose layout is fixed by the constructor's kind and
 * which reads two shared string states, so any write to them recomposes what it shows. Kinds 0 and
 * 1 draw small cards whose click handlers receive the same context and state objects. Any other
 * kind draws a three-way status view: content when the value state is set, an error message when
 * only the error state is set, and a loading text when both are null.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.field.HtmlViewFactory
import ru.prrsi.montazhnik.R

/**
 * Содержимое экранов, выбираемое по [kind]: 0 — карточка камеры без доступа к геолокации,
 * 1 — карточка сгенерированного документа, иначе — содержимое экрана презентации.
 */
class ScreenSectionLambda(private val context: Context, private val valueState: MutableState<String?>, private val errorState: MutableState<String?>, private val kind: Int) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(input: Any?) = when (kind) {
        0 -> {
            Column(modifier = androidx.compose.ui.Modifier.padding(12.dp)) {
                androidx.compose.material3.Text(
                    androidx.compose.ui.res.stringResource(R.string.camera_geo_denied),
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface,
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall
                )
                androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(8.dp))
                androidx.compose.material3.Button(
                    onClick = androidx.compose.runtime.remember(context) {
                        // Keyed only on context, so the same handler object survives
                        // recompositions; it receives the state objects themselves rather than
                        // their current values.
                        PermissionLambda(context, valueState as MutableState<Any?>, errorState as MutableState<Any?>, 0)
                    }::invoke,
                    modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                    content = { androidx.compose.foundation.contextmenu.ScreenPartLambdas(29).invoke(this, androidx.compose.runtime.currentComposer, 0) }
                )
            }
        }
        1 -> {
            Row(
                modifier = androidx.compose.ui.Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Column(modifier = androidx.compose.ui.Modifier.weight(1.0f)) {
                    Text(
                        text = stringResource(R.string.doc_generated, valueState.value.toString()),
                        fontWeight = FontWeight.Bold,
                        style = androidx.compose.material3.MaterialTheme.typography.titleSmall
                    )
                    // Kind 1 requires the error state to be non-null while it is composed; a null
                    // value throws NullPointerException here.
                    val html = errorState.value!!
                    Text(
                        text = html.substringAfterLast('/'),
                        style = androidx.compose.material3.MaterialTheme.typography.bodySmall
                    )
                }
                IconButton(
                    onClick = androidx.compose.runtime.remember(context) {
                        // Created once per context and given the error state object rather than a
                        // copy of its text.
                        BidResult(context, errorState as MutableState<Any?>, 3)
                    },
                    content = { ListItemLambdas.blockH.invoke(androidx.compose.runtime.currentComposer, 0) }
                )
            }
        }
        else -> {
            // Other kinds require input to be PaddingValues; any other type, including null,
            // throws ClassCastException.
            val paddingValues = input as androidx.compose.foundation.layout.PaddingValues
            Column(modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(paddingValues)) {
                val presentationHtml = valueState.value
                // The value state takes precedence: when both states are set, only the content is
                // shown and the error is ignored.
                if (presentationHtml != null) {
                    androidx.compose.ui.viewinterop.AndroidView(
                        factory = remember(presentationHtml) { HtmlViewFactory(presentationHtml, 2) },
                        modifier = androidx.compose.ui.Modifier.fillMaxSize()
                    )
                } else if (errorState.value != null) {
                    // The error text is passed as the format argument of the string resource.
                    val errorText = context.getString(R.string.presentation_error, errorState.value ?: "")
                    Text(
                        text = errorText,
                        modifier = androidx.compose.ui.Modifier.padding(24.dp),
                        color = androidx.compose.material3.MaterialTheme.colorScheme.error
                    )
                } else {
                    // Both states being null means loading; the text is centred in the whole area.
                    Box(
                        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.presentation_loading),
                            color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
        }
    }
}

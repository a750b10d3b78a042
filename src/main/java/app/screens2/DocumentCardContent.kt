/*
 * Draws one of two document cards, chosen by kind, each with a bold title and a full-width button
 * whose click handler is a SchemeClickHandler. The card passes its PdfReportBuilder and its three
 * MutableState holders straight through to that handler, so anything the handler writes there
 * lands in the caller's state as well. The handler is cached with remember keyed on the builder,
 * so recompositions reuse it rather than building a new one.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.field.PdfReportBuilder
import java.io.File

import ru.prrsi.montazhnik.R

/**
 * Holds the state holders only as references; the shown code never reads or writes their values
 * itself.
 */
internal class DocumentCardContent(
    private val kind: Int,
    private val presenter: PdfReportBuilder,
    private val licenseState: MutableState<String?>,
    private val statusState: MutableState<String>,
    private val resultState: MutableState<List<File>>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // kind 0 shows the KS-3 card, any other value the scheme card
            if (kind == 0) {
                Text(
                    text = stringResource(id = R.string.doc_ks3_title),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Button(
                    onClick = remember(presenter) {
                        // Keyed only on presenter: a new handler is built only when the builder
                        // changes, and the state holders captured at that point stay in use across
                        // later recompositions. This branch passes kind = 1 to the handler, which
                        // is independent of this card's own kind of 0.
                        SchemeClickHandler(
                            builder = presenter,
                            pdfPath = licenseState,
                            title = statusState,
                            entries = resultState,
                            kind = 1,
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    content = { Text(stringResource(R.string.doc_ks3_btn)) },
                )
            } else {
                Text(
                    text = stringResource(id = R.string.doc_scheme_title),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Button(
                    onClick = remember(presenter) {
                        // Same handler wiring as the KS-3 branch, but with kind = 0, and reached
                        // for any card kind other than 0, such as 1 or -1.
                        SchemeClickHandler(
                            builder = presenter,
                            pdfPath = licenseState,
                            title = statusState,
                            entries = resultState,
                            kind = 0,
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    content = { Text(stringResource(R.string.doc_scheme_btn)) },
                )
            }
        }
    }
}

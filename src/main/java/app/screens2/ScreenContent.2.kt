/*
 * Holds a screen body as a composable lambda that is picked once, when the object is constructed.
 * One constructor captures the document screen's arguments and the other captures the electrical
 * screen's. Invoking the object runs the captured lambda with the Scaffold's inner padding. The
 * document body stacks cards in a scrolling column, and those cards share the same MutableState
 * holders. Each holder's value type is cast only at the point where it is read.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import calc.ElectricalCalculator
import calc.MeasurementCalculator
import calc.MeterCalculator
import document.DocumentData
import document.DocumentSummary
import handler.DocumentHandler
import store.DocumentStore
import java.io.File
import java.text.SimpleDateFormat
import ru.prrsi.montazhnik.R

// Scaffold body of either the document screen or the electrical screen;
// the constructor used decides which one is drawn.
class ScreenContent {
    /**
     * Exactly one of the two constructors assigns this lambda. It captures that constructor's
     * arguments, so every recomposition reads the same state holders.
     */
    private val content: @Composable (PaddingValues) -> Unit

    constructor(
        summary: DocumentSummary,
        documentState: MutableState<*>,
        context: Context,
        data: DocumentData,
        messageState: MutableState<*>,
        exportState: MutableState<*>,
        filesState: MutableState<*>,
        items: List<*>,
        handler: DocumentHandler,
        store: DocumentStore,
        documentName: String,
        dateState: MutableState<*>,
        format: SimpleDateFormat,
        fieldState: MutableState<*>,
        extraState: MutableState<*>
    ) {
        // Wrapping the call in a lambda lets a plain constructor choose composable content.
        // Nothing is drawn until invoke runs inside a composition.
        content = { innerPadding ->
            DocumentContent(
                innerPadding, summary, documentState, context, data, messageState, exportState, filesState,
                items, handler, store, documentName, dateState, format, fieldState, extraState
            )
        }
    }

    /**
     * These arguments reach ElectricalContent in the same order, right after the padding.
     */
    constructor(
        calculator: ElectricalCalculator,
        isoState: MutableState<*>,
        dropState: MutableState<*>,
        triangleFirstState: MutableState<*>,
        triangleSecondState: MutableState<*>,
        meterCalculator: MeterCalculator,
        meterState: MutableState<*>,
        arcState: MutableState<*>,
        heatState: MutableState<*>,
        measurementCalculator: MeasurementCalculator,
        meggerState: MutableState<*>,
        unvState: MutableState<*>,
        microState: MutableState<*>,
        thermalState: MutableState<*>,
        signState: MutableState<*>
    ) {
        content = { innerPadding ->
            ElectricalContent(
                innerPadding, calculator, isoState, dropState, triangleFirstState, triangleSecondState,
                meterCalculator, meterState, arcState, heatState, measurementCalculator, meggerState, unvState,
                microState, thermalState, signState
            )
        }
    }

    /**
     * Because this is an operator, a caller can use the object like a function and hand it the
     * padding the Scaffold supplies.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        content(innerPadding)
    }

    // ===== Document screen =====
    @Composable
    private fun DocumentContent(
        innerPadding: PaddingValues,
        summary: DocumentSummary,
        documentState: MutableState<*>,
        context: Context,
        data: DocumentData,
        messageState: MutableState<*>,
        exportState: MutableState<*>,
        filesState: MutableState<*>,
        items: List<*>,
        handler: DocumentHandler,
        store: DocumentStore,
        documentName: String,
        dateState: MutableState<*>,
        format: SimpleDateFormat,
        fieldState: MutableState<*>,
        extraState: MutableState<*>
    ) {
        // Scrollable column of cards
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The summary card uses the surfaceVariant container, which sets it apart from the
            // status card below, which uses surface.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
            ) { SummaryContent(summary) }
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            ) { DocumentStatusContent(documentState) }
            // The actions, section, form and result cards all receive the same messageState,
            // exportState and filesState holders. They therefore read one shared set of values.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp)
            ) { DocumentActionsContent(context, documentState, messageState, exportState, filesState, data) }
            // The same section composable is drawn twice, and the two calls differ only in their
            // last argument: 0 here and 1 in the next card.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp)
            ) { DocumentSectionContent(data, messageState, exportState, filesState, 0) }
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp)
            ) { DocumentSectionContent(data, messageState, exportState, filesState, 1) }

            // The form card gets the most arguments, including the date format, the field holders
            // and the store. The stacked cards give it the full width of the column.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp)
            ) {
                DocumentFormContent(
                    items, context, handler, store, documentName, data, dateState, format, fieldState,
                    documentState, extraState, messageState, exportState, filesState
                )
            }
            // The result card appears only while messageState holds a non-null value. The cast
            // expects that value to be a String or null.
            if ((messageState.value as String?) != null) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
                ) { DocumentResultContent(context, exportState, messageState) }
            }

            // The column already puts 12 dp between its children. A card, then this 8 dp spacer,
            // then the heading therefore leaves a 12 + 8 + 12 = 32 dp gap above the heading.
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.doc_prev),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold
            )
            // This unchecked cast takes filesState as a List of File. The element types are not
            // checked at the cast; they are checked only when each element is used.
            @Suppress("UNCHECKED_CAST")
            val fList = (filesState.value as List<File>)
            // Each file gets its own card with 12 dp corners, slightly smaller than the 14 dp
            // cards above. An empty list leaves the heading with nothing under it.
            fList.forEach { file ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
                ) { PreviousFileContent(file, context) }
            }
        }
    }

    // The electrical screen's body, ElectricalContent, is in ElectricalScreen.kt.
}

/*
 * Lays out the field tools screen as three cards in a scrolling column: a weld sound check, a
 * cable marking check and an equipment count. The weld card's button toggles WeldListenAction.
 * That action keeps its listening coroutine in the recorder's job field and writes the listening
 * flag and the latest verdict text into two states the card reads back. The marking card writes
 * recognizeMarking's result into a third state. The equipment card reads the saved checklist once
 * from the core cache and falls back to the catalog's default names.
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
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.field.CableMarkingParser
import app.field.CacheFolder
import app.field.EquipmentCatalog
import app.field.EquipmentItem
import app.field.SoundListener
import app.field.SoundRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import ru.prrsi.montazhnik.R

// The field tools body and its three cards, moved here from the multi-screen classes that hold
// them (ScreenContentLambda5 kind 2, ScreenContentDispatcher kind 6, ScreenActionDispatcher kind 13, app.screens.ScreenLambda kind 2).

/**
 * Body of the field tools screen: the weld sound check (the recorder and its busy/result
 * states), the cable marking check (parser, not-found text, its result) and the equipment list.
 */
class FieldToolsBody(
    private val vm: SoundRecorder,
    private val s: CoroutineScope,
    private val stateOne: MutableState<Any?>,
    private val stateTwo: MutableState<Any?>,
    private val store: CableMarkingParser,
    private val label: String,
    private val stateThree: MutableState<Any?>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The outer padding comes before verticalScroll, so the scrolling area sits inside the
        // scaffold's bars. The 20 dp padding comes after it, so it scrolls along with the cards.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            ) {
                // stateOne is passed as the listening flag and stateTwo as the verdict text, which
                // is how the weld card uses them.
                ToolsServiceCardContent(vm, s, stateOne, stateTwo)
            }
            Spacer(Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            ) {
                // stateThree receives the marking result, and label is the text written there when
                // parsing fails.
                ToolsStoreCardContent(store, label, stateThree)
            }
            Spacer(Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            ) {
                ToolsContextCardContent(context)
            }
        }
    }
}

/** The weld sound check card: listening to the splicer's arc gives a WeldVerdict per weld. */
@Composable
fun ToolsServiceCardContent(recorder: SoundRecorder, scope: CoroutineScope, id: MutableState<Any?>, error: MutableState<Any?>) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.ft_weld_title),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.ft_weld_body),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4F
        )
        Spacer(modifier = Modifier.height(8.dp))
        Button(
            onClick = remember(recorder, scope) {
                WeldListenAction(
                    recorder,
                    scope,
                    id,
                    error
                )
            },
            modifier = Modifier.fillMaxWidth(),
            content = { Text(stringResource(if (id.value == true) R.string.acoustic_stop_btn else R.string.acoustic_start_btn)) }
        )
        // The cast expects error to hold a String or null, which is what WeldListenAction writes
        // as each verdict's message.
        val value = error.value as String?
        if (value != null) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = value,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Starts listening to the weld (SoundListener on the recorder's job, on IO) and shows each arc's
 * verdict; a second tap stops it. [listening] holds whether it listens.
 */
class WeldListenAction(
    private val recorder: SoundRecorder,
    private val scope: CoroutineScope,
    private val listening: MutableState<Any?>,
    private val verdict: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        // An active job means a listen is running, so this tap stops it and clears the flag. A
        // null, finished or cancelled job falls through and a new listen starts.
        if (recorder.job?.isActive == true) {
            recorder.job?.cancel()
            listening.value = false
            return
        }
        // The flag is set before the launch, so the button switches to the stop label on the next
        // recomposition, without waiting for the coroutine.
        listening.value = true
        // The job is kept on the recorder rather than in this action. Any later tap that sees the
        // same recorder can find and cancel it.
        recorder.job = scope.launch(Dispatchers.IO) {
            // Each verdict's message replaces the previous one, so the card shows only the latest.
            // The state is written from the IO coroutine.
            with(SoundListener({ v -> verdict.value = v.message }, recorder)) { listen() }
        }
    }
}

/** The cable marking card: checks the recognition of a cable marking (recognizeMarking). */
@Composable
fun ToolsStoreCardContent(store: CableMarkingParser, label: String, result: MutableState<Any?>) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.ocr_active_model), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        Button(onClick = { recognizeMarking(store, label, result) }, modifier = Modifier.fillMaxWidth()) {
            ScreenComposableLambda(5).invoke(this, currentComposer, 0)
        }
        (result.value as String?)?.let {
            Spacer(Modifier.height(6.dp))
            Text(it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The marking check (ScreenActionDispatcher kind 13): a fixed marking parsed into mark and year, or [seed]. */
fun recognizeMarking(cP: CableMarkingParser, seed: String, ref2: MutableState<Any?>) {
    // The input string is fixed, so every tap writes the same text. A parsed marking with mark M
    // and year Y gives "Марка: M · Год: Y", and a null parse gives seed.
    val hVar = CableMarkingParser.parseMarking("ОКЛ-01-4-G.652D 2021")
    val f = if (hVar != null) {
        "Марка: " + hVar.mark + " · Год: " + hVar.year
    } else {
        seed
    }
    ref2.value = f
}

/** The equipment card: how many items of the trip checklist (equipment.json) are ticked. */
@Composable
fun ToolsContextCardContent(context: Context) {
  Column(modifier = Modifier.padding(16.dp)) {
    Text(
      text = stringResource(R.string.ft_equip_title),
      fontWeight = FontWeight.SemiBold,
      style = MaterialTheme.typography.titleMedium,
    )
    Spacer(Modifier.height(8.dp))
    Text(
      text = stringResource(R.string.ft_equip_body),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      lineHeight = MaterialTheme.typography.bodyMedium.fontSize * 1.4f,
      style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(Modifier.height(8.dp))
    // remember without keys builds the catalog and the item list once per entry into composition,
    // using the application context.
    val catalog = remember { EquipmentCatalog(context.applicationContext) }
    val items: List<EquipmentItem> =
      remember {
        // A null read is treated as nothing saved and leads to the default names below.
        val bytes = catalog.cache.readFile(CacheFolder.CORE, "equipment.json")
        val saved: List<EquipmentItem> =
          if (bytes == null) {
            emptyList()
          } else {
            try {
              // getString throws on an item with no name. Any exception, including bad JSON, drops
              // the whole saved list rather than the one item.
              val array = JSONArray(String(bytes, Charsets.UTF_8))
              (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                EquipmentItem(
                  item.getString("name"),
                  item.optBoolean("checked", false),
                  item.optString("photo", "").takeIf { it.isNotEmpty() },
                  item.optLong("at", 0L).takeIf { it > 0L },
                )
              }
            } catch (e: Exception) {
              emptyList()
            }
          }
        // Nothing saved or unreadable: start from the catalog's default names, all unchecked.
        saved.ifEmpty { catalog.defaultNames.map { EquipmentItem(it, false, null, null) } }
      }
    // The count comes from the remembered list, so changes saved to equipment.json elsewhere show
    // only after this card leaves composition and enters it again.
    val checkedCount = items.count { it.checked }
    Text(
      text = stringResource(R.string.ft_equip_count, checkedCount, items.size),
      color = MaterialTheme.colorScheme.primary,
      fontWeight = FontWeight.SemiBold,
      style = MaterialTheme.typography.labelLarge,
    )
  }
}

package app.screens2

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.advisor.LossConstants
import app.fieldwork.SpliceJournalEntry
import app.fieldwork.SpliceJournalStore
import ru.prrsi.montazhnik.R
import java.io.File

/**
 * Splice check by photo (route splice_check): a photo of the splice is picked from the gallery,
 * kept in the app's files and attached to the latest splice of the journal that has none; the
 * verdict card judges that splice by the splicer's verdict and the splice-loss norm.
 */
@Composable
fun spliceCheckScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val journal = remember { SpliceJournalStore(context.getSharedPreferences("montazhnik_data", Context.MODE_PRIVATE)) }
    val verdict = remember { mutableStateOf<String?>(null) }
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) verdict.value = checkSplicePhoto(context, journal, uri)
    }
    Scaffold(topBar = { TopBar("Проверка сварки", onBack) }) { pad ->
        Column(Modifier.fillMaxSize().padding(pad).padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick = { pick.launch("image/*") }, modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.Filled.AddAPhoto, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.splice_check_pick_photo))
            }
            verdict.value?.let { verdictCard(it) }
        }
    }
}

/** The verdict card (ScreenSlot kind 3): "Заключение" and the verdict text. */
@Composable
fun verdictCard(text: String) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) { ScreenSlot(text, 3)() }
}

/**
 * Copies the photo at [uri] to files/splice_photos, attaches it to the journal and returns the
 * verdict text; an unreadable photo changes nothing.
 */
fun checkSplicePhoto(context: Context, journal: SpliceJournalStore, uri: Uri): String {
    val dir = File(context.filesDir, "splice_photos").apply { mkdirs() }
    val file = File(dir, "splice_${System.currentTimeMillis()}.jpg")
    val copied = try {
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } != null
    } catch (e: Exception) {
        false
    }
    if (!copied || file.length() == 0L) {
        file.delete()
        return "Фото не прочитано — выберите другой файл."
    }
    val entry = journal.attachPhoto(file.absolutePath)
        ?: return "В журнале нет сварки без фото — сначала импортируйте протокол сварочника."
    return spliceVerdict(entry)
}

/** The splicer's OK and a loss within the splice norm (LossConstants.SPLICE_LOSS_DB) pass. */
fun spliceVerdict(entry: SpliceJournalEntry): String {
    val loss = "%.2f".format(entry.lossDb)
    val norm = LossConstants.SPLICE_LOSS_DB
    return when {
        !entry.ok -> "Сварка ${entry.fiberId}: сварочник отметил брак ($loss дБ) — переварить."
        entry.lossDb > norm -> "Сварка ${entry.fiberId}: $loss дБ — выше нормы $norm дБ, переварить."
        else -> "Сварка ${entry.fiberId}: $loss дБ — в норме (не более $norm дБ). Фото приложено к журналу."
    }
}

/*
 * Registers one photo file as field evidence. Running it reads a location fix, hashes the file and
 * fetches server time, then tags the file and posts to the ledger only when all three are known.
 * It then stores the photo, encrypts it into the vault and reloads the list into uri. applyResult
 * separately pushes a given file, status and summary into the shared states.
 */
package app.screens2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.field.GeoPhotoStore
import app.field.PhotoGeotagger
import app.field.PhotoVault
import app.field.ServerClock
import app.fieldwork.PhotoEvidenceClient
import java.io.File
import kotlinx.coroutines.CoroutineScope

class PhotoEvidenceLoader(
    private val filePath: String,
    private val source: PhotoGeotagger,
    private val muftaType: String,
    private val sink: GeoPhotoStore,
    private val context: Context,
    private val status: MutableState<String>,
    // The photo list (load) or the shown photo's Uri (applyResult).
    private val uri: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(filePath)
        // A missing file stops before any fix, hash or network call.
        if (!file.exists()) { status.value = "Файл фото не найден"; return }
        val geo = source.currentFix()
        val serverClock = ServerClock()
        val photoSha = ServerClock.sha256Hex(file)
        val serverTime = serverClock.fetchServerTimeMs()

        if (geo != null) {
            PhotoGeotagger.saveGeotag(filePath, geo)
            PhotoGeotagger.saveEvidenceTag(filePath, geo, photoSha ?: "", serverTime, muftaType)
        }

        // Registered in the ledger only when the fix, the hash and the server time are all known
        val result = if (geo != null && photoSha != null && serverTime != null) {
            PhotoEvidenceClient().postPhotoEvidence(
                orderId = muftaType,
                photoSha256 = photoSha,
                latitude = geo.latitude,
                longitude = geo.longitude,
                accuracyM = geo.accuracyM.toDouble(),
                deviceTimeMs = geo.timestampMs,
                serverTimeMs = serverTime
            ).isSuccess
        } else false

        // Without a fix, coordinates and accuracy are stored as zero and result is false.
        sink.addPhoto(filePath, geo?.latitude ?: 0.0, geo?.longitude ?: 0.0, geo?.accuracyM ?: 0f, photoSha ?: "", result)

        val updatedFile = PhotoVault.encryptToVault(context, file)
        // A null vault result leaves the store pointing at the unencrypted path.
        if (updatedFile != null) sink.updatePath(filePath, updatedFile.absolutePath)
        uri.value = sink.loadPhotos()

        // A missing fix is checked first; without one, result is already false.
        status.value = when {
            geo == null -> "Фото без геометки: SHA-256 есть, к муфте не привяжется"
            result -> "Фото-доказательство: SHA-256 зарегистрирован, .evidence подписан"
            else -> "Фото зашифровано, .evidence подписан локально (реестр недоступен)"
        }
    }

    fun applyResult(updatedFile: File?, status: String, extra: String, summary: MutableState<String>) {
        this.status.value = status
        // A null file keeps the current uri value instead of clearing it.
        this.uri.value = updatedFile?.let { Uri.fromFile(it) } ?: this.uri.value
        val name = if (updatedFile != null) " · зашифровано" else ""
        // For example, filePath "/a.jpg", a non-null file and an empty extra give "/a.jpg ·
        // зашифровано".
        summary.value = "$filePath$name$extra"
    }
}

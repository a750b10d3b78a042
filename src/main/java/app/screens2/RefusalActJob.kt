package app.screens2

import androidx.compose.runtime.MutableState
import app.field.AppContextHolder
import app.field.ContentSigner
import app.field.PhotoGeotagger
import app.field.RefusalScenario
import app.fieldwork.ClientCard
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The client refusal act (RefusalActCoroutine kind 1, moved here; that class's other kinds stay
 * out of the build): address, GPS fix and the attached video to refusals/R-<ms>.json, signed after
 * a "--sig--" line; the status line tells the act, and the video is cleared for the next act.
 */
class RefusalActJob(
  private val third: PhotoGeotagger,
  private val fourth: AppContextHolder,
  private val fifth: ClientCard,
  private val first: MutableState<String?>,
  private val second: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(outer: CoroutineScope) {
        val video = first as MutableState<String?>
        // The fix of the photo geotagger (GPS, else network, accurate to 3 m).
        val geoTag = (third as PhotoGeotagger).currentFix()
        // Without a geotag, lat, lng and accuracy are recorded as 0.
        val lat = geoTag?.latitude ?: 0.0
        val lng = geoTag?.longitude ?: 0.0
        val accuracy = geoTag?.accuracyM ?: 0.0f
        val recorder = fourth as AppContextHolder
        val address = (fifth as ClientCard).address
        val scenario = RefusalScenario.ACCESS_WAIT
        val videoPath = video.value
        // The id comes from the clock, so two acts in the same millisecond get the same id and
        // file name.
        val id = "R-" + System.currentTimeMillis()
        val json = JSONObject()
        json.put("id", id)
        json.put("address", address)
        json.put("lat", lat)
        json.put("lng", lng)
        json.put("accuracy", accuracy)
        // ts is a second clock read, so it can differ slightly from the id.
        json.put("ts", System.currentTimeMillis())
        json.put("photo", JSONObject.NULL)
        json.put("video", videoPath ?: JSONObject.NULL)
        json.put("scenario", scenario.code)
        json.put("note", "")
        try {
          val dir = File(recorder.context.getExternalFilesDir(null), "refusals")
          dir.mkdirs()
          val file = File(dir, "$id.json")
          // The signature covers the compact JSON text, not the indented text written below.
          val signature = ContentSigner().sign(json.toString().toByteArray(Charsets.UTF_8))
          // The file holds the indented JSON, then a "--sig--" line, then the signature.
          file.writeText(json.toString(2) + "\n--sig--\n" + signature, Charsets.UTF_8)
        } catch (e: Exception) {
          // On a write failure the status is not updated and the video is kept.
          return
        }
        val status = second as MutableState<String?>
        val videoNote = if (video.value != null)
          " \u00b7 \u0432\u0438\u0434\u0435\u043e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u043e"
        else
          ""
        status.value = "\u0410\u043a\u0442 $id \u00b7 ${scenario.label} \u0437\u0430\u0444\u0438\u043a\u0441\u0438\u0440\u043e\u0432\u0430\u043d$videoNote"
        // The video is cleared so that the next act starts without it.
        video.value = null
  }
}

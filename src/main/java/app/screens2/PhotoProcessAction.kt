package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.field.GeoPhotoStore
import app.field.PhotoGeotagger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * true means the photo was taken. Despite its name, context is the status text; sessionMgr is the
 * Android Context.
 */
class PhotoProcessAction(val scope: CoroutineScope, val photoPath: MutableState<String?>, val context: MutableState<String>, val processor: PhotoGeotagger, val note: String, val api: GeoPhotoStore, val sessionMgr: Context, val backend: MutableState<Any?>) : (Boolean) -> Unit {

    override fun invoke(succes: Boolean) {

        // Read once so the null check and the launched loader use the same path.
        var P = photoPath.value

        // Success with a null path changes nothing: no status text, no loader.
        if (succes && P != null) {

            context.value = "Обрабатываю фото..."

            // The loader runs on Dispatchers.IO and receives the status and backend states.
            scope.launch(
                Dispatchers.IO,
                block = PhotoEvidenceLoader(
                    P,
                    processor,
                    note,
                    api,
                    sessionMgr,
                    context,
                    backend
                )
            )

        }
        else if (!succes) {
            context.value = "Съёмка отменена"
        }

    }
}

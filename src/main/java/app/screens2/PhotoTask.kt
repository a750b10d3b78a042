/*
 * Shrinks a captured photo in place, then hashes and timestamps it, geotags it and records it in
 * GeoPhotoStore. When a hash exists, the photo is also registered and uploaded through
 * PhotoEvidenceClient before PhotoVault encrypts it. The other two routines load payment and
 * warehouse data and write it into the Compose state holders the caller passes in. The class keeps
 * no fields of its own, and each routine updates the caller's MutableState holders only after its
 * slow work is done.
 */
package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.miriza.SpliceBluetoothClient
import app.field.GeoPhotoStore
import app.field.PhotoGeotagger
import app.field.PhotoVault
import app.field.ServerClock
import app.fieldwork.DataSource
import app.fieldwork.PaymentClient
import app.fieldwork.PaymentCreated
import app.fieldwork.PhotoEvidenceClient
import app.fieldwork.SpliceGraphStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.prrsi.montazhnik.R

class PhotoTask {
    /** Сжатие, geotag, PhotoGeotagger-тег, GeoPhotoStore, регистрация и загрузка фото, шифрование в хранилище. */
    internal suspend fun processPhoto(
        file: java.io.File,
        serverClock: app.field.ServerClock,
        geotagger: app.field.PhotoGeotagger,
        context: Context,
        photoState: MutableState<String?>,
        statusState: MutableState<String>,
        busyState: MutableState<Boolean>,
    ) {
            // Сжатие фото — без сети, ширина ≤1920 px, JPEG 80
            try {
                // An empty file skips shrinking entirely; the bounds-only decode reads the image
                // size without allocating pixels.
                if (file.length() > 0) {
                    val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    android.graphics.BitmapFactory.decodeFile(file.absolutePath, bounds)
                    val longEdge = maxOf(bounds.outWidth, bounds.outHeight)
                    // Shrinking runs when the file is at least 1.5 MB or the long edge exceeds
                    // 1920. A 1080×2400 portrait qualifies on its long edge but keeps its width,
                    // so it is only recompressed at JPEG 80.
                    if (bounds.outWidth > 0 && bounds.outHeight > 0 && (file.length() >= 1_500_000 || longEdge > 1920)) {
                        var sample = 1
                        // The sample size doubles until both sides fit within 3840. For 8000×6000
                        // it goes 1→2→4, and the decode is about 2000×1500.
                        while (bounds.outWidth / sample > 3840 || bounds.outHeight / sample > 3840) sample *= 2
                        val opts = android.graphics.BitmapFactory.Options().apply { inSampleSize = sample }
                        val raw = android.graphics.BitmapFactory.decodeFile(file.absolutePath, opts)
                        if (raw != null) {
                            // Масштабирование по ширине с сохранением пропорций
                            val scaled = if (raw.width <= 1920) {
                                raw
                            } else {
                                // Continuing that example, the height becomes 1500×1920/2000 =
                                // 1440. coerceAtLeast keeps a very wide image from giving a zero
                                // height.
                                val scaledHeight = (raw.height * 1920f / raw.width).toInt()
                                android.graphics.Bitmap.createScaledBitmap(raw, 1920, scaledHeight.coerceAtLeast(1), true)
                            }
                            // The output goes to a sibling temp file, so a failed compress leaves
                            // the original photo untouched.
                            val tmp = java.io.File(file.parentFile, file.name + ".tmp")
                            try {
                                tmp.outputStream().use { os ->
                                    scaled.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, os)
                                }
                                if (!raw.isRecycled) raw.recycle()
                                // When no scaling happened, scaled is the same object as raw, and
                                // this check keeps it from being recycled twice.
                                if (scaled !== raw && !scaled.isRecycled) scaled.recycle()
                                // The original is replaced only when the temp file has content;
                                // otherwise the temp file is discarded.
                                if (tmp.length() > 0) {
                                    file.delete()
                                    tmp.renameTo(file)
                                } else tmp.delete()
                            } catch (_: Exception) { /* best-effort */ }
                        }
                    }
                }
            } catch (_: Exception) { /* best-effort */ }
            // SHA-256 + серверное время
            val hash = ServerClock.sha256Hex(file)
            // The server time may be null. It is read before the geotag so that the evidence tag
            // and the registration share it.
            val serverMs = serverClock.fetchServerTimeMs()
            // Геометка → PhotoGeotagger (geotag) + GeoPhotoStore (метаданные)
            val fix = geotagger.currentFix()
            try {
                if (fix != null) {
                    PhotoGeotagger.saveGeotag(file.absolutePath, fix)
                    // The evidence tag needs both a fix and a hash; the plain geotag needs only
                    // the fix.
                    if (hash != null) {
                        PhotoGeotagger.saveEvidenceTag(file.absolutePath, fix, hash, serverMs, "")
                    }
                }
                // The photo is recorded even without a fix or hash, using zeros and an empty hash.
                // evidenceVerified is true only when both exist.
                GeoPhotoStore(context).addPhoto(
                    path = file.absolutePath,
                    lat = fix?.latitude ?: 0.0,
                    lng = fix?.longitude ?: 0.0,
                    accuracyM = fix?.accuracyM ?: 0f,
                    sha256 = hash ?: "",
                    evidenceVerified = hash != null && fix != null,
                )
            } catch (_: Exception) { /* best-effort */ }
            // Регистрация фото на сервере — только при посчитанном hash
            if (hash != null) {
                // Falls back to a second server-time request, then to the device clock.
                val photoCapturedAtMs = serverMs ?: serverClock.fetchServerTimeMs() ?: System.currentTimeMillis()
                val client = PhotoEvidenceClient()
                // Без GPS регистрация уходит с lat=0/lng=0/accuracy=0
                val createResult = client.postPhotoEvidence(
                    orderId = "",
                    photoSha256 = hash,
                    latitude = fix?.latitude ?: 0.0,
                    longitude = fix?.longitude ?: 0.0,
                    accuracyM = (fix?.accuracyM ?: 0f).toDouble(),
                    deviceTimeMs = fix?.timestampMs ?: System.currentTimeMillis(),
                    serverTimeMs = photoCapturedAtMs,
                )
                // Four outcomes: registered with geo, registered without geo, offline with geo, or
                // offline without geo.
                val result = if (createResult.isSuccess) {
                    if (fix != null) context.getString(R.string.camera_verified) else "Фото зарегистрировано БЕЗ гео"
                } else if (fix != null) {
                    context.getString(R.string.camera_offline_ok)
                } else {
                    "Офлайн: фото сохранено БЕЗ гео"
                }
                // Загрузка байт фото; ошибка чтения файла считается неудачной загрузкой
                val uploadResult = try {
                    // The whole file is read into memory. A read failure is folded into a failed
                    // Result, so it only drops the upload suffix.
                    PhotoEvidenceClient().uploadPhoto(hash, file.readBytes())
                } catch (_: Exception) {
                    Result.failure<Unit>(Exception("read"))
                }
                val uploadSuffix = if (uploadResult.isSuccess) " · загружено" else ""
                // A null result means encryption did not produce a file, and the plain path is
                // shown instead.
                val encrypted = PhotoVault.encryptToVault(context, file)
                val newPath = encrypted?.absolutePath ?: file.absolutePath
                if (encrypted != null) {
                    // The store entry is re-keyed from the plain path to the encrypted one, so its
                    // metadata follows the moved file.
                    GeoPhotoStore(context).updatePath(file.absolutePath, encrypted.absolutePath)
                }
                // The state holders are handed over only on the main dispatcher.
                withContext(Dispatchers.Main) {
                    loadPhotoEvidence(newPath, encrypted, result, uploadSuffix, photoState, statusState, busyState)
                }
            } else {
                // hash не посчитан — фото только шифруется в хранилище
                val encrypted = PhotoVault.encryptToVault(context, file)
                // If encryption fails in this branch, the plain path is kept and the UI state is still updated.
                if (encrypted != null) {
                    GeoPhotoStore(context).updatePath(file.absolutePath, encrypted.absolutePath)
                    withContext(Dispatchers.Main) {
                        loadUnverifiedPhotoEvidence(encrypted, photoState, statusState, busyState)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // The unencrypted path is exposed, and the busy flag is cleared here
                        // directly.
                        photoState.value = file.absolutePath
                        statusState.value = "Фото сохранено без проверки"
                        busyState.value = false
                    }
                }
            }
    }

    /**
     * Runs createPayment on IO and then writes to the state holders on the caller's dispatcher.
     * The loading flag is cleared whether or not a payment came back. A null result or a missing
     * payUrl sets only the error status and leaves the previous payment, URL and id in place.
     */
    internal suspend fun loadPayment(
        context: Context,
        client: PaymentClient,
        payLoading: MutableState<Boolean>,
        payResult: MutableState<PaymentCreated?>,
        payUrl: MutableState<String?>,
        paymentId: MutableState<String?>,
        payStatus: MutableState<String?>,
    ) {
            val result = withContext(Dispatchers.IO) { client.createPayment() }
            payLoading.value = false
            val url = result?.payUrl
            if (result == null || url == null) {
                payStatus.value = context.getString(R.string.pay_create_error)
            } else {
                payResult.value = result
                payUrl.value = url
                paymentId.value = result.paymentId
            }
    }

    /**
     * Fetches slabs, specs and objects one after another on IO rather than in parallel. The four
     * holders are assigned only after all three calls return. If any call throws, the exception
     * reaches the caller before any holder changes.
     */
    internal suspend fun loadWarehouse(
        source: DataSource,
        slabsItems: MutableState<List<Any?>?>,
        specs: MutableState<List<Any?>?>,
        objects: MutableState<List<Any?>?>,
        loading: MutableState<Boolean>,
    ) {
            val slabs = withContext(Dispatchers.IO) { source.slabs() }
            val coefs = withContext(Dispatchers.IO) { source.specs() }
            val objs = withContext(Dispatchers.IO) { source.objects() }
            slabsItems.value = slabs
            specs.value = coefs
            objects.value = objs
            loading.value = false
    }
}

/*
 * Compares the SHA-256 of the app's first signing certificate with a fixed hex constant and
 * reports the outcome as a Result with a user-facing message. checkSignature picks the package API
 * by SDK level and hashes through sha256Hex. It maps a missing certificate, a match, a mismatch or
 * any thrown exception to a Result, so it does not throw.
 */
package app.field

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

object SignatureUtils {

    private const val PROD_SIGNATURE_SHA256 = "6D64C287B3218B3B8F0F9D5F730FE8B426C2BD42E0C26DA89444ABA0E4EA69A9"

    data class Result(val ok: Boolean, val message: String)

    /**
     * Each byte becomes two lowercase hex digits, so a 32-byte digest gives 64 characters; the
     * later comparison ignores case against the uppercase constant.
     */
    fun sha256Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256")
            .digest(bytes)
            .joinToString("") { byte -> "%02x".format(byte) }

    fun checkSignature(context: Context): Result {
        return try {
            val pm = context.packageManager
            val pkgName = context.packageName

            val hex: String? = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    val flags = PackageManager.GET_SIGNING_CERTIFICATES
                    val pi    = pm.getPackageInfo(pkgName, flags)
                    val info  = pi.signingInfo

                    // apkContentsSigners is preferred, and signingCertificateHistory is used only
                    // when the first is null. Only the first certificate in the array is hashed.
                    val sigs: Array<Signature> =
                        info?.apkContentsSigners
                            ?: info?.signingCertificateHistory
                            ?: emptyArray()

                    sigs.firstOrNull()?.let { sig -> sha256Hex(sig.toByteArray()) }
                }
                else -> {
                    @Suppress("DEPRECATION")
                    val flags = PackageManager.GET_SIGNATURES
                    @Suppress("DEPRECATION")
                    val pi    = pm.getPackageInfo(pkgName, flags)
                    @Suppress("DEPRECATION")
                    val sigs  = pi.signatures
                    sigs?.firstOrNull()?.let { sig -> sha256Hex(sig.toByteArray()) }
                }
            }

            when {
                hex == null ->
                    Result(false, "Подпись приложения не найдена")
                hex.equals(PROD_SIGNATURE_SHA256, ignoreCase = true) ->
                    Result(true, "")
                else ->
                    Result(false, "Приложение пересобрано другим ключом (подпись не совпадает с эталоном). Доступ заблокирован.")
            }
        } catch (e: Exception) {
            // Any failure, such as a package lookup error, returns a failed Result carrying the
            // exception message.
            Result(false, "Не удалось проверить подпись приложения: ${e.message}")
        }
    }
}

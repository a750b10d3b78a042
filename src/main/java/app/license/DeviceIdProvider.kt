package app.license

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** This device's id (Android's ANDROID_ID), as device binding and the licence use it. */
object DeviceIdProvider {
    @SuppressLint("HardwareIds")
    fun deviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

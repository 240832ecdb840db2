/*
 * Describes the running Android device: the model and OS fields are fixed at construction, while
 * the platform, ID and name are read on each access.
 */
package com.cyleza.igo.utils

import android.content.Context
import android.os.Build
import androidx.core.content.edit
import java.util.UUID

class Device(val context: Context, val settings: Settings) {
    val model: String
    val operatingSystem: String
    val operatingSystemVersion: String
    val rooted: Boolean = false

    /**
     * Fire TV is matched case-insensitively on the manufacturer, and any other device counts as
     * Android TV.
     */
    val isFireTV: Boolean
        get() = Build.MANUFACTURER.equals("amazon", true)

    val isAndroidTV: Boolean
        get() = !isFireTV

    val platform: String
        get() = if (isFireTV) settings.fireTVPlatformCodename else settings.androidTVPlatformCodename

    val id: String
        get() {
            // A blank stored DeviceId is replaced by a random UUID and saved, so later reads
            // return that same value.
            var unique = ""
            PreferencesUtil.withSharedPreferences(context) { prefs ->
                unique = prefs.getString("DeviceId", "").orEmpty()
                if (unique.isBlank()) {
                    unique = UUID.randomUUID().toString()
                    prefs.edit {
                        putString("DeviceId", unique)
                    }
                }
            }
            return unique
        }

    val name: String
        get() = android.provider.Settings.Global.getString(
            context.contentResolver,
            android.provider.Settings.Global.DEVICE_NAME
        )


    init {
        model = "${Build.MANUFACTURER} ${Build.MODEL}"
        operatingSystem = "Android"
        operatingSystemVersion = Build.VERSION.RELEASE
    }
}

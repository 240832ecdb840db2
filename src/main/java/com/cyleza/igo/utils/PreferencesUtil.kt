/*
 * Opens the app's private SharedPreferences file and hands it to the caller's block, with
 * StrictMode disk writes allowed on the calling thread.
 */
package com.cyleza.igo.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.StrictMode

internal object PreferencesUtil {
    inline fun withSharedPreferences(context: Context, block: (sp: SharedPreferences) -> Unit) {
        // The previous policy is kept so that finally restores it, even if the block throws.
        val originalPolicy = StrictMode.allowThreadDiskWrites()
        try {
            val sp = context.getSharedPreferences(
                PreferenceKeys.AppPreferencesFileKey,
                Context.MODE_PRIVATE
            )
            block.invoke(sp)
        } finally {
            StrictMode.setThreadPolicy(originalPolicy)
        }

    }
}

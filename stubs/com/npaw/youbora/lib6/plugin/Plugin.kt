// Stand-in for Youbora's Plugin (analytics library, not served and not rebuilt): holds its options
// and adapter and reports nothing anywhere.
package com.npaw.youbora.lib6.plugin

import android.app.Activity
import android.content.Context
import com.npaw.youbora.lib6.adapter.PlayerAdapter

class Plugin(val options: Options?, val context: Context) {
    var activity: Activity? = null
    var adapter: PlayerAdapter<*>? = null
        private set

    fun setAdapter(adapter: PlayerAdapter<*>) {
        this.adapter = adapter
    }

    fun removeAdapter() {
        adapter = null
    }

    @Suppress("UNUSED_PARAMETER")
    fun fireError(code: String?, message: String?, errorMetadata: String?) {
    }
}

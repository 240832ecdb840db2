// Stand-in for Youbora's BaseAdapter (analytics library, not served and not rebuilt): tracks
// whether a view was started and reports nothing anywhere.
package com.npaw.youbora.lib6.adapter

abstract class BaseAdapter {
    var isStarted = false
        private set

    fun fireStart() {
        isStarted = true
    }

    fun fireStop() {
        isStarted = false
    }
}

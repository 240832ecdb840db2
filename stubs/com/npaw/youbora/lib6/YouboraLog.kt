// Stand-in for Youbora's YouboraLog (analytics library, not served and not rebuilt): keeps the
// debug level it is given and logs nothing.
package com.npaw.youbora.lib6

class YouboraLog {
    enum class Level { VERBOSE, DEBUG, NOTICE, WARNING, ERROR, SILENT }

    companion object {
        var debugLevel = Level.ERROR
            private set

        @JvmStatic
        fun setDebugLevel(level: Level) {
            debugLevel = level
        }
    }
}

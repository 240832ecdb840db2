// Stand-in for Youbora's Options (analytics library, not served and not rebuilt): the fields this
// app sets, kept and sent nowhere.
package com.npaw.youbora.lib6.plugin

class Options {
    var accountCode: String? = null
    var appName: String? = null
    var appReleaseVersion: String? = null
    var username: String? = null
    var isHttpSecure = true
    var parseManifest = false
    var program: String? = null
    var contentTitle: String? = null
    var contentId: String? = null
    var contentEpisodeTitle: String? = null
    var contentIsLive: Boolean? = null
    var contentChannel: String? = null
    var contentGenre: String? = null
    var contentResource: String? = null
    var contentSeason: String? = null
        private set

    fun setContentSeason(season: String?) {
        contentSeason = season
    }
}

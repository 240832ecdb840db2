/*
 * Connects ExoPlayer playback to Youbora analytics through one optional Plugin. init builds that
 * plugin from settings and the profile's user id, and creates nothing when analytics is disabled,
 * a name is empty or no activity is given. The other public methods work only on an existing
 * plugin. setMetadata writes the content options derived from an Asset, startPluginAdapter
 * attaches the player and fires start, and stopPluginAdapter fires stop and then detaches it.
 * sendError passes errors to the same plugin.
 */
package com.cyleza.igo.ui.androidtv.playback

import android.app.Activity
import android.content.Context
import android.os.StrictMode
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.cyleza.igo.data.IUIStateRepository
import com.cyleza.igo.data.IUserProfileRepository
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.extensions.isBroadcast
import com.cyleza.igo.ui.androidtv.utils.formatCategories
import com.cyleza.igo.utils.Settings
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.adapter.PlayerAdapter
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter
import com.npaw.youbora.lib6.plugin.Options
import com.npaw.youbora.lib6.plugin.Plugin
import javax.inject.Inject

/**
 * Holds the Youbora [Plugin]. The exoplayer instance must be supplied via
 * [startPluginAdapter], so that playback events can be measured.
 */
class YouboraViewModel @Inject constructor(
    private val settings: Settings,
    private val userProfileRepository: IUserProfileRepository,
    private val uiStateRepository: IUIStateRepository
) : ViewModel() {

    /**
     * Assigned only at the end of a successful init; until then each method's null check turns
     * plugin calls into no-ops.
     */
    private var plugin: Plugin? = null

    fun init(activity: Activity?) {
        if (!settings.isYouboraEnabled)
            return

        val appName = settings.youboraAppName
        if (appName.isNullOrEmpty())
            return

        val accountCode = settings.youboraAccountName
        if (accountCode.isNullOrEmpty())
            return

        // A user id of 0 is reported as "unknown"; any other id is sent as its decimal string,
        // e.g. 42 becomes "42".
        val username = if (userProfileRepository.userId == 0) "unknown" else userProfileRepository.userId.toString()

        val options = Options()
        options.accountCode = settings.youboraAccountName
        options.appName = settings.youboraAppName
        options.appReleaseVersion = settings.appVersion
        options.username = username
        options.isHttpSecure = true
        options.parseManifest = false

        if(activity == null) {
            return
        }

        val pl = Plugin(options, activity.applicationContext)
        pl.activity = activity

        YouboraLog.setDebugLevel(YouboraLog.Level.ERROR)

        plugin = pl
    }

    private fun getEpisodeTitle(asset: Asset): String? {
        // Uses the subtitle when it is non-empty, otherwise the episode number as text, e.g. an
        // empty subtitle with episode 3 gives "3"; null when neither is set.
        val episode = if (asset.subtitle.isNullOrEmpty()) asset.episodeNumber?.toString() else asset.subtitle
        return episode
    }

    fun setMetadata(asset: Asset, context: Context) {
        // Program and channel are filled only for Prg assets, the season only when seriesId is
        // set, and the episode title for either case; anything else gets "N/A".
        val program = if (asset.type == Asset.Type.Prg) asset.title else "N/A"
        val episodeTitle = if (asset.type == Asset.Type.Prg || asset.seriesId != null) getEpisodeTitle(asset) else "N/A"
        val channel = if (asset.type == Asset.Type.Prg) asset.broadcastChannel else "N/A"
        val season = if (asset.seriesId != null) asset.seasonNumber?.toString() else "N/A"

        plugin?.let {
            val options = it.options

            if (options != null) {
                options.program = program
                options.contentTitle = asset.title
                options.contentId = asset.codename
                options.contentEpisodeTitle = episodeTitle
                options.contentIsLive = asset.isBroadcast(uiStateRepository.currentMinute)
                options.contentChannel = asset.broadcastChannel
                options.contentGenre = asset.formatCategories(context)
                options.contentResource = asset.videoUri
                // Replaces the broadcastChannel set a few lines above, so non-Prg assets report
                // "N/A" as their channel.
                options.contentChannel = channel
                options.setContentSeason(season)
            }
        }
    }

    fun startPluginAdapter(player: ExoPlayer) {
        plugin?.let {
            it.setAdapter(Exoplayer2Adapter(player))

            // Disk writes are allowed on this thread only while fireStart runs; finally restores
            // the previous policy even if fireStart throws.
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            try {
                it.adapter!!.fireStart()
            } finally{
                StrictMode.setThreadPolicy(oldPolicy);
            }
        }
    }

    fun stopPluginAdapter() {
        // Stop is fired before removeAdapter, while the adapter is still attached.
        plugin?.let {
            it.adapter?.fireStop()
        }

        plugin?.let {
            it.removeAdapter()
        }
    }

    fun sendError(code: Int, message: String) {
        plugin?.let {
            // The numeric code is sent as its decimal string, with an empty string as the third
            // argument.
            it.fireError(code.toString(), message, "")
        }
    }

}

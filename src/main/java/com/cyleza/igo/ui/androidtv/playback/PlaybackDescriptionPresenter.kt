/*
 * Fills a leanback playback description view with the title, metadata and broadcast or on-demand
 * details of the asset being played. During ad playback it swaps those details for an ads label
 * and a position counter. Binding sets the text shared by all assets. For program assets it then
 * sets start and end times and observes a de-duplicated clock that refreshes the live, date and
 * channel lines whenever the time changes. Other assets hide every broadcast line.
 * updatePlaybackUi redraws the same way for a new asset, and updateAdPlaybackUi toggles views on
 * IMA ad events. The bound holder, the asset and the ad flag are state shared by these paths, and
 * every update does nothing while no holder is bound.
 */
package com.cyleza.igo.ui.androidtv.playback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.leanback.widget.Presenter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.extensions.isBroadcast
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.databinding.PlaybackDescriptionViewBinding
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import com.cyleza.igo.ui.androidtv.utils.formatBroadcastDay
import com.cyleza.igo.ui.androidtv.utils.formatBroadcastEndTime
import com.cyleza.igo.ui.androidtv.utils.formatBroadcastStartTime
import com.cyleza.igo.ui.androidtv.utils.formatPlayerMetadata
import com.cyleza.igo.ui.androidtv.utils.formatTitle
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Settings

import java.time.LocalDateTime

class PlaybackDescriptionPresenter(
    private var asset: Asset,
    private val timer: LiveData<LocalDateTime>,
    private val settings: Settings,
    private val viewLifecycleOwner: LifecycleOwner,
) : Presenter() {
    /**
     * Null before the first bind and after unbind, so each setup method quietly does nothing then.
     */
    private var viewHolder: ViewHolder? = null
    /**
     * Set when content pause is requested and cleared when content resume is requested; while
     * true, clock ticks skip the program refresh.
     */
    private var isPlayingAd = false
    /**
     * The tick source observed by the latest bind of a program asset.
     */
    private var currentTimeTickLiveData: LiveData<LocalDateTime>? = null

    class ViewHolder(binding: PlaybackDescriptionViewBinding) : Presenter.ViewHolder(binding.root) {
        val info: View = binding.info
        val broadcastNow: TextView = binding.broadcastNow
        val broadcastDate: TextView = binding.broadcastDate
        val broadcastStartTime: TextView = binding.broadcastStartTime
        val broadcastEndTime: TextView = binding.broadcastEndTime
        val broadcastChannel: TextView = binding.broadcastChannel
        val title: TextView = binding.title
        val metadata: TextView = binding.metadata
        val adsInfo: TextView = binding.adsInfo
        val counter: TextView = binding.counter
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = PlaybackDescriptionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The item argument is not used; what is shown always comes from the asset field.
     */
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        this.viewHolder = viewHolder as ViewHolder
        setupCommonUi()
        if (asset.type == Asset.Type.Prg) {
            setupPrgUi()
            // Drops the observers of the previous tick source before replacing it, so a rebind
            // does not leave two observers writing to the same views.
            this.currentTimeTickLiveData?.removeObservers(viewLifecycleOwner)
            // Equal consecutive times are filtered out, so the program lines refresh only when the
            // clock value actually changes.
            val currentTimeTickLiveData = timer.distinctUntilChanged()
            this.currentTimeTickLiveData = currentTimeTickLiveData
            // The observer lives as long as viewLifecycleOwner, not this binding. Each bind of a
            // program asset replaces the previous observer.
            currentTimeTickLiveData.observe(viewLifecycleOwner) { localDateTime ->
                // Broadcast details stay hidden while an ad is playing
                if (isPlayingAd) {
                    return@observe
                }
                // If the timer already holds a value, LiveData delivers it as soon as observing
                // starts, so the live state is set right after bind.
                setupPrgUi(localDateTime)
            }
        } else {
            setupVodUi()
        }
    }

    private fun setupCommonUi() {
        viewHolder?.let {
            it.adsInfo.text = ResourceUtils.getString(
                it.view.context,
                "atv.adsInfo",
            )

            it.title.text = asset.formatTitle(it.view.context)
            it.broadcastNow.text = ResourceUtils.getString(
                it.view.context,
                "atv.now",
            )

            // The metadata line is hidden when the formatter returns null, and its text is written
            // only when there is a value.
            UiUtils.setVisible(it.metadata, asset.formatPlayerMetadata(it.view.context, settings)?.let { metadata ->
                it.metadata.text = metadata
                true
            } ?: false)
        }
    }

    /**
     * Sets only the parts that do not depend on the current time, so it runs once per bind or
     * asset change rather than on every tick. Each time line is hidden when its formatter returns
     * null.
     */
    private fun setupPrgUi() {
        viewHolder?.let {
            UiUtils.setVisible(it.broadcastStartTime, asset.formatBroadcastStartTime(settings.dateTimeLocaleFormatting)?.let { time ->
                it.broadcastStartTime.text = ResourceUtils.getString(
                    it.view.context,
                    R.string.details_info_broadcast_start_time,
                    *arrayOf(time),
                )
                true
            } ?: false)
            UiUtils.setVisible(it.broadcastEndTime, asset.formatBroadcastEndTime(settings.dateTimeLocaleFormatting)?.let { time ->
                it.broadcastEndTime.text = ResourceUtils.getString(
                    it.view.context,
                    R.string.details_info_broadcast_end_time,
                    *arrayOf(time),
                )
                true
            } ?: false)
        }
    }

    /**
     * For example, if the asset is airing at currentTime, the now label is shown, the date is
     * hidden and the start time is padded by 16. Otherwise the now label is hidden, the date is
     * shown when it can be formatted, and the padding goes back to 0.
     */
    private fun setupPrgUi(currentTime: LocalDateTime) {
        viewHolder?.let {
            val isLive = asset.isBroadcast(currentTime)
            UiUtils.setVisible(it.broadcastNow, isLive)
            UiUtils.setVisible(it.broadcastDate, if (!isLive) {
                asset.formatBroadcastDay(
                    it.view.context,
                    settings.dateTimeLocaleFormatting,
                    currentTime,
                    true,
                )?.let { day ->
                    it.broadcastDate.text = ResourceUtils.getString(
                        it.view.context,
                        R.string.details_info_broadcast_date,
                        *arrayOf(day)
                    )
                    true
                } ?: false
            } else {
                false
            })
            // The padding is changed only when it differs from the target, which avoids calling
            // setPadding on every tick.
            if (
                isLive && it.broadcastStartTime.paddingStart != BROADCAST_START_TIME_MARGIN_LEFT ||
                !isLive && it.broadcastStartTime.paddingStart != 0
            ) {
                // setPadding takes pixels; only the start side changes, and the other three sides
                // are passed through unchanged.
                it.broadcastStartTime.setPadding(
                    if (isLive) BROADCAST_START_TIME_MARGIN_LEFT else 0,
                    it.broadcastStartTime.paddingTop,
                    it.broadcastStartTime.paddingRight,
                    it.broadcastStartTime.paddingBottom,
                )
            }
            // The channel line is hidden in one-channel mode or when the asset has no channel. The
            // third format argument is always an empty string.
            UiUtils.setVisible(it.broadcastChannel, if (!settings.oneChannelModeEnabled) {
                asset.broadcastChannel?.let { channel ->
                    val onLabel = ResourceUtils.getString(
                        it.view.context,
                        "atv.on",
                    )
                    it.broadcastChannel.text = ResourceUtils.getString(
                        it.view.context,
                        R.string.details_info_broadcast_channel,
                        *arrayOf(
                            onLabel,
                            channel,
                            "",
                        ),
                    )
                    true
                } ?: false
            } else {
                false
            })
        }
    }

    /**
     * The title and metadata are left to setupCommonUi; this only shows the info container and
     * hides every broadcast line.
     */
    private fun setupVodUi() {
        viewHolder?.let {
            UiUtils.setVisible(it.info, true)
            UiUtils.setVisible(it.broadcastNow, false)
            UiUtils.setVisible(it.broadcastDate, false)
            UiUtils.setVisible(it.broadcastStartTime, false)
            UiUtils.setVisible(it.broadcastEndTime, false)
            UiUtils.setVisible(it.broadcastChannel, false)
        }
    }

    /**
     * The tick observer is tied to viewLifecycleOwner and stays attached, but its updates become
     * no-ops through the null holder check.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        this.viewHolder = null
    }

    /**
     * Updates the playback description asset details UI for regular asset playback.
     */
    fun updatePlaybackUi(asset: Asset) {
        // Replacing the field also makes later clock ticks in the running observer use the new
        // asset.
        this.asset = asset
        setupCommonUi()
        if (asset.type == Asset.Type.Prg) {
            setupPrgUi()
            // Requires the timer to have emitted at least once, because the non-null assertion
            // throws if it has no value yet.
            setupPrgUi(timer.value!!)
        } else {
            setupVodUi()
        }
    }

    /**
     * Updates the playback description asset details UI for ad playback.
     * Ad (loading or active playback) will "replace" regular asset playback UI which will recover once ad finished playing.
     */
    fun updateAdPlaybackUi(adEvent: AdEvent) {
        // Events arriving while no holder is bound are ignored entirely, including their effect on
        // isPlayingAd. Event types other than the three below are ignored too.
        viewHolder?.let {
            when (adEvent.type) {
                // Starts an ad break by hiding the content lines and showing the ads label and
                // counter. For example, adPosition 1 and totalAds 3 are passed as the counter's
                // format arguments.
                AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                    isPlayingAd = true
                    UiUtils.setVisible(it.info, false)
                    UiUtils.setVisible(it.title, false)
                    UiUtils.setVisible(it.metadata, false)
                    UiUtils.setVisible(it.adsInfo, true)
                    UiUtils.setVisible(it.counter, true)
                    it.counter.text = ResourceUtils.getString(
                        it.view.context,
                        R.string.playback_ads_counter,
                        *arrayOf(adEvent.ad.adPodInfo.adPosition, adEvent.ad.adPodInfo.totalAds),
                    )
                }
                // Each ad start in a pod rewrites the counter, so the position advances, for
                // example 1, then 2, then 3 of 3.
                AdEvent.AdEventType.STARTED -> {
                    it.counter.text = ResourceUtils.getString(
                        it.view.context,
                        R.string.playback_ads_counter,
                        *arrayOf(adEvent.ad.adPodInfo.adPosition, adEvent.ad.adPodInfo.totalAds),
                    )
                }
                // Restores the content views. Metadata returns only if it still holds text from
                // the last common setup. For program assets only the start and end times are
                // redone here, and the live, date and channel lines update on the next distinct
                // tick.
                AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                    isPlayingAd = false
                    UiUtils.setVisible(it.info, true)
                    UiUtils.setVisible(it.title, true)
                    UiUtils.setVisible(it.metadata, !it.metadata.text.isNullOrEmpty())
                    UiUtils.setVisible(it.adsInfo, false)
                    UiUtils.setVisible(it.counter, false)
                    if (asset.type == Asset.Type.Prg) {
                        setupPrgUi()
                    } else {
                        setupVodUi()
                    }
                }
                else -> {}
            }
        }
    }
}

/*
 * Builds a leanback playback control row with primary, secondary and tertiary action rows, and
 * sends clicks and media keys to the fragment of the PlaybackFragmentGlueHost. Every action is
 * inserted at the position that selectActionIndex works out from getActionOrder, so actions stay
 * in a fixed order even though some are added later by lifecycleScope coroutines or LiveData
 * observers. Whether start-over, seek-to-live, record and recorded actions appear depends on the
 * playback mode and UIStateViewModel; it is worked out again when an ad pauses or resumes content
 * and when updatePlaybackUi receives a different asset. The row view holder is captured on bind
 * and cleared on unbind, and changes to time views and seek focus only reach views while a holder
 * is bound.
 */
package com.cyleza.igo.ui.androidtv.playback

import android.content.Context
import android.graphics.Paint
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.leanback.media.PlaybackTransportControlGlueEx
import androidx.leanback.media.PlayerAdapter
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackRowPresenter
import androidx.leanback.widget.PlaybackTransportRowPresenterEx
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.SeekBar
import androidx.leanback.widget.SinglePresenterSelector
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.MediaTrack
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.utils.getField
import com.cyleza.igo.ui.androidtv.utils.setField
import com.cyleza.igo.ui.androidtv.viewmodels.AssetViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ParentalControlViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.ResourceUtils

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The asset is mutable and only replaced through updatePlaybackUi; updateProgress is called after
 * every base progress update.
 */
class ProgressTransportControlGlue<T : PlayerAdapter>(
    context: Context,
    impl: T,
    private val updateProgress: () -> Unit,
    private val playbackDescriptionPresenter: PlaybackDescriptionPresenter,
    private var asset: Asset,
    private val args: PlaybackFragmentArgs,
    private val viewLifecycleOwner: LifecycleOwner,
    internal val assetViewModel: AssetViewModel,
    private val playbackViewModel: PlaybackViewModel,
    internal val uiStateViewModel: UIStateViewModel,
    internal val parentalControlViewModel: ParentalControlViewModel
) : PlaybackTransportControlGlueEx<T>(context, impl) {
    private val skipForwardAction = PlaybackControlsRow.FastForwardAction(context)
    private val skipBackwardAction = PlaybackControlsRow.RewindAction(context)
    private val skipNextAction = PlaybackControlsRow.SkipNextAction(context)
    private val skipPreviousAction = PlaybackControlsRow.SkipPreviousAction(context)
    /**
     * These stay null until the channel-switch coroutine resolves neighbouring assets, so until
     * then they match no clicked action.
     */
    internal var channelNextAction: PlaybackControlsRow.ChannelNextAction? = null
    internal var channelPreviousAction: PlaybackControlsRow.ChannelPreviousAction? = null
    private val startOverAction = PlaybackControlsRow.StartOverAction(context)
    private val seekToLiveAction = PlaybackControlsRow.SeekToLiveAction(context)
    /**
     * Three states: null means nothing has been applied to the current view holder yet, so the
     * first setTimeVisibility after a bind always updates the views.
     */
    private var isProgressBarVisible: Boolean? = null

    private val selectSubtitlesAction =
        PlaybackControlsRow.SelectSubtitlesAction(context)

    private val selectAudioTrackAction =
        PlaybackControlsRow.SelectAudioTrackAction(context)


    private val recordAction = PlaybackControlsRow.RecordAction(context)
    private val recordedAction = PlaybackControlsRow.RecordedAction(context)

    /**
     * Set in onBindRowViewHolder and cleared in onUnbindRowViewHolder; null while no row view is
     * bound.
     */
    private var viewHolder: PlaybackTransportRowPresenterEx.ViewHolder? = null

    // Backed by the private play/pause action field of the leanback glue
    private var playPauseAction: PlaybackControlsRow.PlayPauseAction?
        get() = getField("mPlayPauseAction") as PlaybackControlsRow.PlayPauseAction?
        set(value) {
            // Writing the field makes the base glue refer to the instance created in
            // onCreatePrimaryActions.
            setField("mPlayPauseAction", value)
        }

    /**
     * Builds the primary row without calling super; each action goes through selectActionIndex, so
     * the order of calls here does not decide the final order.
     */
    override fun onCreatePrimaryActions(primaryActionsAdapter: ArrayObjectAdapter) {

        // A new play/pause action is created for each call; with an empty adapter,
        // selectActionIndex puts it at index 0.
        playPauseAction = PlaybackControlsRow.PlayPauseAction(context)
        playPauseAction?.let {
            primaryActionsAdapter.add(
                selectActionIndex(
                    primaryActionsAdapter,
                    it
                ), it
            )
        }

        setRecordActionVisibility(
            uiStateViewModel.isRecordActionVisible(asset),
            primaryActionsAdapter
        )
        setRecordedActionVisibility(
            uiStateViewModel.isDeleteRecordingActionVisible(asset),
            primaryActionsAdapter
        )
        // Start-over is wanted for any non-live mode, or for live playback when seeking is
        // enabled; isRestartDisabled can still keep it hidden.
        setStartOverActionVisibility(
            args.playbackMode != PlaybackMode.WatchLive || isSeekEnabled(),
            primaryActionsAdapter
        )
        // Only VOD assets get episode skip actions, and they are added after the row is built,
        // once the coroutine has resolved the neighbouring episodes.
        if (asset.type == Asset.Type.Vod) {
            viewLifecycleOwner.lifecycleScope.launch {
                asset.previousEpisodeId?.let {
                    // firstOrNull takes only the first emission of the asset flow; a null result
                    // leaves the skip action out.
                    val prevAsset = assetViewModel.asset(it).firstOrNull()
                    // An adjacent episode the user cannot play gets no skip button.
                    if (prevAsset != null && uiStateViewModel.canPlay(prevAsset)) {
                        primaryActionsAdapter.add(
                            selectActionIndex(
                                primaryActionsAdapter,
                                skipPreviousAction
                            ),
                            skipPreviousAction
                        )
                    }
                }
                asset.nextEpisodeId?.let {
                    val nextAsset = assetViewModel.asset(it).firstOrNull()
                    if (nextAsset != null && uiStateViewModel.canPlay(nextAsset)) {
                        primaryActionsAdapter.add(
                            selectActionIndex(
                                primaryActionsAdapter,
                                skipNextAction
                            ),
                            skipNextAction
                        )
                    }
                }
            }
        }
        // The opposite of the start-over condition for live mode: seek-to-live appears only for
        // live playback with seeking enabled.
        setSeekToLiveActionVisibility(
            args.playbackMode == PlaybackMode.WatchLive && isSeekEnabled(),
            primaryActionsAdapter
        )
    }

    /**
     * After the base secondary actions, subtitle and audio selectors are added by LiveData
     * observers tied to the view lifecycle, so they can appear later.
     */
    override fun onCreateSecondaryActions(secondaryActionsAdapter: ArrayObjectAdapter) {
        super.onCreateSecondaryActions(secondaryActionsAdapter)
        playbackViewModel.subtitlesLiveData.observe(viewLifecycleOwner) {
            onSubtitlesLiveDataChanged(it, secondaryActionsAdapter)
        }
        playbackViewModel.audioTrackLiveData.observe(viewLifecycleOwner) {
            onAudioTrackLiveDataChanged(it, secondaryActionsAdapter)
        }
    }

    private fun onSubtitlesLiveDataChanged(
        subtitlesList: List<PlaybackViewModel.TrackModel>,
        secondaryActionsAdapter: ArrayObjectAdapter?
    ) {
        // Zero or one track gives nothing to choose; an action added by an earlier emission is not
        // removed here.
        if (subtitlesList.size <= 1) {
            return
        }

        secondaryActionsAdapter?.unmodifiableList<Action>()?.let {
            // The contains check keeps repeated LiveData emissions from adding the same action
            // twice.
            if (secondaryActionsAdapter != null && !it.contains(selectSubtitlesAction)) {
                secondaryActionsAdapter.add(
                    selectActionIndex(secondaryActionsAdapter, selectSubtitlesAction),
                    selectSubtitlesAction
                )
            }
        }
    }

    private fun onAudioTrackLiveDataChanged(
        audioTracksList: List<PlaybackViewModel.TrackModel>,
        secondaryActionsAdapter: ArrayObjectAdapter?
    ) {
        if (audioTracksList.size <= 1) {
            return
        }

        secondaryActionsAdapter?.unmodifiableList<Action>()?.let {
            if (secondaryActionsAdapter != null && !it.contains(selectAudioTrackAction)) {
                secondaryActionsAdapter.add(
                    selectActionIndex(secondaryActionsAdapter, selectAudioTrackAction),
                    selectAudioTrackAction
                )
            }
        }
    }

    /**
     * When channel switching is allowed, every tertiary item is drawn by one
     * ChannelSwitchPresenter, and the actions are built after the neighbouring channels are
     * loaded.
     */
    override fun onCreateTertiaryActions(tertiaryActionsAdapter: ArrayObjectAdapter) {
        if (uiStateViewModel.isChannelSwitchActionVisible(asset)) {
            tertiaryActionsAdapter.presenterSelector =
                SinglePresenterSelector(ChannelSwitchPresenter(args.channelSwitchDirection))
            viewLifecycleOwner.lifecycleScope.launch {
                assetViewModel.updateChannelSwitchAssets(
                    uiStateViewModel,
                    parentalControlViewModel
                )
                // The pair's first element feeds the previous-channel action and its second feeds
                // the next-channel action, each showing that channel's logo.
                assetViewModel.channelSwitchAssets.first?.let {
                    val drawable = it.logo
                    channelPreviousAction =
                        PlaybackControlsRow.ChannelPreviousAction(context, drawable)
                    channelPreviousAction?.let { action ->
                        tertiaryActionsAdapter.add(
                            selectActionIndex(tertiaryActionsAdapter, action),
                            action
                        )
                    }
                }
                assetViewModel.channelSwitchAssets.second?.let {
                    val drawable = it.logo
                    channelNextAction = PlaybackControlsRow.ChannelNextAction(context, drawable)
                    channelNextAction?.let { action ->
                        tertiaryActionsAdapter.add(
                            selectActionIndex(tertiaryActionsAdapter, action),
                            action
                        )
                    }
                }
            }

        }
    }

    /**
     * Changes the controls when an ad takes over or gives back playback; all other ad event types
     * are ignored.
     */
    fun updateAdPlaybackUi(adEvent: AdEvent, contentDuration: Long?) {
        when (adEvent.type) {
            // During an ad, seeking is turned off, asset actions are hidden and the duration shows
            // the ad length. The ad duration in seconds is truncated, then converted: 15.7 becomes
            // 15 and then 15000 ms.
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                setIsSeekEnabled(false)
                setStartOverActionVisibility(false)
                setSeekToLiveActionVisibility(false)
                setRecordActionVisibility(false)
                setRecordedActionVisibility(false)
                controlsRow?.setDuration(
                    adEvent.ad.duration.toLong().toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                )
                setTimeVisibility(true)
            }

            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                // Seek state is restored first, because the next two lines read the isSeekEnabled
                // value it has just set.
                setIsSeekEnabled(uiStateViewModel.isPlaybackSeekEnabled(asset, args.playbackMode))
                setStartOverActionVisibility(args.playbackMode != PlaybackMode.WatchLive || isSeekEnabled)
                setSeekToLiveActionVisibility(args.playbackMode == PlaybackMode.WatchLive && isSeekEnabled)
                setRecordActionVisibility(uiStateViewModel.isRecordActionVisible(asset))
                setRecordedActionVisibility(uiStateViewModel.isDeleteRecordingActionVisible(asset))
                // A null content duration gives a duration of 0.
                controlsRow?.setDuration(contentDuration ?: 0)
                // Live playback hides the time views again, matching the state set on bind.
                setTimeVisibility(args.playbackMode != PlaybackMode.WatchLive)
            }

            else -> return
        }
    }

    /**
     * The adapter defaults to the controls row's primary adapter; if there is none, the call does
     * nothing. Showing adds the action only if absent, and hiding removes it.
     */
    private fun setStartOverActionVisibility(
        isVisible: Boolean,
        primaryActionsAdapter: ArrayObjectAdapter? = controlsRow?.primaryActionsAdapter as ArrayObjectAdapter?
    ) {

        // A restart restriction from UIStateViewModel wins over the visibility the caller asked
        // for.
        if (isVisible && !uiStateViewModel.isRestartDisabled(asset, args.playbackMode)) {
            primaryActionsAdapter?.let {
                if (it.indexOf(startOverAction) == -1) {
                    it.add(selectActionIndex(it, startOverAction), startOverAction)
                }
            }
        } else {
            primaryActionsAdapter?.remove(startOverAction)
        }
    }

    /**
     * Same add-if-absent, remove-otherwise pattern as start-over, with no extra restriction.
     */
    private fun setSeekToLiveActionVisibility(
        isVisible: Boolean,
        primaryActionsAdapter: ArrayObjectAdapter? = controlsRow?.primaryActionsAdapter as ArrayObjectAdapter?
    ) {
        if (!isVisible) {
            primaryActionsAdapter?.remove(seekToLiveAction)
        } else {
            primaryActionsAdapter?.let {
                if (it.indexOf(seekToLiveAction) == -1) {
                    it.add(selectActionIndex(it, seekToLiveAction), seekToLiveAction)
                }
            }
        }
    }

    /**
     * Changes the enabled state without adding or removing the action.
     */
    fun setSeekToLiveActionEnabled(isEnabled: Boolean) {
        setActionEnabled(seekToLiveAction, isEnabled)
    }

    /**
     * Also used from outside the class; calling it again with the same value leaves the adapter
     * unchanged.
     */
    fun setRecordActionVisibility(
        isVisible: Boolean,
        primaryActionsAdapter: ArrayObjectAdapter? = controlsRow?.primaryActionsAdapter as ArrayObjectAdapter?
    ) {
        if (!isVisible) {
            primaryActionsAdapter?.remove(recordAction)
        } else {
            primaryActionsAdapter?.let {
                if (it.indexOf(recordAction) == -1) {
                    it.add(selectActionIndex(it, recordAction), recordAction)
                }
            }
        }
    }

    fun setRecordedActionVisibility(
        isVisible: Boolean,
        primaryActionsAdapter: ArrayObjectAdapter? = controlsRow?.primaryActionsAdapter as ArrayObjectAdapter?
    ) {
        if (!isVisible) {
            primaryActionsAdapter?.remove(recordedAction)
        } else {
            primaryActionsAdapter?.let {
                if (it.indexOf(recordedAction) == -1) {
                    it.add(selectActionIndex(it, recordedAction), recordedAction)
                }
            }
        }
    }

    /**
     * The flag is set even when the action is not in the adapter; a change notice for that one
     * item is sent only if it is present, so the row redraws it.
     */
    private fun setActionEnabled(
        enableableAction: PlaybackControlsRow.EnableableAction,
        isEnabled: Boolean,
        adapter: ArrayObjectAdapter? = controlsRow?.primaryActionsAdapter as ArrayObjectAdapter?
    ) {
        enableableAction.isEnabled = isEnabled
        val index: Int = adapter?.indexOf(enableableAction) ?: -1
        if (index >= 0) {
            adapter?.notifyItemRangeChanged(index, 1)
        }
    }

    /**
     * Does nothing while no view holder is bound; the cached flag skips repeated updates with the
     * same value.
     */
    private fun setTimeVisibility(isVisible: Boolean) {
        viewHolder?.let {
            if (isProgressBarVisible != isVisible) {
                isProgressBarVisible = isVisible
                val visibility = if (isVisible) View.VISIBLE else View.GONE
                it.durationView.visibility = visibility
                it.currentPositionView.visibility = visibility
                it.view.findViewById<TextView>(androidx.leanback.R.id.separate_time)?.let { mDurationSeparator ->
                    mDurationSeparator.visibility = visibility
                }

                // Showing the duration as time-to-end is switched together with the time views.
                it.setShowDurationAsTimeToEnd(isVisible)
            }
        }
    }

    /**
     * The flag is stored even while unbound; onBindRowViewHolder reads isSeekEnabled to set seek
     * bar focus on the next bind.
     */
    private fun setIsSeekEnabled(isEnabled: Boolean) {
        isSeekEnabled = isEnabled
        viewHolder?.view?.findViewById<SeekBar>(androidx.leanback.R.id.playback_progress)
            ?.let { seekBar ->
                seekBar.isFocusable = isEnabled
            }
    }

    /**
     * The anonymous presenter keeps viewHolder in step with the bound row and restyles the seek
     * bar on each bind.
     */
    override fun onCreateRowPresenter(): PlaybackRowPresenter {
        val rowPresenter = object : PlaybackTransportRowPresenterEx() {


            override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any) {
                super.onBindRowViewHolder(vh, item)
                // Registering the glue as key listener is what routes remote keys to onKey below.
                viewHolder = vh as PlaybackTransportRowPresenterEx.ViewHolder
                (viewHolder as PlaybackTransportRowPresenterEx.ViewHolder).setOnKeyListener(
                    this@ProgressTransportControlGlue
                )
                (vh.view.findViewById<View>(
                    androidx.leanback.R.id.playback_progress
                ) as SeekBar).let { seekBar ->
                    seekBar.isFocusable = isSeekEnabled

                    // Progress bar paints are private in SeekBar, so they are restyled via reflection
                    (seekBar.getField("mBackgroundPaint") as Paint?)?.let { paint ->
                        val color =
                            ResourceUtils.getColor(
                                context,
                                R.attr.playbackProgressBackgroundColor
                            )
                        // The opacity attribute is scaled to an 8-bit alpha: 0.5 becomes 127.5,
                        // which toInt truncates to 127.
                        paint.color =
                            ColorUtils.setAlphaComponent(
                                color,
                                (ResourceUtils.getFloat(
                                    context,
                                    R.attr.playbackProgressBackgroundOpacity
                                ) * 255).toInt()
                            )
                    }

                    (seekBar.getField("mKnobPaint") as Paint?)?.let { paint ->
                        paint.color =
                            ResourceUtils.getColor(
                                context,
                                R.attr.playbackProgressKnobColor
                            )
                    }
                }
                // Runs on every bind; because unbind resets isProgressBarVisible to null, the
                // views are always updated.
                setTimeVisibility(args.playbackMode != PlaybackMode.WatchLive)
            }

            override fun onUnbindRowViewHolder(vh: RowPresenter.ViewHolder) {
                // Both are cleared before super so that later visibility or seek changes skip the
                // detached views.
                viewHolder = null
                isProgressBarVisible = null
                vh.setOnKeyListener(null)
                super.onUnbindRowViewHolder(vh)
            }
        }
        rowPresenter.setDescriptionPresenter(playbackDescriptionPresenter)
        return rowPresenter
    }

    override fun onUpdateProgress() {
        super.onUpdateProgress()
        // Runs after the base glue has updated its progress, so the callback sees the new
        // position.
        updateProgress.invoke()
    }

    /**
     * Clicks are handled only while a host is attached; with a null host nothing happens, not even
     * the base handling.
     */
    override fun onActionClicked(action: Action) {
        (host as PlaybackFragmentGlueHost?)?.let { playbackFragmentGlueHost ->
            if (action == playPauseAction) {
                // The current playing state picks the handler: pause while playing, resume
                // otherwise.
                if (isPlaying) {
                    playbackFragmentGlueHost.fragment.handlePausePressed()
                } else {
                    playbackFragmentGlueHost.fragment.handleResumePressed()
                }
            }
            // Play/pause is checked outside this chain, so after its fragment handler it also
            // reaches the final else and super.onActionClicked.
            if (action == skipBackwardAction) {
                playbackFragmentGlueHost.fragment.skipBackward()
            } else if (action == skipForwardAction) {
                playbackFragmentGlueHost.fragment.skipForward()
            } else if (action == startOverAction) {
                playbackFragmentGlueHost.fragment.startOver()
            } else if (action == seekToLiveAction) {
                playbackFragmentGlueHost.fragment.seekToLive()
            } else if (action == skipPreviousAction) {
                playbackFragmentGlueHost.fragment.playPreviousEpisode()
            } else if (action == skipNextAction) {
                playbackFragmentGlueHost.fragment.playNextEpisode()
            } else if (action == selectSubtitlesAction) {
                playbackFragmentGlueHost.fragment.showTrackSelectionFragment(MediaTrack.Type.Text)
            } else if (action == selectAudioTrackAction) {
                playbackFragmentGlueHost.fragment.showTrackSelectionFragment(MediaTrack.Type.Audio)
            } else if (action == channelNextAction) {
                playbackFragmentGlueHost.fragment.switchToNextChannel()
            } else if (action == channelPreviousAction) {
                playbackFragmentGlueHost.fragment.switchToPreviousChannel()
            } else if (action == recordAction) {
                playbackFragmentGlueHost.fragment.record()
            } else if (action == recordedAction) {
                // The recorded action has no click handling
            } else {
                // Anything not matched above, including base glue actions, goes to the leanback
                // handling.
                super.onActionClicked(action)
            }

        }


    }

    /**
     * Play, pause and play-pause keys are acted on only on ACTION_DOWN and only in the matching
     * playing state. The event is always passed on to super, whose result is returned.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (!isPlaying && event?.action == KeyEvent.ACTION_DOWN && listOf(
                KeyEvent.KEYCODE_MEDIA_PLAY,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
            ).contains(
                keyCode
            )
        ) {
            (host as? PlaybackFragmentGlueHost)?.fragment?.handleResumePressed()
        } else if (isPlaying && event?.action == KeyEvent.ACTION_DOWN && listOf(
                KeyEvent.KEYCODE_MEDIA_PAUSE,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
            ).contains(
                keyCode
            )
        ) {
            (host as? PlaybackFragmentGlueHost)?.fragment?.handlePausePressed()
        }

        return super.onKey(v, keyCode, event)
    }

    /**
     * Replaces the asset and, for live playback, refreshes the asset actions only when the asset
     * changed and its seek permission differs from the current one. For example, a new programme
     * that allows seeking while seeking is off turns seeking on and shows start-over and
     * seek-to-live.
     */
    fun updatePlaybackUi(asset: Asset) {
        // The comparison uses equality and must run before the field is overwritten.
        val updateControlsRowUi = this.asset != asset
        this.asset = asset
        val isSeekEnabled = uiStateViewModel.isPlaybackSeekEnabled(this.asset, args.playbackMode)

        if (updateControlsRowUi &&
            args.playbackMode == PlaybackMode.WatchLive &&
            isSeekEnabled != isSeekEnabled()
        ) {
            setIsSeekEnabled(isSeekEnabled)
            setStartOverActionVisibility(isSeekEnabled)
            setSeekToLiveActionVisibility(isSeekEnabled)
            setRecordActionVisibility(uiStateViewModel.isRecordActionVisible(this.asset))
            setRecordedActionVisibility(uiStateViewModel.isDeleteRecordingActionVisible(this.asset))
        }
    }

    /**
     * Ranks are only compared within one adapter, so the rows reuse the same numbers. Unknown
     * actions get 99 and sort after every known one.
     */
    private fun getActionOrder(action: Action): Int {
        return when (action) {
            is PlaybackControlsRow.PlayPauseAction -> 0
            // Primary actions
            is PlaybackControlsRow.StartOverAction -> 1
            is PlaybackControlsRow.SeekToLiveAction -> 2
            is PlaybackControlsRow.RecordAction, is PlaybackControlsRow.RecordedAction -> 3
            is PlaybackControlsRow.SkipPreviousAction -> 4
            is PlaybackControlsRow.SkipNextAction -> 5
            is PlaybackControlsRow.RewindAction -> 6
            is PlaybackControlsRow.FastForwardAction -> 7

            // Secondary actions
            is PlaybackControlsRow.SelectSubtitlesAction -> 0
            is PlaybackControlsRow.SelectAudioTrackAction -> 1

            // Tertiary actions
            is PlaybackControlsRow.ChannelPreviousAction -> 0
            is PlaybackControlsRow.ChannelNextAction -> 1
            else -> 99
        }
    }

    /**
     * Returns the index of the first existing action with a higher rank, so the new action goes
     * after actions of equal rank. For example, with [PlayPause 0, Record 3, SkipNext 5],
     * SkipPrevious 4 returns 2.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun selectActionIndex(
        actionsAdapter: ArrayObjectAdapter,
        newAction: Action
    ): Int {
        val actionsList = actionsAdapter.unmodifiableList<Action>()
        val actionOrder = getActionOrder(newAction)

        if (actionsList.isEmpty()) {
            return 0
        }

        for ((index, action) in actionsList.withIndex()) {
            if (actionOrder < getActionOrder(action)) {
                return index
            }
        }

        // No higher-ranked action exists, so the new action is appended at the end.
        return actionsList.size
    }

}

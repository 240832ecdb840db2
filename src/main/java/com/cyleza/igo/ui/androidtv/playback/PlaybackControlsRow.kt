/*
 * Collects the actions offered in the playback controls row, each an Action with a fixed id and a
 * label read from string resources. Skip actions reuse leanback's own ids and bind media keys,
 * while the other actions use app-defined ids that handlers can compare against. Channel-switch
 * actions also carry an optional logo Uri, which ChannelSwitchPresenter reads when drawing the
 * button.
 */
package com.cyleza.igo.ui.androidtv.playback

import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import androidx.leanback.widget.Action
import androidx.leanback.widget.PlaybackControlsRowEx
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.utils.ResourceUtils

class PlaybackControlsRow : PlaybackControlsRowEx {
    constructor(item: Any) : super(item)
    constructor() : super()

    /**
     * Labels index 0 is play and index 1 is pause, matching leanback's PLAY and PAUSE indices.
     */
    class PlayPauseAction(context: Context) :
        androidx.leanback.widget.PlaybackControlsRow.PlayPauseAction(context) {
        init {
            setLabels(
                arrayOf(
                    ResourceUtils.getString(context, R.string.playback_control_icon_play),
                    ResourceUtils.getString(context, R.string.playback_control_icon_pause),
                )
            )
        }
    }

    /**
     * Adds nothing to leanback's FastForwardAction; like RewindAction below, it keeps leanback's
     * default id, labels and keys.
     */
    class FastForwardAction(context: Context) :
        androidx.leanback.widget.PlaybackControlsRow.FastForwardAction(context)

    class RewindAction(context: Context) :
        androidx.leanback.widget.PlaybackControlsRow.RewindAction(context)

    /**
     * Uses leanback's skip-next id, so code matching that id treats it as the standard control;
     * its label comes from app strings.
     */
    class SkipNextAction(context: Context) : Action(
        androidx.leanback.R.id.lb_control_skip_next.toLong(),
        ResourceUtils.getString(context, R.string.playback_control_icon_skip_next)
    ) {
        init {
            // Lets the media next key trigger this action through Action.respondsToKeyCode.
            addKeyCode(KeyEvent.KEYCODE_MEDIA_NEXT)
        }
    }

    class SkipPreviousAction(context: Context) : Action(
        androidx.leanback.R.id.lb_control_skip_previous.toLong(),
        ResourceUtils.getString(context, R.string.playback_control_icon_skip_previous)
    ) {
        init {
            addKeyCode(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        }
    }

    /**
     * The subtitle, audio, record, recorded and start-over actions are plain labels under app ids
     * with no key codes.
     */
    class SelectSubtitlesAction(context: Context) : Action(
        R.id.playback_control_select_subtitles.toLong(),
        ResourceUtils.getString(context, R.string.playback_control_icon_select_subtitles)
    )

    class SelectAudioTrackAction(context: Context) : Action(
        R.id.playback_control_select_audio.toLong(),
        ResourceUtils.getString(context, R.string.playback_control_icon_select_audio)
    )

    class RecordAction(context: Context) : Action(
        R.id.playback_control_record.toLong(),
        ResourceUtils.getString(context, R.string.playback_control_icon_record)
    )

    class RecordedAction(context: Context) : Action(
        R.id.playback_control_recorded.toLong(),
        ResourceUtils.getString(context, R.string.playback_control_icon_recorded)
    )

    class StartOverAction(context: Context) : Action(
        R.id.playback_control_start_over.toLong(),
        ResourceUtils.getString(context, R.string.playback_control_icon_start_over)
    )

    /**
     * The only action here with an enabled flag, which it gets through EnableableAction.
     */
    class SeekToLiveAction(context: Context) : EnableableAction(
        R.id.playback_control_seek_to_live.toLong(),
        ResourceUtils.getString(context, R.string.playback_control_icon_seek_to_live)
    )

    /**
     * The presenter reads logo; the id decides whether it appears on the previous or the next
     * side.
     */
    open class ChannelSwitchAction(id: Long, fontIcon: String, val logo: Uri?) :
        Action(
            id, fontIcon
        )

    /**
     * A null logo string gives a null Uri instead of being parsed.
     */
    class ChannelPreviousAction(context: Context, logo: String?) : ChannelSwitchAction(
        R.id.playback_control_channel_previous.toLong(),
        ResourceUtils.getString(context, R.string.playback_control_icon_channel_previous),
        if (logo != null) Uri.parse(logo) else null
    )

    class ChannelNextAction(context: Context, logo: String?) : ChannelSwitchAction(
        R.id.playback_control_channel_next.toLong(),
        ResourceUtils.getString(context, R.string.playback_control_icon_channel_next),
        if (logo != null) Uri.parse(logo) else null
    )

    /**
     * isEnabled defaults to true and changes only when a caller sets it.
     */
    open class EnableableAction(id: Long, label: CharSequence) :
        Action(
            id, label
        ) {
        var isEnabled = true
    }
}

/*
 * Draws a channel-switch action as a leanback button that shows a channel logo and label on either
 * the previous or the next side, chosen by the action's id. The view holder caches both sides'
 * views and leanback's inner button. Binding loads the logo, toggles visibility, updates the
 * accessibility description and may move focus, and unbinding clears all of it for reuse. The
 * direction passed at construction decides whether a next or a previous action takes focus.
 */
package com.cyleza.igo.ui.androidtv.playback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Presenter
import coil.load
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import com.cyleza.igo.ui.androidtv.utils.resize
import android.text.TextUtils

/**
 * Logo size passed to resize; both sides use the same box.
 */
private const val CHANNEL_LOGO_WIDTH = 72
private const val CHANNEL_LOGO_HEIGHT = 36

class ChannelSwitchPresenter(private val channelSwitchDirection: ChannelSwitchDirection) :
    Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v: View = inflater.inflate(
            R.layout.playback_control_channel_switch, parent,
            false
        )
        return ActionViewHolder(v)
    }

    /**
     * Expects a ChannelSwitchAction; any other item type fails the cast.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val action = item as PlaybackControlsRow.ChannelSwitchAction
        val actionViewHolder = viewHolder as ActionViewHolder

        // Both icons get the same logo and both labels get label1; the visibility step below
        // decides which pair is shown.
        actionViewHolder.iconPrevious.load(
            action.logo?.resize(
                CHANNEL_LOGO_WIDTH,
                CHANNEL_LOGO_HEIGHT
            )
        )
        actionViewHolder.iconNext.load(
            action.logo?.resize(
                CHANNEL_LOGO_WIDTH,
                CHANNEL_LOGO_HEIGHT
            )
        )
        actionViewHolder.labelPrevious.text = action.label1
        actionViewHolder.labelNext.text = action.label1

        // For a ChannelNextAction, hasNext is true and hasPrevious is false, so only the next
        // label and icon show; an action with any other id hides all four views.
        val hasPrevious = action.id == R.id.playback_control_channel_previous.toLong()
        val hasNext = action.id == R.id.playback_control_channel_next.toLong()

        UiUtils.setVisible(actionViewHolder.labelPrevious, hasPrevious)
        UiUtils.setVisible(actionViewHolder.iconPrevious, hasPrevious)
        UiUtils.setVisible(actionViewHolder.labelNext, hasNext)
        UiUtils.setVisible(actionViewHolder.iconNext, hasNext)

        // An empty label2 becomes null, so it compares equal to a cleared description and sends no
        // event.
        val description =
            if (TextUtils.isEmpty(action.label2)) null else action.label2
        // The event fires only when the description changes, so rebinding the same action does not
        // announce it again.
        if (!TextUtils.equals(actionViewHolder.mFocusableView.contentDescription, description)) {
            actionViewHolder.mFocusableView.contentDescription = description
            actionViewHolder.mFocusableView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

        // Focus moves only when the bound side matches the direction, for example Backward with a
        // ChannelPreviousAction.
        if ((hasNext && channelSwitchDirection == ChannelSwitchDirection.Forward) ||
                (hasPrevious && channelSwitchDirection == ChannelSwitchDirection.Backward)) {
            actionViewHolder.mFocusableView.requestFocus()
        }
    }

    /**
     * The description is reset to null here, so the next bind with any non-empty label2 sends the
     * event again.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val actionViewHolder = viewHolder as ActionViewHolder
        actionViewHolder.iconPrevious.setImageDrawable(null)
        actionViewHolder.iconNext.setImageDrawable(null)
        actionViewHolder.labelPrevious.text = null
        actionViewHolder.labelNext.text = null
        actionViewHolder.mFocusableView.contentDescription = null
    }

    /**
     * Clicks go to the inner button, the same view that takes focus and carries the description.
     */
    override fun setOnClickListener(
        viewHolder: ViewHolder, listener: View.OnClickListener
    ) {
        val actionViewHolder = viewHolder as ActionViewHolder
        actionViewHolder.mFocusableView.setOnClickListener(listener)
    }

    class ActionViewHolder(view: View) : ViewHolder(view) {
        var labelPrevious: TextView = view.findViewById(R.id.label_previous)
        var iconPrevious: ImageView = view.findViewById(R.id.icon_previous)
        var labelNext: TextView = view.findViewById(R.id.label_next)
        var iconNext: ImageView = view.findViewById(R.id.icon_next)
        var mFocusableView: View = view.findViewById(androidx.leanback.R.id.button)
    }
}

/*
 * Fills the details description panel for an Asset: title, optional logo, broadcast times and
 * channel, availability, age rating, metadata, body text, and the broadcast and resume progress
 * bars. Programme assets and other asset types take separate branches; both register
 * time-dependent observers on distinctUntilChanged views of the shared timer and of currentAsset.
 * Each derived LiveData is recorded in the holder's observed list, and removeObservers detaches
 * all of them at the start of every bind and on unbind, so a recycled holder only reacts for its
 * current asset. descriptionAboveButtons changes both the constraints set up in onCreateViewHolder
 * and whether a logo is loaded.
 */
package com.cyleza.igo.ui.androidtv.presenters

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.leanback.widget.Presenter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import coil.load
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.extensions.broadcastProgressFactor
import com.cyleza.igo.data.model.extensions.getWatchProgressFactor
import com.cyleza.igo.data.model.extensions.isAvailable
import com.cyleza.igo.data.model.extensions.isBroadcast
import com.cyleza.igo.data.model.extensions.isCatchup
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.databinding.DetailsDescriptionBinding
import com.cyleza.igo.ui.androidtv.utils.formatAgeRating
import com.cyleza.igo.ui.androidtv.utils.formatAvailableTo
import com.cyleza.igo.ui.androidtv.utils.formatBroadcastDay
import com.cyleza.igo.ui.androidtv.utils.formatBroadcastEndTime
import com.cyleza.igo.ui.androidtv.utils.formatBroadcastStartTime
import com.cyleza.igo.ui.androidtv.utils.formatDetailsMetadata
import com.cyleza.igo.ui.androidtv.utils.formatTitle
import com.cyleza.igo.ui.androidtv.utils.logo
import com.cyleza.igo.ui.androidtv.utils.UiUtils.setInvisible
import com.cyleza.igo.ui.androidtv.utils.UiUtils.setVisible
import com.cyleza.igo.ui.androidtv.utils.UiUtils.updateProgressBarPosition
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.AgeRatingCountry
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Settings
import java.time.LocalDateTime
import timber.log.Timber

private const val TITLE_LOGO_WIDTH = 780
private const val TITLE_LOGO_HEIGHT = 220
private const val TITLE_MARGIN_TOP = 16
private const val TITLE_LOGO_FADE_DURATION = 500

private const val BROADCAST_START_TIME_MARGIN_LEFT = 16

private const val CHANNEL_LOGO_WIDTH = 280
private const val CHANNEL_LOGO_HEIGHT = 140
private const val CHANNEL_LOGO_FADE_DURATION = 500

/**
 * context is used only for theme color lookups for the age rating; every observer registers with
 * viewLifecycleOwner, which removeObservers later uses to detach them.
 */
class DetailsPresenter(
    val uiStateViewModel: UIStateViewModel,
    private val timer: LiveData<LocalDateTime>,
    private val viewLifecycleOwner: LifecycleOwner,
    private val descriptionAboveButtons: Boolean = false,
    private val context: Context,
    val settings: Settings,
    private val currentAsset: LiveData<Asset>
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = DetailsDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // These layout changes depend only on descriptionAboveButtons and not on the item, so they
        // are made once when the holder is created. The age rating is re-anchored to start at the
        // parent and sit under the metadata instead of sharing a row with it.
        if (descriptionAboveButtons) {
            // Place the age rating below the metadata
            (binding.ageRating.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = R.id.metadata
                topMargin = 0
            }
            // Remove horizontal padding
            binding.availability.setPadding(0, binding.availability.paddingTop, 0, binding.availability.paddingBottom)
            binding.body.setPadding(0, binding.body.paddingTop, 0, binding.body.paddingBottom)
        }

        return ViewHolder(binding)
    }

    /**
     * Caches the binding's views; only observed holds per-bind state.
     */
    class ViewHolder(binding: DetailsDescriptionBinding) : Presenter.ViewHolder(binding.root) {
        val titleLogo = binding.titleLogo
        val broadcastProgress: View = binding.broadcastProgress
        val broadcastProgressBar = binding.broadcastProgressBar
        val broadcastProgressBackground = binding.broadcastProgressBackground
        val resumeProgress: View = binding.resumeProgress
        val resumeProgressBar = binding.resumeProgressBar
        val resumeProgressBackground = binding.resumeProgressBackground
        val info: View = binding.info
        val broadcastNow = binding.broadcastNow
        val broadcastDate = binding.broadcastDate
        val broadcastStartTime = binding.broadcastStartTime
        val broadcastEndTime = binding.broadcastEndTime
        val broadcastChannel = binding.broadcastChannel
        val availability: View = binding.availability
        val availabilityLabel = binding.availabilityLabel
        val availabilityValue = binding.availabilityValue
        val ageRating = binding.ageRating
        val title = binding.title
        val metadata = binding.metadata
        val body = binding.body
        /** The LiveData that the current bind observes, so that the next bind or unbind stops them. */
        val observed = mutableListOf<LiveData<*>>()
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val vh = viewHolder as ViewHolder
        val asset = item as Asset

        // Reset
        removeObservers(vh)
        // With descriptionAboveButtons the logo starts hidden; only a logo URI found below makes
        // it visible again.
        setInvisible(vh.titleLogo, descriptionAboveButtons)
        vh.broadcastNow.text = ResourceUtils.getString(vh.view.context, "atv.now")

        if (asset.type == Asset.Type.Prg) {
            if (descriptionAboveButtons) {
                // Programmes use a 280x140 logo, while other asset types use 780x220.
                val uri = logo(asset, 280, 140)
                if (uri != null) {
                    vh.titleLogo.load(uri) {
                        crossfade(500)
                    }
                    // Layout params are changed only when the current size differs; before the
                    // first layout both are 0, so the first bind always sets them.
                    if (vh.titleLogo.width != 280 || vh.titleLogo.height != 140) {
                        val lp = vh.titleLogo.layoutParams
                        lp.width = 280
                        lp.height = 140
                        vh.titleLogo.requestLayout()
                    }
                    setVisible(vh.titleLogo, true)
                }
            }

            // PROGRAM

            setVisible(vh.broadcastStartTime,
                asset.formatBroadcastStartTime(settings.dateTimeLocaleFormatting)?.let {
                    // The start time is shown only when formatting returns a value. The let both
                    // sets the text and yields true, and a null result falls through to false.
                    vh.broadcastStartTime.text = ResourceUtils.getString(vh.view.context, R.string.details_info_broadcast_start_time, it)
                    true
                } ?: false
            )
            setVisible(vh.broadcastEndTime,
                asset.formatBroadcastEndTime(settings.dateTimeLocaleFormatting)?.let {
                    vh.broadcastEndTime.text = ResourceUtils.getString(vh.view.context, R.string.details_info_broadcast_end_time, it)
                    true
                } ?: false
            )

            // distinctUntilChanged returns a new LiveData on each bind, so it is recorded in
            // observed for removeObservers. Equal consecutive times do not re-run the observer.
            val timerLiveData = timer.distinctUntilChanged().also { vh.observed += it }
            timerLiveData.observe(viewLifecycleOwner) { dateTime ->
                val isBroadcast = asset.isBroadcast(dateTime)
                // availableTo is non-null only while the programme is in catch-up; it drives both
                // the availability row and the channel separator.
                val availableTo = if (asset.isCatchup(dateTime)) asset.formatAvailableTo(vh.view.context, settings.dateTimeLocaleFormatting) else null

                setVisible(vh.broadcastNow, isBroadcast)

                // The day line is shown only when the programme is not airing now and a day text
                // exists.
                setVisible(vh.broadcastDate,
                        !isBroadcast && asset.formatBroadcastDay(vh.view.context, settings.dateTimeLocaleFormatting, dateTime, true)?.let {
                            vh.broadcastDate.text = ResourceUtils.getString(vh.view.context, R.string.details_info_broadcast_date, it)
                            true
                        } ?: false
                )

                // Shift the start time while the NOW label is shown
                if ((isBroadcast && vh.broadcastStartTime.paddingStart != 16) || (!isBroadcast && vh.broadcastStartTime.paddingStart != 0)) {
                    // Start padding is 16 px while NOW is shown and 0 otherwise; the check above
                    // skips setPadding when the padding is already right.
                    vh.broadcastStartTime.setPadding(
                        if (!isBroadcast) 0 else 16,
                        vh.broadcastStartTime.paddingTop,
                        vh.broadcastStartTime.paddingRight,
                        vh.broadcastStartTime.paddingBottom
                    )
                }

                // The channel name is hidden in one-channel mode
                setVisible(vh.broadcastChannel,
                    !settings.oneChannelModeEnabled && asset.broadcastChannel?.let {
                        // The separator argument is filled only when the availability row follows
                        // on the same line; otherwise an empty string is passed.
                        val onLabel = ResourceUtils.getString(vh.view.context, "atv.on")
                        vh.broadcastChannel.text = ResourceUtils.getString(
                            vh.view.context,
                            R.string.details_info_broadcast_channel,
                            onLabel,
                            it,
                            if (availableTo != null) "\u00A0\u2219\u00A0" else ""
                        )
                        true
                    } ?: false
                )

                setVisible(vh.availability,
                    availableTo?.let {
                        // Spaces in the label become non-breaking spaces, so the label does not
                        // wrap between its words.
                        vh.availabilityLabel.text = ResourceUtils.getString(vh.view.context, R.string.details_info_availability_label).replace(" ", "\u00A0")
                        vh.availabilityValue.text = ResourceUtils.getString(vh.view.context, R.string.details_info_availability_value, it)
                        true
                    } ?: false
                )

                // Both bars follow the clock: the broadcast bar tracks the airing position, and
                // the resume bar is shown only while the time is known.
                updateBroadcastProgressBar(dateTime, asset, vh)
                updateResumeProgressBar(dateTime, asset, vh)
            }

            // Redraws the bars when currentAsset changes, using that latest asset rather than the
            // bound one. timer.value may still be null, in which case both helpers disable their
            // bars.
            currentAsset.distinctUntilChanged().also { vh.observed += it }.observe(viewLifecycleOwner) {
                updateBroadcastProgressBar(timer.value, it, vh)
                updateResumeProgressBar(timer.value, it, vh)
            }
        } else {
            // Other asset types

            // Hide broadcast sections
            setVisible(vh.broadcastProgress, false)
            // The info block is forced visible for non-programmes, with every broadcast part
            // inside it hidden.
            setVisible(vh.info, true)
            setVisible(vh.broadcastNow, false)
            setVisible(vh.broadcastDate, false)
            setVisible(vh.broadcastStartTime, false)
            setVisible(vh.broadcastEndTime, false)
            setVisible(vh.broadcastChannel, false)

            // Add a logo to title
            if (descriptionAboveButtons) {
                val uri = logo(asset, 780, 220)
                if (uri != null) {
                    vh.titleLogo.load(uri) {
                        crossfade(500)
                    }
                    if (vh.titleLogo.width != 780 || vh.titleLogo.height != 220) {
                        val lp = vh.titleLogo.layoutParams
                        lp.width = 780
                        lp.height = 220
                        vh.titleLogo.requestLayout()
                    }
                    setVisible(vh.titleLogo, true)
                }
            }

            // Formatted once per bind; only its visibility is decided per tick.
            val availableTo = asset.formatAvailableTo(vh.view.context, settings.dateTimeLocaleFormatting)
            if (availableTo != null) {
                vh.availabilityLabel.text = ResourceUtils.getString(vh.view.context, R.string.details_info_availability_label).replace(" ", "\u00A0")
                vh.availabilityValue.text = ResourceUtils.getString(vh.view.context, R.string.details_info_availability_value, availableTo)
            }

            val timerLiveData = timer.distinctUntilChanged().also { vh.observed += it }
            timerLiveData.observe(viewLifecycleOwner) { dateTime ->
                if (asset.isAvailable(dateTime) && availableTo != null) {
                    setVisible(vh.availability, true)

                    // Add gap
                    (vh.title.layoutParams as ConstraintLayout.LayoutParams).apply {
                        if (topMargin != 16) {
                            topMargin = 16
                            vh.title.layoutParams = this
                        }
                    }
                } else {
                    setVisible(vh.availability, false)

                    // Remove gap
                    (vh.title.layoutParams as ConstraintLayout.LayoutParams).apply {
                        if (topMargin != 0) {
                            topMargin = 0
                            vh.title.layoutParams = this
                        }
                    }
                }

                // Non-programmes have no broadcast bar; only the resume bar is refreshed.
                updateResumeProgressBar(dateTime, asset, vh)
            }

            // Same as the programme branch, but for the resume bar only.
            currentAsset.distinctUntilChanged().also { vh.observed += it }.observe(viewLifecycleOwner) {
                updateResumeProgressBar(timer.value, it, vh)
            }
        }

        vh.title.text = asset.formatTitle(vh.view.context)

        setVisible(vh.ageRating,
            asset.formatAgeRating()?.let {
                // The text is set only when formatAgeRating returns a value; null hides the label.
                vh.ageRating.text = it
                true
            } ?: false
        )
        try {
            // For Poland, ratings 0, 7, 12, 16 and 18 take a theme color, and any other value
            // keeps the current text color. None hides the label with GONE, overriding the
            // visibility set just above. Other countries leave the label as set.
            when (settings.ageRatingCountry) {
                AgeRatingCountry.Poland -> vh.ageRating.setTextColor(
                    when (asset.ageRating) {
                        0 -> ResourceUtils.getColor(context, R.attr.ageRating0Color)
                        7 -> ResourceUtils.getColor(context, R.attr.ageRating7Color)
                        12 -> ResourceUtils.getColor(context, R.attr.ageRating12Color)
                        16 -> ResourceUtils.getColor(context, R.attr.ageRating16Color)
                        18 -> ResourceUtils.getColor(context, R.attr.ageRating18Color)
                        else -> vh.ageRating.currentTextColor
                    }
                )
                AgeRatingCountry.None -> vh.ageRating.visibility = View.GONE
                else -> {}
            }
        } catch (e: Resources.NotFoundException) {
            // getColor throws when the theme lacks the attribute; setTextColor is then skipped,
            // and the label keeps its previous color.
            Timber.e("Age rating color - resource not found. Check if appropriate attribute has been provided with actual color in theme.")
            Timber.d(e)
        }

        // Metadata is rebuilt on each distinct tick, because it depends on the time and on the
        // view model's geolocation, buy and bought flags. A null result hides it.
        timer.distinctUntilChanged().also { vh.observed += it }.observe(viewLifecycleOwner) { dateTime ->
            setVisible(vh.metadata,
                asset.formatDetailsMetadata(
                    vh.view.context,
                    settings,
                    dateTime,
                    uiStateViewModel.isGeolocationRestrictedMessageVisible(asset),
                    asset.blackouted == true,
                    uiStateViewModel.isBuyActionVisible(asset),
                    uiStateViewModel.isPpvContentBoughtMessageVisible(asset)
                )?.let {
                    vh.metadata.text = it
                    true
                } ?: false
            )
        }

        setVisible(vh.body,
            asset.description?.let {
                // A null description hides the body.
                vh.body.text = it
                true
            } ?: false
        )

        // Limit the body to the lines that fit into the space left in the parent
        vh.body.doOnPreDraw {
            val body = it as TextView
            val parent = body.parent as View
            // Space from the body's top to the parent's bottom, plus the line spacing beyond the
            // text size. Example: parent height 400, top 100, lineHeight 30, textSize 24 gives 400
            // - 100 + 30 - 24 = 306.
            val availableHeight = parent.height - body.top + body.lineHeight - body.textSize.toInt()

            if (availableHeight < body.measuredHeight) {
                // Whole lines only, through integer division: with 306 available and no padding,
                // maxLines = 306 / 30 = 10. Nothing changes when the text already fits.
                body.maxLines = (availableHeight - body.paddingTop - body.paddingBottom) / body.lineHeight
            }

            Timber.d(
                "Body: top = %d, height = %d, availableHeight = %d, measuredHeight = %d, paddingTop = %d, paddingBottom = %d, lineHeight = %d, textSize = %f, maxLines = %d",
                body.top,
                parent.height,
                availableHeight,
                body.measuredHeight,
                body.paddingTop,
                body.paddingBottom,
                body.lineHeight,
                body.textSize,
                body.maxLines
            )
        }
    }

    /**
     * Detaches every observer of this bind, so the unbound holder stops receiving timer and asset
     * updates.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) = removeObservers(viewHolder as ViewHolder)

    private fun removeObservers(vh: ViewHolder) {
        // removeObservers(owner) drops all observers that this owner registered on each derived
        // LiveData; the list is then cleared so they are not removed twice.
        vh.observed.forEach { it.removeObservers(viewLifecycleOwner) }
        vh.observed.clear()
    }

    /**
     * A null time disables the bar with factor 0. Otherwise the bar is enabled only while the
     * programme is broadcasting, and a null factor also becomes 0.
     */
    private fun updateBroadcastProgressBar(dateTime: LocalDateTime?, asset: Asset, vh: ViewHolder) {
        val isEnabled = dateTime != null && asset.isBroadcast(dateTime)
        val progressFactor = dateTime?.let { asset.broadcastProgressFactor(it) }
            ?: 0f

        updateProgressBarPosition(isEnabled, progressFactor, vh.broadcastProgress, vh.broadcastProgressBar, vh.broadcastProgressBackground)
    }

    /**
     * Enabled only when the time is known and the view model allows watch progress. The factor
     * comes from the asset alone and does not depend on the time; null becomes 0.
     */
    private fun updateResumeProgressBar(dateTime: LocalDateTime?, asset: Asset, vh: ViewHolder) {
        val isEnabled = dateTime != null && uiStateViewModel.isWatchProgressVisible(asset)
        val progressFactor = asset.getWatchProgressFactor()
            ?: 0f

        updateProgressBarPosition(isEnabled, progressFactor, vh.resumeProgress, vh.resumeProgressBar, vh.resumeProgressBackground)
    }
}

package com.cyleza.igo.ui.androidtv.playback

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.clear
import com.google.android.exoplayer2.ExoPlayer
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import com.cyleza.igo.ui.androidtv.fragments.PinFragment
import com.cyleza.igo.ui.androidtv.viewmodels.AssetViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ParentalControlViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import timber.log.Timber

@AndroidEntryPoint
class PlaybackFragment : PlayerFragmentWrapper(), IFragmentWithBackgroundImage {
    lateinit var playbackProgressManager: PlaybackProgressManager
    private val args: PlaybackFragmentArgs by navArgs()
    private val assetViewModel by viewModels<AssetViewModel>()
    private val playbackViewModel by viewModels<PlaybackViewModel>()
    private val configurationViewModel by viewModels<ConfigurationViewModel>()
    private val uiStateViewModel by viewModels<UIStateViewModel>()
    private val userProfileViewModel by viewModels<UserProfileViewModel>()
    private val youboraViewModel by viewModels<YouboraViewModel>()
    private val parentalControlViewModel by viewModels<ParentalControlViewModel>()
    private var skipButton: Button? = null
    private var isPinConfirmed: Boolean = false
    private var backgroundImageView: ImageView? = null
    private lateinit var uiPlaybackStateListener: PlaybackStateListener

    var exoplayer: ExoPlayer? = null
        private set

    /**
     * Casts the base adapter and throws ClassCastException if it is another type.
     */
    val arrayAdapter: ArrayObjectAdapter
        get() = super.getAdapter() as ArrayObjectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate 0x%08X %s", hashCode(), LocalDateTime.now().toString())
        playerLogoUrl = configurationViewModel.settings.playerLogoUrl
        youboraViewModel.init(activity as? Activity)
        val context = requireContext()
        playbackProgressManager = PlaybackProgressManager(
            context,
            configurationViewModel.settings,
            uiStateViewModel,
            args.playbackMode
        )
        // Copied from the navigation args when the fragment is created.
        isPinConfirmed = args.pinConfirmed

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView 0x%08X", hashCode())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated 0x%08X", hashCode())
        super.onViewCreated(view, savedInstanceState)
        playbackViewModel.addPlaybackStateListener(uiPlaybackStateListener)

        skipButton = skipPopup.findViewById<Button>(R.id.skip_button)
        skipButton?.text = ResourceUtils.getString(requireContext(), "atv.skipIntro")
        // Only keys other than Center and Enter are handled, and only on ACTION_DOWN: any such
        // press shows the controls overlay. Returning false lets every key continue to normal
        // handling, so Center and Enter still click the button.
        skipButton?.setOnKeyListener { _, _, ev ->
            if (ev.keyCode != KeyEvent.KEYCODE_DPAD_CENTER && ev.keyCode != KeyEvent.KEYCODE_ENTER)
                if (ev.action == KeyEvent.ACTION_DOWN) {
                    showControlsOverlay(true)
                    // Switching auto-hide off and back on restarts the overlay's hide timer after
                    // it is shown.
                    isControlsOverlayAutoHideEnabled = false
                    isControlsOverlayAutoHideEnabled = true
                }
            false
        }

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        isUIControlsVisible.observe(viewLifecycleOwner) {
            if (it) {
                animateUpSkipButton()
            } else {
                animateDownSkipIntroButton()
            }
        }

        parentalControlViewModel.isPlaybackLimitExceeded.observe(viewLifecycleOwner) {
            if (it) {
                showPinForPlaybackLimit()
            }
        }

        // The background image is attached to the fourth ancestor of this fragment's view, and any
        // previous image is cleared.
        backgroundImageView =
            initBackgroundImageView(requireContext(), view.parent.parent.parent.parent)
        backgroundImageView?.clear()

        // The enter transition waits until startPostponedEnterTransition is called.
        postponeEnterTransition()
    }

    /**
     * The message is joined as "<limit message> <change message> <settings link>.". Confirming the
     * PIN resets the counter. Cancelling pops the back stack, which leaves playback.
     */
    private fun showPinForPlaybackLimit() {
        var message =
            ResourceUtils.getString(requireContext(), "atv.playbackLimitPinMessage") + " "
        message += ResourceUtils.getString(requireContext(), "atv.changePlaybackLimitMessage") +
                " " + ResourceUtils.getString(requireContext(), "atv.settingsPinLink") + "."
        val pinListener = object : PinFragment.IPinFragmentSelectListener {
            override fun onGoToNextChannel() {}
            override fun onPinConfirmed() {
                parentalControlViewModel.resetPlaybackLimitCounter()
            }

            override fun onCancel() {
                findNavController().popBackStack()
            }
        }
        uiStateViewModel.pushState(UIState.Pin(message, false, pinListener))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Timber.d("onViewStateRestored 0x%08X", hashCode())
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * Runs on the main thread because ExoPlayer is read from its application thread. A null player
     * gives 0. Division truncates, so 93,750 ms returns 93.
     */
    suspend fun getPlayerProgress() = lifecycleScope.async(Dispatchers.Main) {
        /** Content position is in milliseconds; returned in whole seconds */
        ((exoplayer?.contentPosition ?: 0L) / 1000L).toInt()
    }.await()
}

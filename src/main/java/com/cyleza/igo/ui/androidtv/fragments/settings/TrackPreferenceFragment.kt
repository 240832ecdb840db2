/*
 * Shows the available audio or subtitle tracks as a list of checkboxes, keeps exactly one of them
 * marked when a track is clicked, and writes that choice back both to the shared LiveData and to
 * the user profile. The creator passes in the track list, the track type and a menu-open flag.
 * onCreatePreferences builds the rows, and onResume moves focus to the selected track. A key
 * handler installed on MainActivity keeps focusedTrack in step with D-pad moves until onDestroy
 * removes it and clears the flag.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.cyleza.igo.data.model.MediaTrack
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.ui.androidtv.playback.PlaybackViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TrackPreferenceFragment(
    private val availableTracks: MutableLiveData<List<PlaybackViewModel.TrackModel>>,
    private val trackType: MediaTrack.Type,
    private val isTrackSelectionMenuOpened: MutableLiveData<Boolean>
) : Hilt_TrackPreferenceFragment() {
    private val userProfileViewModel: UserProfileViewModel by viewModels()

    /**
     * Index into availableTracks of the row that should hold focus. D-pad up and down move it, and
     * onResume resets it to the selected track.
     */
    private var focusedTrack = 0

    // While the track menu is on top of the back stack it consumes every key except
    // up/down moves that stay inside the list (those return null to fall through).
    private val additionalKeyDownProcessor: (keyCode: Int, keyEvent: KeyEvent) -> Boolean? = lambda@{ keyCode, _ ->

        val activity = this.activity
        val stackCount = activity?.supportFragmentManager?.backStackEntryCount ?: 0

        // Only the topmost back stack entry name is checked; when the menu is not on top, the
        // handler returns null and normal key handling applies.
        if (stackCount > 0 && activity?.supportFragmentManager?.getBackStackEntryAt(stackCount - 1)?.name == "TrackSettingsFragment") {
            return@lambda when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    activity?.supportFragmentManager?.popBackStack("TrackSettingsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    true
                }
                // Up on the first track, or down on the last, returns true and swallows the key so
                // focus stays in the list; with 3 tracks and focusedTrack 2, down is consumed.
                KeyEvent.KEYCODE_DPAD_UP ->
                    if (focusedTrack > 0) {
                        focusedTrack--
                        null
                    } else true
                KeyEvent.KEYCODE_DPAD_DOWN ->
                    if (focusedTrack + 1 < (availableTracks.value?.size ?: 0)) {
                        focusedTrack++
                        null
                    } else true
                else -> true
            }
        }

        return@lambda null
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The screen is built in code. Track types other than audio and text get an empty title.
        val ps = preferenceManager.createPreferenceScreen(requireContext())
        ps.title = when (trackType) {
            MediaTrack.Type.Audio -> ResourceUtils.getString(
                requireContext(),
                "atv.audioHeader"
            )

            MediaTrack.Type.Text -> ResourceUtils.getString(
                requireContext(),
                "atv.subtitle"
            )

            else -> ""
        }
        ps.summary = null
        preferenceScreen = ps
        val prefCategory = PreferenceCategory(requireContext())
        prefCategory.isPersistent = false
        preferenceScreen.addPreference(prefCategory)
        availableTracks.value?.forEach {
            val checkBoxPreference = CheckBoxPreference(requireContext())
            checkBoxPreference.title = it.name
            // The key holds the track's index as text, and onPreferenceTreeClick parses it back
            // with toInt, so it must stay numeric.
            checkBoxPreference.key = it.index.toString()
            checkBoxPreference.isPersistent = false
            checkBoxPreference.isChecked = it.isSelected
            checkBoxPreference.isIconSpaceReserved = false
            prefCategory.addPreference(checkBoxPreference)
        }
    }

    /**
     * The handler is registered here and cleared in onDestroy, so it lives exactly as long as this
     * fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.additionalOnKeyDownProcessor = additionalKeyDownProcessor
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.additionalOnKeyDownProcessor = null
        // Resetting the shared flag tells the owner the menu is closed.
        isTrackSelectionMenuOpened.value = false
    }

    // Adapter position 0 is the category, so tracks start at position 1.
    private fun focusOnSelectedItem(fragment: TrackPreferenceFragment) {
        // Only attached children are searched, so a row that is not laid out yet gets no focus.
        val selectedTrack = fragment.focusedTrack + 1
        fragment.listView.children
            .filter { child ->
                child.let { fragment.listView.getChildAdapterPosition(it) } == selectedTrack
            }
            .forEach { it.requestFocus() }
    }

    override fun onResume() {
        super.onResume()


        // A null list or no selected track both give -1, which falls back to 0.
        focusedTrack = availableTracks.value?.indexOfFirst { it.isSelected } ?: -1
        if (focusedTrack < 0)
            focusedTrack = 0

        lifecycleScope.launch {
            focusOnSelectedItem(this@TrackPreferenceFragment)
            val fragment = this@TrackPreferenceFragment
            // This listener runs once, on the first scroll after scrollToPosition below, and
            // retries focus now that the target row may be attached; then it removes itself.
            listView.setOnScrollChangeListener { _, _, _, _, _ ->
                focusOnSelectedItem(fragment)
                fragment.listView.setOnScrollChangeListener(null)
            }

            val maxVisibleItems = 4
            val track = fragment.focusedTrack

            fragment.availableTracks.value?.let { tracks ->
                val itemsCount = tracks.size
                // With 10 tracks and track 2, 10 > 6 holds and the list scrolls to adapter
                // position 7; with 5 tracks it scrolls to position 5, the last track row.
                if (itemsCount > track + maxVisibleItems) {
                    fragment.listView.scrollToPosition(track + maxVisibleItems + 1)
                } else {
                    fragment.listView.scrollToPosition(itemsCount)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing pops the "TrackSettingsFragment" entry and everything above it, closing the
        // menu.
        requireActivity().supportFragmentManager.popBackStack(
            "TrackSettingsFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val tracks = availableTracks.value
        val selectedItemIndex = preference.key.toInt()
        tracks?.forEach {
            // The objects are changed in place, then the list is reassigned so LiveData observers
            // are notified.
            it.isSelected = it.index == selectedItemIndex
        }
        tracks?.let { availableTracks.value = it }
        // first needs a track whose index equals the clicked key; if none matches it throws.
        tracks?.let { updateOnServer(it.first { track -> track.isSelected }) }
        requireActivity().supportFragmentManager.popBackStack(
            "TrackSettingsFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        return true
    }

    private fun updateOnServer(selectedTrack: PlaybackViewModel.TrackModel) {
        val attributes = mutableMapOf<String, Any?>()
        if (trackType == MediaTrack.Type.Audio) {
            attributes["User_PreferredAudioLanguage"] =
                selectedTrack.language
            attributes["User_PreferredAudioSubType"] = selectedTrack.subtype
        } else if (trackType == MediaTrack.Type.Text) {
            // For text tracks, index 0 is stored as captions disabled.
            attributes["User_CaptionsDisabled"] = (selectedTrack.index == 0)
            attributes["User_PreferredCaptionsLanguage"] =
                selectedTrack.language
            attributes["User_PreferredCaptionsSubType"] = selectedTrack.subtype
        }
        // Other track types leave the map empty, so nothing is sent.
        if (attributes.isNotEmpty()) {
            userProfileViewModel.updateAttributes(attributes)
        }
    }
}

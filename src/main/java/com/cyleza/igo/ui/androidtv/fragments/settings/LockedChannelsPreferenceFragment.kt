/*
 * Shows the channels returned by the EPG view model as checkboxes, ticks the ones the user profile
 * already locks, and saves the ticked channels' codenames when back is pressed.
 * onCreatePreferences builds the screen and fills it asynchronously. Checkbox clicks update
 * channelsMenuEntries, and the key processor reads that list when it saves. The processor is
 * attached to MainActivity in onCreate and detached in onDestroy. It acts only while the top back
 * stack entry is named "RestrictionSettingsFragment", and it returns to the restrictions menu by
 * writing to the currentMenu passed to the constructor.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.ui.androidtv.viewmodels.EpgViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class LockedChannelsPreferenceFragment (
    private val currentMenu: MutableLiveData<String>
) : Hilt_LockedChannelsPreferenceFragment() {

    companion object {
        const val CHANNEL_PREFERENCE_PREFIX = "lockedChannelsPreference_"
        const val FRAGMENT_TAG = "preference.LockedChannelsPreferenceFragment.FRAGMENT_LOCKED_CHANNELS"
    }

    /**
     * One entry per channel. key is matched against the checkbox keys, isSelected is mutable so
     * clicks can change it, and channelCodename is the value that gets saved.
     */
    data class PreferenceMenuEntry(
        val index: Int,
        val title: String,
        val key: String,
        var isSelected : Boolean,
        val channelCodename: String
    )

    private var channelsMenuEntries = listOf<PreferenceMenuEntry>()
    private val userProfileViewModel: UserProfileViewModel by viewModels()
    private val epgViewModel: EpgViewModel by viewModels()
    /**
     * Index of the highlighted row, kept within 0 until channelsMenuEntries.size by the DPAD
     * cases.
     */
    private var focusedEntry = 0

    // function used to process the activity arrow events
    private val additionalKeyDownProcessor: (Int, KeyEvent) -> Boolean? = processor@{ keyCode: Int, event: KeyEvent ->
        var handled: Boolean? = null
        // Returns null when the top entry is not RestrictionSettingsFragment or when a DPAD move
        // stays in range. Otherwise it returns true.
        val historySize = activity?.supportFragmentManager?.backStackEntryCount ?: 0
        if(historySize > 0) {
            val previousState = activity?.supportFragmentManager?.getBackStackEntryAt(historySize - 1)?.name
            if (previousState == "RestrictionSettingsFragment") {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // move the selection down while it stays within the list
                        if (focusedEntry + 1 < channelsMenuEntries.size) {
                            focusedEntry++
                            return@processor null
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // move the selection up while it stays within the list
                        if (focusedEntry > 0) {
                            focusedEntry--
                            return@processor null
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_CENTER -> {
                        // nothing to do, the preference fragment will process this event
                        return@processor null
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        // save the selection and return to the restrictions menu
                        userProfileViewModel.setLockedChannels(channelsMenuEntries.filter { it.isSelected }.map { it.channelCodename })
                        currentMenu.value = "preference.RestrictionsPreferenceFragment.FRAGMENT_RESTRICTIONS"
                    }
                }
                // Reached for BACK, for DPAD presses at either end of the list, and for any other
                // key, so all of those are reported as handled.
                handled = true
            }

        }
        handled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.additionalOnKeyDownProcessor = additionalKeyDownProcessor
    }

    override fun onResume() {
        super.onResume()
        view?.requestFocus()
    }

    /**
     * Detaches the processor so the activity stops calling into this fragment after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.additionalOnKeyDownProcessor = null
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
        preferenceScreen.title = ResourceUtils.getString(requireContext(), "atv.lockedChannels")
        preferenceScreen.summary = ResourceUtils.getString(requireContext(), "atv.lockedChannelslFormIntroduction")
        setPreferenceScreen(preferenceScreen)

        val category = PreferenceCategory(requireContext())
        // Neither the category nor the checkboxes persist, so the selection lives only in
        // channelsMenuEntries until BACK saves it.
        category.isPersistent = false
        preferenceScreen.addPreference(category)

        lifecycleScope.launch {
            // first() takes only the current emission, so changes made to the locked channels
            // after this point do not update the list.
            val lockedChannelIds = userProfileViewModel.lockedChannels().first().map {channel -> channel.id}
            val result = epgViewModel.getAvailableChannels(false)
            // On failure no checkboxes are added and channelsMenuEntries stays empty.
            if(result is Result.Failure) return@launch
            val channels = if(result is Result.Success) result.value else emptyList()

            // Each key is the prefix plus the channel id; for example, id 42 gives
            // "lockedChannelsPreference_42".
            channelsMenuEntries = channels.mapIndexed {
                index, channel -> PreferenceMenuEntry(index,
                channel.title ?: "",
                "$CHANNEL_PREFERENCE_PREFIX${channel.id}",
                lockedChannelIds.contains(channel.id),
                channel.codename)
            }
            channelsMenuEntries.forEach {
                val preference = CheckBoxPreference(requireContext()).apply {
                    title = it.title
                    key = it.key
                    isPersistent = false
                    isIconSpaceReserved = false
                    isChecked = it.isSelected
                }
                category.addPreference(preference)
            }
        }
        view?.requestFocus()
    }

    override fun onPause() {
        super.onPause()
        // Pops every entry down to and including the one named "RestrictionSettingsFragment".
        requireActivity().supportFragmentManager.popBackStack("RestrictionSettingsFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE)}

    override fun onPreferenceTreeClick(preference: Preference): Boolean{
        (preference as? CheckBoxPreference)?.let {
            // first throws if no entry has this key. Every checkbox key is built from an entry, so
            // each one has a match. Returning true marks the click as consumed.
            channelsMenuEntries.first {menuEntry -> menuEntry.key == it.key}.isSelected = it.isChecked
        }
        return true
    }

}

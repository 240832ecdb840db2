/*
 * Builds an Android TV settings screen of restriction entries (parental control, playback limit,
 * locked channels). Each entry appears only when the matching parental-control setting allows it,
 * and a click writes the entry's key into the caller's currentMenu LiveData. onCreatePreferences
 * makes one category, then launches coroutines that fill the entries, stream locked channels into
 * that entry's summary, and refresh the age summary again after one second. While the fragment
 * exists, a key handler set on MainActivity tracks the focused entry for D-pad moves and pops the
 * "RestrictionSettingsFragment" back stack entry on Back, as onPause does too.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceScreen
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.ui.androidtv.viewmodels.ParentalControlViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RestrictionsPreferenceFragment(private val currentMenu: MutableLiveData<String>): Hilt_RestrictionsPreferenceFragment() {

    companion object {
        const val FRAGMENT_TAG = "preference.RestrictionsPreferenceFragment.FRAGMENT_RESTRICTIONS"
        const val playbackLimitPreferenceKey = "playbackLimitPreference"
        const val parentalControlPreferenceKey = "parentalControlPreference"
        const val lockedChannelsPreferenceKey = "lockedChannelsPreference"

        /**
         * At most this many channel titles go into the locked-channels summary; if the list is
         * longer, "..." is appended.
         */
        const val numOfChannelsOnSummary = 6
    }

    /**
     * index sets display order (0 parental control, 1 playback limit, 2 locked channels) because
     * entries are sorted by it before they become preferences.
     */
    data class SettingsDrawerMenuEntry(val index: Int, val title: String, val summary: String, val key: String)

    private val userProfileViewModel: UserProfileViewModel by viewModels()
    private val parentalControlViewModel: ParentalControlViewModel by viewModels()

    lateinit var menuPreferenceCategory: PreferenceCategory

    private var menuEntries: List<SettingsDrawerMenuEntry> = listOf()
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Returns true to consume a key and null to leave it to default handling. It only acts when
     * the top back stack entry is named "RestrictionSettingsFragment".
     */
    private val additionalKeyDownProcessor: ((Int, KeyEvent?) -> Boolean?)  = { keyCode, event ->
        var handled: Boolean? = null
        val fragmentManager = activity?.supportFragmentManager
        val backStackEntryCount = fragmentManager?.backStackEntryCount ?: 0
        if (backStackEntryCount > 0) {
            val fragmentName =
                activity?.supportFragmentManager?.getBackStackEntryAt(backStackEntryCount-1)
                    ?.name
            if (fragmentName == "RestrictionSettingsFragment") {
                handled = true
                when(event?.keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // focusedEntry stays within 0..size-1. With three entries and focus on
                        // index 2, Down stays handled=true and is consumed, so focus cannot leave
                        // the list.
                        if (focusedEntry + 1 < menuEntries.size) {
                            focusedEntry += 1
                            // leave the focus move to the default key handling
                            handled = null
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (focusedEntry > 0) {
                            focusedEntry -= 1
                            handled = null
                        }
                    }
                    // Back removes the named entry and everything above it, and the key is
                    // consumed.
                    KeyEvent.KEYCODE_BACK -> {
                        activity?.supportFragmentManager?.popBackStack("RestrictionSettingsFragment", POP_BACK_STACK_INCLUSIVE)
                    }
                }
            }
        }
        handled
    }

    /**
     * The lambda above reads this property only when it runs, so declaring it later is fine. It
     * must track the default focus moves, because only up/down within bounds update it.
     */
    private var focusedEntry: Int = 0

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        sharedPreferences = context?.getSharedPreferences("com.cyleza.igo.preferences", Context.MODE_PRIVATE)

        val prefScreen: PreferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
        prefScreen.title = ResourceUtils.getString(requireContext(), "atv.restrictions")
        preferenceScreen = prefScreen

        menuPreferenceCategory = PreferenceCategory(requireContext())
        menuPreferenceCategory.isPersistent = false
        preferenceScreen.addPreference(menuPreferenceCategory)

        lifecycleScope.launch {
            val preferences = mutableListOf<SettingsDrawerMenuEntry>()

            // The summary starts empty and is filled later by refreshAgeRestrictionSummary.
            if (parentalControlViewModel.settings.ageRatingRestrictionEnabled) {
                val parentalControlSummaryString = ""
                val title = ResourceUtils.getString(requireContext(),"atv.parentalControl")
                preferences.add(SettingsDrawerMenuEntry(0,title, parentalControlSummaryString, parentalControlPreferenceKey))
            }

            if (parentalControlViewModel.settings.watchTimeLimitsEnabled) {
                val pl = sharedPreferences?.getLong("PlaybackLimitSeconds",-1)

                // The stored value is seconds, shown as whole minutes using integer division: 150
                // becomes "2 minutes". A missing key returns the -1 default, which shows as
                // unlimited, as does having no SharedPreferences.
                val playbackSummaryString = if (pl != null && pl != -1L) {
                    "${pl
                        .div(60)} ${ResourceUtils.getString(requireContext(),"atv.minutes")}"
                } else {
                    ResourceUtils.getString(requireContext(), "atv.unlimited")
                }
                val title = ResourceUtils.getString(requireContext(), "atv.playbackLimit")
                preferences.add(SettingsDrawerMenuEntry(1,title, playbackSummaryString, playbackLimitPreferenceKey))
            }

            if (!parentalControlViewModel.settings.oneChannelModeEnabled
                && (parentalControlViewModel.settings.isTvGuideEnabled || parentalControlViewModel.settings.isNowOnTvEnabled)) {
                val lockedChannelsSummaryString = ""
                val title = ResourceUtils.getString(requireContext(), "atv.lockedChannels")
                preferences.add(SettingsDrawerMenuEntry(2,title, lockedChannelsSummaryString, lockedChannelsPreferenceKey))
            }

            // menuEntries is replaced as a whole so the key handler's size bound matches the
            // entries added here.
            preferences.toList().also {
                menuEntries = it
            }

            menuEntries.sortedBy { it.index }.forEach {
                val pref = Preference(requireContext()).apply {
                    this.title = it.title
                    this.key = it.key
                    this.summary = it.summary
                    isPersistent = false
                    isIconSpaceReserved = false
                }
                menuPreferenceCategory.addPreference(pref)
            }
        }

        refreshAgeRestrictionSummary()

        lifecycleScope.launch {
            val lockedAssetsFlow = userProfileViewModel.lockedChannels()
            lockedAssetsFlow.collectLatest { assetsList ->
                var summaryString = ""
                // Two titles A and B build "A, B, ", and cutting at the last comma leaves "A, B".
                // An empty list gives an empty summary, since substringBeforeLast returns the
                // whole string when no comma exists.
                assetsList.take(numOfChannelsOnSummary)
                    .forEach { summaryString += "${it.title}, "}
                summaryString = summaryString.substringBeforeLast(",")
                if(assetsList.size > numOfChannelsOnSummary)
                    summaryString += "..."
                // The safe call skips the update when the locked-channels entry was not added.
                // collectLatest re-runs this for every new list.
                menuPreferenceCategory.findPreference<Preference>(lockedChannelsPreferenceKey)?.summary = summaryString
            }
        }

        // A second refresh after one second covers an age attribute or entry that was not ready at
        // the first call.
        lifecycleScope.launch {
            delay(1000)
            refreshAgeRestrictionSummary()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast installs the handler only when the host is MainActivity. onDestroy clears
        // it the same way.
        val mainActivity = activity as? MainActivity
        mainActivity?.additionalOnKeyDownProcessor = additionalKeyDownProcessor
    }

    override fun onDestroy() {
        super.onDestroy()
        val mainActivity = activity as? MainActivity
        mainActivity?.additionalOnKeyDownProcessor = null
    }
    override fun onResume() {
        super.onResume()
        view?.requestFocus()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen removes its back stack entry and everything above it, so returning
        // does not restore this menu.
        requireActivity().supportFragmentManager.popBackStack("RestrictionSettingsFragment", POP_BACK_STACK_INCLUSIVE)
    }


    /**
     * Always returns true, so clicks are consumed even for unknown keys, which change nothing.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when(preference.key) {
            lockedChannelsPreferenceKey -> {
                currentMenu.value = lockedChannelsPreferenceKey
            }
            parentalControlPreferenceKey -> {
                currentMenu.value = parentalControlPreferenceKey
            }
            playbackLimitPreferenceKey -> currentMenu.value = playbackLimitPreferenceKey
        }
        return true
    }

    private fun refreshAgeRestrictionSummary() {
        // The attribute must be a Double. Any other type, or no value, gives null and an "off"
        // summary. A value of 12.0 shows as "on, 12", and fractions are truncated toward zero by
        // toInt.
        val maxAge = (userProfileViewModel.attribute("User_ParentalControlMaxAge") as? Double?)?.toInt()
        val summary = if (maxAge != null) {
            "${ResourceUtils.getString(requireContext(),"atv.statusOn")}, $maxAge ${ResourceUtils.getString(requireContext(),"atv.ageDescription")}"
        } else {
            "${ResourceUtils.getString(requireContext(),"atv.statusOff")}"
        }
        menuPreferenceCategory.findPreference<Preference>(parentalControlPreferenceKey)?.summary = summary
    }
}

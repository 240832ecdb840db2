/*
 * Builds a TV preference screen where the user turns parental control on or off and picks one
 * maximum age from the configured limits, then sends the choice to the user profile view model.
 * onCreatePreferences reads the stored age and builds one category for the switch and one for the
 * age checkboxes. onPreferenceTreeClick keeps ageLimitMenuEntries, the checkboxes and
 * selectedAgeLimit in step. From onCreate to onDestroy, a MainActivity host routes key presses to
 * this fragment's processor, which tracks D-pad focus and, on back, saves the choice and writes
 * currentMenu. onResume scrolls to and focuses the selected row, and onPause pops the restriction
 * settings entry.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * currentMenu receives the restrictions fragment tag when a limit is chosen or back is pressed.
 */
@AndroidEntryPoint
class AgeLimitPreferenceFragment(
    private val currentMenu: MutableLiveData<String>
) : Hilt_AgeLimitPreferenceFragment() {
    companion object {
        const val FRAGMENT_TAG = "preference.AgeLimitPreferenceFragment.FRAGMENT_AGE_LIMIT"
    }

    private val userProfileViewModel: UserProfileViewModel by viewModels()
    private val configurationViewModel: ConfigurationViewModel by activityViewModels()

    /**
     * True when a stored max age exists or the switch is on; it gates D-pad down and chooses which
     * row gets focus.
     */
    private var parentalControlEnabled = false
    /**
     * Null means parental control is off; this value is what updateOnServer sends.
     */
    private var selectedAgeLimit: Int? = null

    private lateinit var preferenceCategoryAge: PreferenceCategory
    /**
     * One entry per configured limit, in the configured order; their isSelected flags decide which
     * checkbox is checked.
     */
    private var ageLimitMenuEntries = listOf<PreferenceMenuEntry>()

    /**
     * Index of the focused entry; D-pad up can take it to -1, as it decrements while the value is
     * still 0 or more.
     */
    private var focusedEntry = 0

    /**
     * Processes the onKeyDown event of this fragment. While the restriction settings are on top of
     * the back stack, it returns `null` when the focus moved up or down within the list and `true`
     * for any other key. It returns `null` otherwise.
     */
    private val additionalKeyDownProcessor: (Int, KeyEvent) -> Boolean? = keyDownProcessor@{
        // Returns null to let the key pass on and true to consume it; it only acts while the top
        // back stack entry is named "RestrictionSettingsFragment".
        keyCode: Int, keyEvent: KeyEvent ->
        if ((activity?.supportFragmentManager?.backStackEntryCount ?: 0) > 0) {
            // Reads the name of the newest back stack entry, which is at index count minus one.
            if (activity?.supportFragmentManager?.getBackStackEntryAt(
                    (activity?.supportFragmentManager?.backStackEntryCount ?: 1) - 1
                )?.name == "RestrictionSettingsFragment"
            ) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // From 0 it moves to -1 and still passes the key on; at -1 a further up
                        // press is consumed.
                        if (focusedEntry >= 0) {
                            focusedEntry--
                            return@keyDownProcessor null
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // With three limits and focusedEntry 2, 3 < 3 fails, so the key is
                        // consumed and focus stays on the last row.
                        if (parentalControlEnabled && focusedEntry + 1 < ageLimitMenuEntries.size) {
                            focusedEntry++
                            return@keyDownProcessor null
                        }
                    }
                    KeyEvent.KEYCODE_BACK -> {
                        // Saves before leaving, so a null selectedAgeLimit, set when the switch is
                        // off, is sent as well.
                        updateOnServer()
                        currentMenu.value = "preference.RestrictionsPreferenceFragment.FRAGMENT_RESTRICTIONS"
                    }
                }
                // Reached for back and for up or down presses at either edge, so the key is
                // consumed.
                return@keyDownProcessor true
            }
        }
        return@keyDownProcessor null
    }

    /**
     * The processor is set here and cleared in onDestroy, so it only runs while this fragment
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.additionalOnKeyDownProcessor = additionalKeyDownProcessor
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.additionalOnKeyDownProcessor = null
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The attribute is only used when it is a Double, truncated to Int; any other value leaves
        // the limit null, so control starts off.
        this.selectedAgeLimit = (userProfileViewModel.attribute("User_ParentalControlMaxAge") as? Double)?.toInt()
        this.parentalControlEnabled = this.selectedAgeLimit != null

        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext()).apply {
            this.title = ResourceUtils.getString(requireContext(), "atv.parentalControl")
            this.summary = ResourceUtils.getString(requireContext(), "atv.parentalControlFormIntroduction")
        }
        // With limits [6, 12, 16] and a stored 12.0, the entry keyed
        // "User_ParentalControlMaxAge_12" starts selected; null limits give an empty list.
        ageLimitMenuEntries = configurationViewModel.settings.parentalControlAvailableLimits?.mapIndexed { _index, limit ->
            return@mapIndexed PreferenceMenuEntry(
                index = _index,
                title = "$limit ${ResourceUtils.getString(requireContext(), "atv.ageDescription")}",
                key = "User_ParentalControlMaxAge_$limit",
                isSelected = selectedAgeLimit == limit,
                value = limit
            )
        } ?: listOf()

        // The switch key "ParentalControlEnabled" is the key onPreferenceTreeClick matches to
        // toggle control.
        PreferenceCategory(requireContext()).apply {
            this.isPersistent = false
            preferenceScreen.addPreference(this)

            SwitchPreference(requireContext()).apply {
                this.title = ResourceUtils.getFormattedString(
                    requireContext(),
                    "atv.parentalControlOnOff",
                    mapOf("status" to ResourceUtils.getString(
                        requireContext(),
                        if (parentalControlEnabled) "atv.statusOn" else "atv.statusOff"
                    ))
                )
                this.key = "ParentalControlEnabled"
                this.isIconSpaceReserved = false
                this.isPersistent = false
                this.isChecked = parentalControlEnabled
            }.let {
                this.addPreference(it)
            }
        }

        // The age category is disabled while control is off and is kept so the click handler can
        // enable it and update its checkboxes.
        PreferenceCategory(requireContext()).apply {
            this.isPersistent = false
            this.isEnabled = parentalControlEnabled
            preferenceScreen.addPreference(this)
            preferenceCategoryAge = this
        }.let {
            // Each checkbox key equals its entry key, so a click maps back to its entry by key.
            for (entry in ageLimitMenuEntries) {
                CheckBoxPreference(requireContext()).apply {
                    this.title = entry.title
                    this.key = entry.key
                    this.isPersistent = false
                    this.isIconSpaceReserved = false
                    this.isChecked = entry.isSelected
                }.let { checkBoxPreference ->
                    it.addPreference(checkBoxPreference)
                }
            }
        }
    }

    /**
     * Every click is reported as handled by returning true.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when(preference.key) {
            "ParentalControlEnabled" -> {
                // Reads the switch's current checked state; a preference that is not a switch
                // counts as off.
                this.parentalControlEnabled = (preference as? SwitchPreference)?.isChecked ?: false
                preferenceCategoryAge.isEnabled = this.parentalControlEnabled
                preference.title = ResourceUtils.getFormattedString(
                    requireContext(),
                    "atv.parentalControlOnOff",
                    mapOf("status" to ResourceUtils.getString(
                        requireContext(),
                        if (parentalControlEnabled) "atv.statusOn" else "atv.statusOff"
                    ))
                )
                if (this.parentalControlEnabled) {
                    // Select default
                    if (this.ageLimitMenuEntries.all { it.isSelected == false }) {
                        val limit = configurationViewModel.settings.parentalControlDefault
                        ageLimitMenuEntries.first { it.value == limit }.isSelected = true
                    }

                    // Copies each entry's isSelected onto the checkbox with the same key.
                    for (i in 0 until preferenceCategoryAge.preferenceCount) {
                        (preferenceCategoryAge.getPreference(i) as? CheckBoxPreference)?.let { c ->
                            c.isChecked = ageLimitMenuEntries.first { e -> e.key == c.key }.isSelected
                        }
                    }
                    // Turning off leaves isSelected flags as they are, so turning back on restores
                    // the previous choice here.
                    this.selectedAgeLimit = ageLimitMenuEntries.first { it.isSelected }.value
                } else {
                    // Toggling only changes local state; the server is updated on back or when a
                    // limit is clicked.
                    this.selectedAgeLimit = null
                }
            }
            else -> {
                // Selecting one limit deselects all other entries, so at most one entry stays
                // selected.
                if (preference.key.contains("User_ParentalControlMaxAge")) {
                    this.selectedAgeLimit = ageLimitMenuEntries.first { it.key == preference.key }.value
                    ageLimitMenuEntries.forEach {
                            e -> e.isSelected = e.key == preference.key
                    }
                    currentMenu.value = "preference.RestrictionsPreferenceFragment.FRAGMENT_RESTRICTIONS"
                    updateOnServer()
                }
            }
        }
        return true
    }

    private fun updateOnServer() {
        // Sends a single attribute, with a null value when control is off.
        val attributes = mutableMapOf<String, Any?>()
        attributes["User_ParentalControlMaxAge"] = this.selectedAgeLimit
        userProfileViewModel.updateAttributes(attributes)
    }

    override fun onResume() {
        super.onResume()
        // indexOfFirst gives -1 when nothing is selected, which is raised to 0.
        focusedEntry = ageLimitMenuEntries.indexOfFirst { it.isSelected }.coerceAtLeast(0)

        // Target adapter position is 1 (the switch) when off, else focusedEntry + 3, past the two
        // category rows and the switch; focusedEntry 2 gives position 5.
        val focusOnSelectedItem = {
            listView.children.forEach { entryView ->
                if (listView.getChildAdapterPosition(entryView) == (if (!parentalControlEnabled) 1 else focusedEntry + 3)) {
                    entryView.requestFocus()
                }
            }
        }

        // Only attached child views are searched, so focus is tried now and retried once after the
        // scroll that brings the target into view; the listener then removes itself.
        lifecycleScope.launch {
            focusOnSelectedItem()
            listView.setOnScrollChangeListener { _, _, _, _, _ ->
                focusOnSelectedItem()
                listView.setOnScrollChangeListener(null)
            }
            listView.scrollToPosition(if (!parentalControlEnabled) 1 else focusedEntry + 3)
        }
    }

    override fun onPause() {
        super.onPause()
        // Close the restriction settings when this fragment is paused.
        requireActivity().supportFragmentManager.popBackStack("RestrictionSettingsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * isSelected is mutable, as clicks change which entry is selected.
     */
    data class PreferenceMenuEntry(val index: Int, val title: String, val key: String, var isSelected: Boolean, val value: Int)
}

/*
 * Shows a Leanback checklist with one checkbox per option, keyed by its index, and reports the
 * clicked index through onClicked before popping the "LanguageSettingsFragment" back stack entry.
 * From onCreate to onDestroy it installs a key processor on MainActivity that tracks focusedOption
 * as the D-pad moves and swallows other keys while that entry is on top. onResume restores focus
 * to the checked option.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.leanback.app.LeanbackPreferenceFragmentCompatEx
import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.cyleza.igo.ui.androidtv.MainActivity
import kotlinx.coroutines.launch

class LanguagePreferenceFragment(private val title: String, private val options: List<LanguageSettingsFragment.SettingOption>, private val onClicked: (Int) -> Unit) : LeanbackPreferenceFragmentCompatEx() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())

        preferenceScreen.title = title

        val category = PreferenceCategory(requireContext())
        category.isPersistent = false
        preferenceScreen.addPreference(category)

        options.withIndex().forEach {
            val preference = CheckBoxPreference(requireContext())
            preference.title = it.value.displayName
            // The index is stored as the key so onPreferenceTreeClick can turn it back into a
            // position with toInt.
            preference.key = it.index.toString()
            preference.isPersistent = false
            preference.isChecked = it.value.isChecked
            preference.isIconSpaceReserved = false
            category.addPreference(preference)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.additionalOnKeyDownProcessor = additionalKeyDownProcessor
    }

    override fun onResume() {
        super.onResume()
        // indexOfFirst returns -1 when no option is checked, so focus falls back to the first
        // option.
        val selected = options.indexOfFirst { it.isChecked }
        focusedOption = selected
        if (selected < 0)
            focusedOption = 0
        fun focusOnSelectedItem(fragment: LanguagePreferenceFragment) {
            fragment.listView.children.forEach {
                // Adapter position 0 is the category header, so option n sits at position n + 1;
                // for example, focusedOption 2 matches child position 3.
                if (listView.getChildAdapterPosition(it) == fragment.focusedOption + 1) {
                    it.requestFocus()
                }
            }
        }
        lifecycleScope.launch {
            focusOnSelectedItem(this@LanguagePreferenceFragment)

            // HACK: refocus the selected item once after the scroll below
            this@LanguagePreferenceFragment.listView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                focusOnSelectedItem(this@LanguagePreferenceFragment)
                // The listener removes itself, so the refocus runs only on the first scroll event.
                this@LanguagePreferenceFragment.listView.setOnScrollChangeListener(null)
            }
            // Scrolls a few rows past the focused item so it is laid out and can take focus. With
            // 10 options and focusedOption 3, 10 > 7, so it scrolls to 8. With focusedOption 7, it
            // scrolls to 10, the last option's adapter position.
            if (options.size > focusedOption + 4)
                this@LanguagePreferenceFragment.listView.scrollToPosition(focusedOption + 5)
            else
                this@LanguagePreferenceFragment.listView.scrollToPosition(options.size)
        }
    }

    override fun onPause() {
        super.onPause()
        // closing "LanguageSettingsFragment" fragment
        requireActivity().supportFragmentManager.popBackStack("LanguageSettingsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onDestroy() {
        (activity as? MainActivity)?.additionalOnKeyDownProcessor = null
        super.onDestroy()
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        onClicked(preference.key.toInt())
        // closing "LanguageSettingsFragment" fragment
        requireActivity().supportFragmentManager.popBackStack("LanguageSettingsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        return true
    }

    /**
     * Index of the option believed to hold focus, set in onResume and moved by the key processor.
     */
    private var focusedOption = 0

    // Consumes keys while this screen is on top; focus moves are left unhandled (null) for the list
    private val additionalKeyDownProcessor: (Int, KeyEvent?) -> Boolean? = { keycode, event ->
        var handled: Boolean? = null
        if ((activity?.supportFragmentManager?.backStackEntryCount ?: 0) > 0 && activity?.supportFragmentManager?.getBackStackEntryAt((activity?.supportFragmentManager?.backStackEntryCount ?: 0) - 1)?.name == "LanguageSettingsFragment") {
            // While the settings entry is on top, every key is consumed by default. Returning null
            // lets the list handle the move.
            handled = true
            when (event?.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    activity?.supportFragmentManager?.popBackStack("LanguageSettingsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // At the first option, UP stays consumed, so focus cannot leave the list
                    // upward.
                    if (focusedOption > 0) {
                        focusedOption--
                        handled = null
                    }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // At the last option, DOWN stays consumed in the same way.
                    if (focusedOption + 1 < options.size) {
                        focusedOption++
                        handled = null
                    }
                }
            }
        }
        handled
    }
}

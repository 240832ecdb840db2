/*
 * Shows a leanback settings panel that slides in from the end. Its title, option list and click
 * callback go to a LanguagePreferenceFragment, which is started for the initial screen and for
 * every nested preference screen request.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings

import android.os.Bundle
import android.transition.TransitionInflater
import androidx.leanback.preference.LeanbackSettingsFragmentCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.cyleza.igo.ui.androidtv.R

/**
 * The constructor values live as long as the fragment, and each built preference fragment receives
 * them.
 */
class LanguageSettingsFragment(
    private val title: String,
    private val options: List<SettingOption>,
    private val onClicked: (Int) -> Unit
) : LeanbackSettingsFragmentCompat() {
    /**
     * Plain holder for an option's label and its checked state, passed through as is.
     */
    class SettingOption(
        val displayName: String,
        val isChecked: Boolean
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_in_end)
    }

    /**
     * Returning true marks the request handled, and the same option list is shown instead of the
     * requested screen.
     */
    override fun onPreferenceStartScreen(caller: PreferenceFragmentCompat, pref: PreferenceScreen): Boolean {
        startPreferenceFragment(buildPreferenceFragment())
        return true
    }

    override fun onPreferenceStartInitialScreen() {
        startPreferenceFragment(buildPreferenceFragment())
    }

    private fun buildPreferenceFragment(): PreferenceFragmentCompat {
        return LanguagePreferenceFragment(title, options, onClicked)
    }

    /**
     * Returning false leaves fragment-based preference requests to the default handling.
     */
    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        return false
    }
}

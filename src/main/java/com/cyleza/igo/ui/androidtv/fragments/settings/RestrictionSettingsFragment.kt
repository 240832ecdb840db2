/*
 * Shows the restriction settings screen, where one shared MutableLiveData key picks which
 * preference menu fills the settings container. Each child menu fragment gets currentMenu, and a
 * key posted to it reaches the observer set up in onViewCreated. That observer hides whatever
 * fragment the container shows and adds the matching submenu. Back press pops this fragment's
 * named back stack entry, and going back to the main menu also schedules a locked-channels
 * refresh.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RestrictionSettingsFragment : Hilt_RestrictionSettingsFragment() {

    companion object {
        const val RESTRICTION_SETTINGS_FRAGMENT_NAME = "RestrictionSettingsFragment"
    }

    val userProfileViewModel: UserProfileViewModel by viewModels()

    /**
     * The initial value matches none of the observer's when branches, so the first delivery opens
     * no submenu.
     */
    private val currentMenu = MutableLiveData<String>("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_in_end)
        enterTransition = transition

        // The callback is tied to this fragment's lifecycle and enabled from the start, so it
        // handles back presses while this fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named
                // RESTRICTION_SETTINGS_FRAGMENT_NAME is popped too, along with every entry above
                // it.
                activity?.supportFragmentManager?.popBackStack(RESTRICTION_SETTINGS_FRAGMENT_NAME, 1)
            }
        })
    }

    /**
     * Any nested screen request opens a fresh top-level restrictions menu that shares the same
     * currentMenu key.
     */
    override fun onPreferenceStartScreen(caller: PreferenceFragmentCompat, pref: PreferenceScreen): Boolean {
        startPreferenceFragment(buildPreferenceFragment())
        return true
    }

    override fun onPreferenceStartInitialScreen() {
        startPreferenceFragment(buildPreferenceFragment())
    }

    private fun buildPreferenceFragment(): PreferenceFragmentCompat {
        return RestrictionsPreferenceFragment(currentMenu)
    }

    override fun onPreferenceStartFragment(
        caller: PreferenceFragmentCompat,
        pref: Preference
    ): Boolean {
        // Returning false reports fragment-type preference clicks as unhandled here; navigation
        // goes through currentMenu instead.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, and LiveData redelivers its latest value to
        // new observers, so a recreated view reopens the last posted submenu.
        currentMenu.observe(viewLifecycleOwner) {
            when (it) {
                "parentalControlPreference" -> openAgeLimitPreferenceMenu()
                "playbackLimitPreference" -> openTimeLimitPreferenceMenu()
                "lockedChannelsPreference" -> openLockedChannelsPreferenceMenu()
                "preference.RestrictionsPreferenceFragment.FRAGMENT_RESTRICTIONS" -> openMainPreferenceMenu()
            }
        }
    }

    private fun openAgeLimitPreferenceMenu() {
        // findFragmentById returns the most recently added fragment in the container, and the !!
        // assumes the initial screen has already been started. The hidden fragment stays in the
        // manager and no back stack entry is added, so menus pile up as hidden layers.
        val homeFragment: Fragment = childFragmentManager.findFragmentById(R.id.settings_preference_fragment_container)!!
        childFragmentManager.beginTransaction()
            .hide(homeFragment)
            .add(
                R.id.settings_preference_fragment_container,
                AgeLimitPreferenceFragment(currentMenu),
                "preference.AgeLimitPreferenceFragment.FRAGMENT_AGE_LIMIT"
            )
            .commit()
    }

    private fun openLockedChannelsPreferenceMenu() {
        val homeFragment: Fragment = childFragmentManager.findFragmentById(R.id.settings_preference_fragment_container)!!
        childFragmentManager.beginTransaction()
            .hide(homeFragment)
            .add(
                R.id.settings_preference_fragment_container,
                LockedChannelsPreferenceFragment(currentMenu),
                "preference.LockedChannelsPreferenceFragment.FRAGMENT_LOCKED_CHANNELS"
            )
            .commit()
    }



    private fun openTimeLimitPreferenceMenu() {
        val homeFragment: Fragment = childFragmentManager.findFragmentById(R.id.settings_preference_fragment_container)!!
        childFragmentManager.beginTransaction()
            .hide(homeFragment)
            .add(
                R.id.settings_preference_fragment_container,
                TimeLimitPreferenceFragment(currentMenu),
                "preference.TimeLimitPreferenceFragment.FRAGMENT_TIME_LIMIT"
            )
            .commit()
    }

    /**
     * This adds a new RestrictionsPreferenceFragment instead of showing an earlier hidden one.
     */
    private fun openMainPreferenceMenu() {
        val homeFragment: Fragment = childFragmentManager.findFragmentById(R.id.settings_preference_fragment_container)!!
        childFragmentManager.beginTransaction()
            .hide(homeFragment)
            .add(
                R.id.settings_preference_fragment_container,
                RestrictionsPreferenceFragment(currentMenu),
                "preference.RestrictionsPreferenceFragment.FRAGMENT_RESTRICTIONS"
            )
            .commit()
        // Refresh locked channels shortly after returning to the main restrictions menu
        lifecycleScope.launch {
            // The one-second wait runs in the fragment's lifecycleScope, so the refresh is
            // cancelled if the fragment is destroyed first.
            delay(1000)
            userProfileViewModel.refreshLockedChannels()
        }
    }
}

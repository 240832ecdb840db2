/*
 * Shows a leanback side panel for picking one EPG filter option, either a day or a time of day.
 * The outer settings fragment builds a PrefFragment for the initial screen and for any nested
 * screen, and hands it the same option list and callback. PrefFragment renders one checkbox per
 * option and tracks the focused index so it can filter D-pad keys through MainActivity's
 * additionalOnKeyDownProcessor. On a click it rewrites isDefaultValue on the shared FilterOption
 * objects, reports the chosen index and pops the back-stack entry named "EpgSettingsFragment".
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.KeyEvent

import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.leanback.app.LeanbackPreferenceFragmentCompatEx
import androidx.leanback.preference.LeanbackSettingsFragmentCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen

import com.dratarel.androidtvprogramguide.util.FilterOption
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.utils.ResourceUtils

import kotlinx.coroutines.launch

/**
 * The list is passed by reference, so selections made in PrefFragment change the caller's
 * FilterOption objects.
 */
class EpgSettingsFragment(
  private val epgFilterOptions: List<FilterOption>,
  private val optionType: EpgSettingsFragment.Type,
  private val onClicked: (value: Int) -> Unit
) : LeanbackSettingsFragmentCompat() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    enterTransition = TransitionInflater.from(this.requireContext())
      .inflateTransition(R.transition.slide_in_end)

    // The callback is bound to this fragment's lifecycle. Back pops everything up to and including
    // the "EpgSettingsFragment" entry.
    activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback (true) {
      override fun handleOnBackPressed() {
        activity?.supportFragmentManager?.popBackStack(
          "EpgSettingsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
      }
    })
  }

  /**
   * Any nested screen is served by a fresh PrefFragment over the same options. Returning true
   * marks the request as handled.
   */
  override fun onPreferenceStartScreen(caller: PreferenceFragmentCompat, pref: PreferenceScreen): Boolean {
    startPreferenceFragment(buildPreferenceFragment())
    return true
  }


  override fun onPreferenceStartInitialScreen() {
    startPreferenceFragment(buildPreferenceFragment())
  }

  private fun buildPreferenceFragment(): PreferenceFragmentCompat =
    PrefFragment(epgFilterOptions, optionType, onClicked)

  /**
   * Returning false means fragment-based preferences are not handled here.
   */
  override fun onPreferenceStartFragment(
    caller: PreferenceFragmentCompat,
    pref: Preference
  ): Boolean = false

  class PrefFragment(
    private var epgFilterOptions: List<FilterOption>,
    private val optionType: Type,
    private val onClicked: (value: Int) -> Unit
  ) : LeanbackPreferenceFragmentCompatEx() {
    /**
     * Holds whatever processor MainActivity had before this fragment installed its own. onDestroy
     * puts it back.
     */
    var previousKeyProcessor: ((keyCode: Int, event: KeyEvent) -> Boolean?)? = null
    /**
     * Index into epgFilterOptions of the focused option. The matching list row is one higher,
     * because the category sits at adapter position 0.
     */
    var focusedOption = 0

    /**
     * Returns true to consume a key and null to let it reach the list. It only acts when the top
     * back-stack entry is "EpgSettingsFragment". For example, with 3 options and focusedOption at
     * 2, DOWN checks 3 < 3, which is false, so true is returned and focus stays on the last item.
     */
    private val additionalKeyDownProcessor = fun(keyCode: Int, event: KeyEvent?): Boolean? {
      val backStackEntryCount = activity?.supportFragmentManager?.backStackEntryCount ?: 0
      val currentFragment = if (backStackEntryCount > 0) {
        activity?.supportFragmentManager?.getBackStackEntryAt(backStackEntryCount - 1)?.name
      } else {
        ""
      }

      val processed = currentFragment == "EpgSettingsFragment"
      if (processed) {
        when (event?.keyCode) {
          KeyEvent.KEYCODE_BACK -> activity?.supportFragmentManager?.popBackStack(
            "EpgSettingsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE
          )
          // At index 0 the UP key is consumed rather than passed on, so focus cannot leave the
          // first option.
          KeyEvent.KEYCODE_DPAD_UP -> {
            if (focusedOption > 0) {
              focusedOption -= 1
              // Focus can still move, so leave the key to the list
              return null
            }
          }
          KeyEvent.KEYCODE_DPAD_DOWN -> if (focusedOption + 1 < epgFilterOptions.size) {
            focusedOption += 1
            return null
          }
        }
      }

      // Back, and every other key not passed on above, is consumed while this panel is on top.
      return if (processed) true else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // Install our key processor in MainActivity, keeping the previous one to restore on destroy.
      previousKeyProcessor = (activity as? MainActivity)?.additionalOnKeyDownProcessor
      (activity as? MainActivity)?.additionalOnKeyDownProcessor = additionalKeyDownProcessor
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
      // The options are not persisted, so the checked state lives only in the FilterOption
      // objects. Each key is the option's index, which onPreferenceTreeClick parses back.
      preferenceScreen = (preferenceManager.createPreferenceScreen(requireContext())).apply screen@{
        title = "\n   ${
          when (optionType) {
            Type.Day -> ResourceUtils.getString(requireContext(), "atv.changeDate")
            Type.TimeOfDay -> ResourceUtils.getString(requireContext(), "atv.changeTime")
          }
        }"
        PreferenceCategory(requireContext()).apply {
          isPersistent = false
          this@screen.addPreference(this)
          for (epgOpt in epgFilterOptions) {
            CheckBoxPreference(requireContext()).apply {
              title = epgOpt.displayTitle
              key = epgOpt.index.toString()
              isPersistent = false
              isChecked = epgOpt.isDefaultValue
              isIconSpaceReserved = false
              addPreference(this)
            }
          }
        }
      }
    }

    override fun onResume() {
      super.onResume()
      fun focusOnSelectedItem(fragment: PrefFragment) {
        fragment.listView.children.forEach { child ->
          if (fragment.listView.getChildAdapterPosition(child) == fragment.focusedOption + 1) {
            child.requestFocus()
          }
        }
      }

      // Focus starts on the first option marked as default, or on index 0 when none is.
      focusedOption = epgFilterOptions.indexOfFirst { it.isDefaultValue }
      if (focusedOption < 0) {
        focusedOption = 0
      }
      // Focus is first tried on rows already laid out. The scroll listener then retries once after
      // the scroll moves and removes itself.
      lifecycleScope.launch {
        focusOnSelectedItem(this@PrefFragment)
        // The scrolling takes a moment to settle. Look for onScrollChange then
        // set focus on the individual item.
        listView.setOnScrollChangeListener { _, _, _, _, _ ->
          focusOnSelectedItem(this@PrefFragment)
          listView.setOnScrollChangeListener(null)
        }
        // This scrolls past the target so a few following rows show. With 10 options and
        // focusedOption at 2, 10 > 6, so the list scrolls to 7. With 4 options it scrolls to 4,
        // the last option's row.
        if (epgFilterOptions.size > focusedOption + 4) {
          listView.scrollToPosition(focusedOption + 5)
        } else {
          listView.scrollToPosition(epgFilterOptions.size)
        }
      }
    }

    override fun onPause() {
      super.onPause()
      // Leaving the panel pops it too. The flag 1 is the value of POP_BACK_STACK_INCLUSIVE.
      requireActivity().supportFragmentManager.popBackStack("EpgSettingsFragment", 1)
    }

    override fun onDestroy() {
      (activity as? MainActivity)?.additionalOnKeyDownProcessor = previousKeyProcessor
      super.onDestroy()
    }

    /**
     * Picking index 3 leaves only the option with index 3 marked as default. The clicked box is
     * forced on, so a second click cannot uncheck it. The callback runs before the pop.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
      val value = preference.key.toInt()
      epgFilterOptions.forEach { it.isDefaultValue = it.index == value }
      if (preference is CheckBoxPreference) {
        preference.isChecked = true
      }
      onClicked.invoke(value)
      requireActivity().supportFragmentManager.popBackStack("EpgSettingsFragment", 1)
      return true
    }
  }

  /**
   * Only chooses which title string the panel shows.
   */
  enum class Type {
    Day, TimeOfDay
  }

}

/*
 * Builds an Android TV preference screen with an unlimited entry plus one checkbox per configured
 * watch-time limit in minutes, checking whichever matches the stored playback limit. A click saves
 * the chosen limit in seconds to shared preferences, resets the accumulated playback time and sets
 * currentMenu to the restrictions menu. While the fragment exists it installs a key handler on
 * MainActivity that tracks focusedEntry through D-pad moves. onResume uses that index to scroll to
 * and focus the matching row.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_UP
import androidx.core.view.children
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

@AndroidEntryPoint
class TimeLimitPreferenceFragment(
  private val currentMenu: MutableLiveData<String>
) : Hilt_TimeLimitPreferenceFragment() {

  /**
   * index fixes display order; isSelected decides the checkbox's initial checked state.
   */
  data class PreferenceMenuEntry(val index: Int, val title: String, val key: String, var isSelected: Boolean, val value: Duration)

  companion object {
    const val FRAGMENT_TAG = "preference.TimeLimitPreferenceFragment.FRAGMENT_TIME_LIMIT"
    const val TIME_LIMIT_PREFERENCE_KEY_PREFIX = "timeLimitPreference_"
    const val TIME_LIMIT_PREFERENCE_OFF_KEY = TIME_LIMIT_PREFERENCE_KEY_PREFIX + "off"
  }

  private val configurationViewModel: ConfigurationViewModel by activityViewModels()
  private val uiStateViewModel: UIStateViewModel by activityViewModels()
  private val timeLimitMenuEntries = mutableListOf<PreferenceMenuEntry>()

  private var sharedPreferences: SharedPreferences? = null
  private lateinit var preferenceCategoryTime: PreferenceCategory
  /**
   * Index into timeLimitMenuEntries, not an adapter position; list rows sit one position later.
   */
  private var focusedEntry = 0

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    sharedPreferences = context?.getSharedPreferences("com.cyleza.igo.preferences", Context.MODE_PRIVATE)
    // A missing key yields -1 seconds, the same value as unlimited; with no context this is null.
    val playbackLimit = sharedPreferences?.getLong("PlaybackLimitSeconds", -1)?.seconds

    val screen = preferenceManager.createPreferenceScreen(requireContext())
    screen.apply {
      title = ResourceUtils.getString(requireContext(), "atv.playbackLimit")
      summary = ResourceUtils.getString(requireContext(), "atv.playbackLimitFormIntroduction")

      preferenceScreen = this
    }

    // Unlimited is checked only when the stored limit is -1 or absent; a null playbackLimit leaves
    // it unchecked.
    timeLimitMenuEntries.add(
      PreferenceMenuEntry(
        0,
        ResourceUtils.getString(requireContext(), "atv.unlimited"),
        TIME_LIMIT_PREFERENCE_OFF_KEY,
        playbackLimit?.inWholeSeconds == -1L,
        (-1).seconds
      )
    )

    // For watchTimeLimits [30, 60] this adds entries 1 and 2 with keys timeLimitPreference_30 and
    // timeLimitPreference_60, and 30 is checked when 1800 seconds are stored. A null list leaves
    // only the unlimited entry.
    configurationViewModel.settings.watchTimeLimits?.mapIndexed { index, minutes ->
      PreferenceMenuEntry(
        index + 1,
        "$minutes ${ResourceUtils.getString(requireContext(), "atv.minutes")}",
        "$TIME_LIMIT_PREFERENCE_KEY_PREFIX$minutes",
        minutes.minutes  == playbackLimit,
        minutes.minutes
      )
    }?.let { timeLimits ->
      timeLimitMenuEntries.addAll(timeLimits)
    }

    // The category is added before the checkboxes, so it takes adapter position 0 and entry n sits
    // at position n + 1.
    preferenceCategoryTime = PreferenceCategory(requireContext()).also {
      it.isPersistent = false
      preferenceScreen.addPreference(it)
    }
    for (preferenceMenuEntry in timeLimitMenuEntries.sortedBy { timeLimitMenuEntry -> timeLimitMenuEntry.index }) {
      preferenceCategoryTime.addPreference(CheckBoxPreference(requireContext()).apply {
        title = preferenceMenuEntry.title
        key = preferenceMenuEntry.key
        isPersistent = false
        isIconSpaceReserved = false
        isChecked = preferenceMenuEntry.isSelected
      })
    }
  }

  override fun onPreferenceTreeClick(preference: Preference): Boolean {
    // Every checkbox key comes from an entry, so first matches; with duplicate keys the earliest
    // entry wins.
    val playbackLimit = timeLimitMenuEntries.first { it.key == preference.key }.value

    sharedPreferences?.edit()?.let {
      it.putLong("PlaybackLimitSeconds", playbackLimit.inWholeSeconds)
      // Zeroing the counter and stamping today's date makes the new limit count from now.
      it.putLong("PlaybackTimeSeconds", 0)
      it.putString("PlaybackTimeSecondsLastSyncDate", uiStateViewModel.currentMinute.toLocalDate().toString())
      it.apply()
    }

    currentMenu.value = "preference.RestrictionsPreferenceFragment.FRAGMENT_RESTRICTIONS"

    return true
  }

  // null leaves the key to the default handling, true consumes it
  private val additionalKeyDownProcessor = listener@{ keyCode: Int, _: KeyEvent ->
    (activity?.supportFragmentManager?.backStackEntryCount ?: 0)
      .takeIf {it > 0}
      ?.let { activity?.supportFragmentManager?.getBackStackEntryAt(it - 1)?.name }
      ?.takeIf { it == "RestrictionSettingsFragment" }
      ?.let {
        // This runs only while "RestrictionSettingsFragment" tops the back stack; otherwise null.
        // A move inside the list returns null, so the default focus change still happens while the
        // index follows it. Moves past either end are consumed, so focus stays in the list.
        return@listener when (keyCode) {
          KEYCODE_DPAD_UP -> if (focusedEntry > 0) {
            focusedEntry--
            null
          } else true
          KEYCODE_DPAD_DOWN -> if (focusedEntry + 1 < timeLimitMenuEntries.size) {
            focusedEntry++
            null
          } else true
          KEYCODE_BACK -> {
            currentMenu.value = "preference.RestrictionsPreferenceFragment.FRAGMENT_RESTRICTIONS"
            true
          }
          else -> true
        }
      }

    return@listener null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    (activity as? MainActivity)?.additionalOnKeyDownProcessor = additionalKeyDownProcessor
  }

  override fun onResume() {
    super.onResume()

    // With no entry selected, indexOfFirst gives -1, so focus falls back to the first entry.
    focusedEntry = timeLimitMenuEntries.indexOfFirst { it.isSelected }

    if (focusedEntry < 0) {
      focusedEntry = 0
    }

    // requestFocus can reach only rows already attached. The one-shot scroll listener retries
    // after scrollToPosition brings the row into view, then removes itself.
    lifecycleScope.launch {
      fun focusOnSelectedItem() {
        listView.children.forEach {
          if (listView.getChildAdapterPosition(it) == focusedEntry + 1) {
             it.requestFocus()
          }
        }
      }

      focusOnSelectedItem()
      listView.setOnScrollChangeListener { _, _, _, _, _ ->
        focusOnSelectedItem()
        listView.setOnScrollChangeListener(null)
      }
      listView.scrollToPosition(focusedEntry + 1)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    (activity as? MainActivity)?.additionalOnKeyDownProcessor = null
  }

  override fun onPause() {
    super.onPause()
    // The inclusive pop removes the "RestrictionSettingsFragment" entry and any entries above it.
    requireActivity().supportFragmentManager.popBackStack("RestrictionSettingsFragment", POP_BACK_STACK_INCLUSIVE)
  }
}

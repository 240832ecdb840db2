package com.cyleza.igo.ui.androidtv.fragments.settings

import android.os.Bundle
import android.transition.TransitionInflater
import androidx.leanback.preference.LeanbackSettingsFragmentCompat
import androidx.lifecycle.MutableLiveData
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.cyleza.igo.data.model.MediaTrack
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.playback.PlaybackViewModel

/**
 * The player's audio or subtitle track menu: hosts a TrackPreferenceFragment for the tracks of
 * liveData. PlaybackFragment adds it under the back-stack name "TrackSettingsFragment", and only
 * for a non-empty track list, so liveData is then set.
 */
class TrackSettingsFragment(
    private val liveData: MutableLiveData<List<PlaybackViewModel.TrackModel>>?,
    private val trackType: MediaTrack.Type,
    private val isTrackSelectionMenuOpened: MutableLiveData<Boolean>
) : LeanbackSettingsFragmentCompat() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_in_end)
    }

    override fun onPreferenceStartScreen(caller: PreferenceFragmentCompat, pref: PreferenceScreen): Boolean {
        startPreferenceFragment(buildPreferenceFragment())
        return true
    }

    override fun onPreferenceStartInitialScreen() {
        startPreferenceFragment(buildPreferenceFragment())
    }

    private fun buildPreferenceFragment(): PreferenceFragmentCompat =
        TrackPreferenceFragment(liveData!!, trackType, isTrackSelectionMenuOpened)

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean = false
}

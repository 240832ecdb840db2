/*
 * Declares one method that takes a TrackPreferenceFragment for dependency injection.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings;

public interface TrackPreferenceFragment_GeneratedInjector {
  void injectTrackPreferenceFragment(TrackPreferenceFragment trackPreferenceFragment);
}

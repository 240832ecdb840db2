/*
 * Declares one method that takes a LockedChannelsPreferenceFragment for dependency injection.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings;

public interface LockedChannelsPreferenceFragment_GeneratedInjector {
  void injectLockedChannelsPreferenceFragment(
      LockedChannelsPreferenceFragment lockedChannelsPreferenceFragment);
}

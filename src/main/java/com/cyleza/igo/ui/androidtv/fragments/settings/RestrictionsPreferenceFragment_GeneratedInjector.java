/*
 * Declares one method that takes a RestrictionsPreferenceFragment for dependency injection.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings;

public interface RestrictionsPreferenceFragment_GeneratedInjector {
  void injectRestrictionsPreferenceFragment(
      RestrictionsPreferenceFragment restrictionsPreferenceFragment);
}

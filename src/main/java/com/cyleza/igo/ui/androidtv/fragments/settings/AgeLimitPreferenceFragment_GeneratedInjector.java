/*
 * Declares one method that takes an AgeLimitPreferenceFragment for dependency injection.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings;

public interface AgeLimitPreferenceFragment_GeneratedInjector {
  void injectAgeLimitPreferenceFragment(AgeLimitPreferenceFragment ageLimitPreferenceFragment);
}

/*
 * Declares one method that takes a TimeLimitPreferenceFragment for dependency injection.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings;

public interface TimeLimitPreferenceFragment_GeneratedInjector {
  void injectTimeLimitPreferenceFragment(TimeLimitPreferenceFragment timeLimitPreferenceFragment);
}

/*
 * Declares one method that takes a RestrictionSettingsFragment for dependency injection.
 */
package com.cyleza.igo.ui.androidtv.fragments.settings;

public interface RestrictionSettingsFragment_GeneratedInjector {
  void injectRestrictionSettingsFragment(RestrictionSettingsFragment restrictionSettingsFragment);
}

/*
 * Exposes ParentalControlViewModel_HiltModules.KeyModule.provide(), which returns the
 * ParentalControlViewModel class name, as a Dagger Factory of String; create() hands back one
 * shared instance.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParentalControlViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParentalControlViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than returning null if the module method ever yields null.
    return Preconditions.checkNotNullFromProvides(ParentalControlViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ParentalControlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParentalControlViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

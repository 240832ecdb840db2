/*
 * Supplies the key from EpgViewModel_HiltModules.KeyModule to Dagger as a Factory of String, with
 * one shared factory instance handed out by create().
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EpgViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EpgViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(EpgViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EpgViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpgViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

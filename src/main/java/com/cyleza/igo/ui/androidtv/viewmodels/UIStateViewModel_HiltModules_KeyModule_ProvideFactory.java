/*
 * Presents UIStateViewModel_HiltModules.KeyModule.provide(), which returns the UIStateViewModel
 * class name, as a Dagger Factory of String; create() always returns the same instance.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UIStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UIStateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, lazily, when InstanceHolder is first touched through create().
     */
    private static final UIStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UIStateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

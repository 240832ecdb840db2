/*
 * Exposes KeyModule's key string as a Dagger factory; create always returns one shared instance,
 * and provide throws if KeyModule returns null.
 */
package com.cyleza.igo.ui.androidtv.playback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YouboraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YouboraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(YouboraViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder on first access, which creates the shared instance lazily and
  // only once.
  private static final class InstanceHolder {
    private static final YouboraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YouboraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

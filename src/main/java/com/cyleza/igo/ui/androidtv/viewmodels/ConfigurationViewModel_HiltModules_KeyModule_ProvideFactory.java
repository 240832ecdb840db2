/*
 * Serves, as a Dagger Factory, the String that
 * ConfigurationViewModel_HiltModules.KeyModule.provide returns, and throws NullPointerException if
 * that String is null.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfigurationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConfigurationViewModel_HiltModules.KeyModule.provide());
  }

  // Holding the instance in a nested class means it is built on the first create call, and every
  // create call returns that same object.
  private static final class InstanceHolder {
    private static final ConfigurationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfigurationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

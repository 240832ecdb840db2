/*
 * Registers ParentalControlViewModel with Dagger under its full class name. BindsModule adds it to
 * a String-keyed ViewModel map, and KeyModule contributes the same name to a String set.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParentalControlViewModel_HiltModules {
  /**
   * Private constructors here and in both modules keep these holders from being instantiated.
   */
  private ParentalControlViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyleza.igo.ui.androidtv.viewmodels.ParentalControlViewModel")
    public abstract ViewModel binds(ParentalControlViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyleza.igo.ui.androidtv.viewmodels.ParentalControlViewModel";
    }
  }
}

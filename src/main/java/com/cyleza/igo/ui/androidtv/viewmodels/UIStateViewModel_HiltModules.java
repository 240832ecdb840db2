/*
 * Registers UIStateViewModel with Dagger. BindsModule puts it into a String-keyed ViewModel map
 * under its full class name, and KeyModule adds the same name to a String set.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UIStateViewModel_HiltModules {
  private UIStateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel")
    public abstract ViewModel binds(UIStateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey in BindsModule exactly, tying the set entry to the map entry.
      return "com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel";
    }
  }
}

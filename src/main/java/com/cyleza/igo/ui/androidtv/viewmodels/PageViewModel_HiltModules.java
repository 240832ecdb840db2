/*
 * Registers PageViewModel with Dagger. BindsModule puts it into a String-keyed ViewModel map under
 * its full class name, and KeyModule adds the same name to a String set.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PageViewModel_HiltModules {
  private PageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyleza.igo.ui.androidtv.viewmodels.PageViewModel")
    public abstract ViewModel binds(PageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the @StringKey in BindsModule, so the set entry and the map key name one
      // class.
      return "com.cyleza.igo.ui.androidtv.viewmodels.PageViewModel";
    }
  }
}

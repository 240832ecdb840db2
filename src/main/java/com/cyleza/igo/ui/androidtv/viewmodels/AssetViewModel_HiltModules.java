/*
 * Registers AssetViewModel with Hilt's view model multibindings: BindsModule puts the instance
 * into a ViewModel map under its fully qualified class name, and KeyModule adds that same name to
 * a string set.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssetViewModel_HiltModules {
  private AssetViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key string must match the one KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.cyleza.igo.ui.androidtv.viewmodels.AssetViewModel")
    public abstract ViewModel binds(AssetViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyleza.igo.ui.androidtv.viewmodels.AssetViewModel";
    }
  }
}

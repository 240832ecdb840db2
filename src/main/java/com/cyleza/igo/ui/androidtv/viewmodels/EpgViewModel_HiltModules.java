/*
 * Registers EpgViewModel with Hilt's view model multibindings: BindsModule maps the instance under
 * its fully qualified class name as a ViewModel, and KeyModule contributes that same name to a
 * string set.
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
public final class EpgViewModel_HiltModules {
  private EpgViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must match KeyModule's value exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.cyleza.igo.ui.androidtv.viewmodels.EpgViewModel")
    public abstract ViewModel binds(EpgViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyleza.igo.ui.androidtv.viewmodels.EpgViewModel";
    }
  }
}

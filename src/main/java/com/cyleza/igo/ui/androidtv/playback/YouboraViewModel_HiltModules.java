/*
 * Registers YouboraViewModel with Hilt's view model multibindings: BindsModule puts the instance
 * into a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name
 * to a string set.
 */
package com.cyleza.igo.ui.androidtv.playback;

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
public final class YouboraViewModel_HiltModules {
  private YouboraViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match KeyModule's string exactly, or the key in the set will have no map
     * entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.cyleza.igo.ui.androidtv.playback.YouboraViewModel")
    public abstract ViewModel binds(YouboraViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyleza.igo.ui.androidtv.playback.YouboraViewModel";
    }
  }
}

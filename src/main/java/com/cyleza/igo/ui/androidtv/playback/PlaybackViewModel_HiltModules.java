/*
 * Two Dagger modules register PlaybackViewModel under its fully qualified class name. BindsModule
 * puts the instance into a String-keyed map of ViewModel, and KeyModule adds the same string to a
 * set. The map key and the set entry are the same literal, and neither module is ever
 * instantiated.
 */
package com.cyleza.igo.ui.androidtv.playback;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlaybackViewModel_HiltModules {
  private PlaybackViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyleza.igo.ui.androidtv.playback.PlaybackViewModel")
    public abstract ViewModel binds(PlaybackViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyleza.igo.ui.androidtv.playback.PlaybackViewModel";
    }
  }
}

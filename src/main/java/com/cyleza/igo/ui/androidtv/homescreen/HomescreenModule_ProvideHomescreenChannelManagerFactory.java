/*
 * Dagger Factory that builds a HomescreenChannelManager. get() pulls a Context and Settings from
 * the two providers, passes them to HomescreenModule.INSTANCE.provideHomescreenChannelManager, and
 * rejects a null result. The static create and provideHomescreenChannelManager methods let callers
 * build the factory, or call the module directly without providers.
 */
package com.cyleza.igo.ui.androidtv.homescreen;

import android.content.Context;

import com.cyleza.igo.utils.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomescreenModule_ProvideHomescreenChannelManagerFactory implements Factory<HomescreenChannelManager> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Settings> settingsProvider;

  public HomescreenModule_ProvideHomescreenChannelManagerFactory(
      Provider<Context> applicationContextProvider, Provider<Settings> settingsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.settingsProvider = settingsProvider;
  }

  // Each call asks both providers again and calls the module again, because this class keeps no
  // instance between calls.
  @Override
  public HomescreenChannelManager get() {
    return provideHomescreenChannelManager(applicationContextProvider.get(), settingsProvider.get());
  }

  public static HomescreenModule_ProvideHomescreenChannelManagerFactory create(
      Provider<Context> applicationContextProvider, Provider<Settings> settingsProvider) {
    return new HomescreenModule_ProvideHomescreenChannelManagerFactory(applicationContextProvider, settingsProvider);
  }

  public static HomescreenChannelManager provideHomescreenChannelManager(Context applicationContext,
      Settings settings) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null manager.
    return Preconditions.checkNotNullFromProvides(HomescreenModule.INSTANCE.provideHomescreenChannelManager(applicationContext, settings));
  }
}

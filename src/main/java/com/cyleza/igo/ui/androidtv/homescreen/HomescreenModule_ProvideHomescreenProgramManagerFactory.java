/*
 * Dagger Factory that builds a HomescreenProgramManager. get() takes a Context and Settings from
 * the two providers, hands them to HomescreenModule.INSTANCE.provideHomescreenProgramManager, and
 * refuses a null result. The static methods let callers create the factory, or invoke the module
 * directly.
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
public final class HomescreenModule_ProvideHomescreenProgramManagerFactory implements Factory<HomescreenProgramManager> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Settings> settingsProvider;

  public HomescreenModule_ProvideHomescreenProgramManagerFactory(
      Provider<Context> applicationContextProvider, Provider<Settings> settingsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.settingsProvider = settingsProvider;
  }

  // No instance is kept here; each call resolves both providers and invokes the module anew.
  @Override
  public HomescreenProgramManager get() {
    return provideHomescreenProgramManager(applicationContextProvider.get(), settingsProvider.get());
  }

  public static HomescreenModule_ProvideHomescreenProgramManagerFactory create(
      Provider<Context> applicationContextProvider, Provider<Settings> settingsProvider) {
    return new HomescreenModule_ProvideHomescreenProgramManagerFactory(applicationContextProvider, settingsProvider);
  }

  public static HomescreenProgramManager provideHomescreenProgramManager(Context applicationContext,
      Settings settings) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(HomescreenModule.INSTANCE.provideHomescreenProgramManager(applicationContext, settings));
  }
}

/*
 * Builds a Device for the dependency graph. Each get() call pulls the application Context, then
 * Settings, from their providers and hands both to UtilsModule.INSTANCE.provideDevice. The static
 * helpers allow construction, or a direct provision call with values already resolved.
 */
package com.cyleza.igo.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideDeviceFactory implements Factory<Device> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Settings> settingsProvider;

  public UtilsModule_ProvideDeviceFactory(Provider<Context> applicationContextProvider,
      Provider<Settings> settingsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Device get() {
    // Both providers are resolved on every call rather than cached in this factory, so any scoping
    // comes from the providers passed in.
    return provideDevice(applicationContextProvider.get(), settingsProvider.get());
  }

  public static UtilsModule_ProvideDeviceFactory create(
      Provider<Context> applicationContextProvider, Provider<Settings> settingsProvider) {
    return new UtilsModule_ProvideDeviceFactory(applicationContextProvider, settingsProvider);
  }

  public static Device provideDevice(Context applicationContext, Settings settings) {
    // A null result from the module method fails here with a NullPointerException rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideDevice(applicationContext, settings));
  }
}

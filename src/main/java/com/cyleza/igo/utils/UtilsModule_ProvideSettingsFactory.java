/*
 * Supplies Settings by fetching the application Context from its provider on each get() call and
 * passing it to UtilsModule.INSTANCE.provideSettings. The static create and provideSettings follow
 * the same path without needing an instance.
 */
package com.cyleza.igo.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideSettingsFactory implements Factory<Settings> {
  private final Provider<Context> applicationContextProvider;

  public UtilsModule_ProvideSettingsFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public Settings get() {
    return provideSettings(applicationContextProvider.get());
  }

  public static UtilsModule_ProvideSettingsFactory create(
      Provider<Context> applicationContextProvider) {
    return new UtilsModule_ProvideSettingsFactory(applicationContextProvider);
  }

  public static Settings provideSettings(Context applicationContext) {
    // Throws a NullPointerException if the module returns null, so Settings is never injected as
    // null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideSettings(applicationContext));
  }
}

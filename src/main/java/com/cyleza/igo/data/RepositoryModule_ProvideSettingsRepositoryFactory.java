/*
 * Supplies an ISettingsRepository on demand by taking a Settings, Context, Device and
 * EpgTileService from their providers and handing them to RepositoryModule's
 * provideSettingsRepository. The constructor and create() only store the four providers, so
 * nothing is resolved until get() runs. The null check in the static method turns a null module
 * result into a NullPointerException.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.data.remote.EpgTileService;
import com.cyleza.igo.utils.Device;
import com.cyleza.igo.utils.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoryModule_ProvideSettingsRepositoryFactory implements Factory<ISettingsRepository> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<EpgTileService> epgTileServiceProvider;

  public RepositoryModule_ProvideSettingsRepositoryFactory(Provider<Settings> settingsProvider,
      Provider<Context> contextProvider, Provider<Device> deviceProvider,
      Provider<EpgTileService> epgTileServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.epgTileServiceProvider = epgTileServiceProvider;
  }

  @Override
  public ISettingsRepository get() {
    // The four providers are asked in argument order, left to right, each time get() runs. This
    // class caches no repository, so every call reaches the module method again.
    return provideSettingsRepository(settingsProvider.get(), contextProvider.get(), deviceProvider.get(), epgTileServiceProvider.get());
  }

  public static RepositoryModule_ProvideSettingsRepositoryFactory create(
      Provider<Settings> settingsProvider, Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<EpgTileService> epgTileServiceProvider) {
    return new RepositoryModule_ProvideSettingsRepositoryFactory(settingsProvider, contextProvider, deviceProvider, epgTileServiceProvider);
  }

  public static ISettingsRepository provideSettingsRepository(Settings settings, Context context,
      Device device, EpgTileService epgTileService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSettingsRepository(settings, context, device, epgTileService));
  }
}

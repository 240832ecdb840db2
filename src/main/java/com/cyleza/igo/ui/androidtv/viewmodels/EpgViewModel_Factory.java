/*
 * Supplies EpgViewModel instances to Dagger from a settings provider and an EPG repository
 * provider. Each get() call resolves both providers and builds a new view model, create wraps the
 * providers, and newInstance takes resolved values.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import com.cyleza.igo.data.IEpgRepository;
import com.cyleza.igo.utils.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpgViewModel_Factory implements Factory<EpgViewModel> {
  private final Provider<Settings> settingsProvider;

  private final Provider<IEpgRepository> epgRepositoryProvider;

  public EpgViewModel_Factory(Provider<Settings> settingsProvider,
      Provider<IEpgRepository> epgRepositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
  }

  @Override
  public EpgViewModel get() {
    // Settings is resolved before the repository, matching the constructor's parameter order.
    return newInstance(settingsProvider.get(), epgRepositoryProvider.get());
  }

  public static EpgViewModel_Factory create(Provider<Settings> settingsProvider,
      Provider<IEpgRepository> epgRepositoryProvider) {
    return new EpgViewModel_Factory(settingsProvider, epgRepositoryProvider);
  }

  public static EpgViewModel newInstance(Settings settings, IEpgRepository epgRepository) {
    return new EpgViewModel(settings, epgRepository);
  }
}

/*
 * Builds SearchViewModel for Dagger from Settings, IConfigurationRepository and ISearchRepository
 * providers. The constructor and create() only store the providers. get() reads each one and
 * passes the results to newInstance, which calls the SearchViewModel constructor, so every get()
 * call yields a new view model.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import com.cyleza.igo.data.IConfigurationRepository;
import com.cyleza.igo.data.ISearchRepository;
import com.cyleza.igo.utils.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<Settings> settingsProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ISearchRepository> searchRepositoryProvider;

  public SearchViewModel_Factory(Provider<Settings> settingsProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ISearchRepository> searchRepositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Providers are read in the order the constructor expects its parameters; a provider that
    // throws stops construction before the view model exists.
    return newInstance(settingsProvider.get(), configurationRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<Settings> settingsProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<ISearchRepository> searchRepositoryProvider) {
    return new SearchViewModel_Factory(settingsProvider, configurationRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * Usable without providers when the three dependencies are already at hand.
   */
  public static SearchViewModel newInstance(Settings settings,
      IConfigurationRepository configurationRepository, ISearchRepository searchRepository) {
    return new SearchViewModel(settings, configurationRepository, searchRepository);
  }
}

/*
 * Supplies ConfigurationViewModel instances to Dagger from six providers: settings plus the
 * configuration, UI state, page, section and banner repositories. Each get() call queries every
 * provider once, in constructor order, and builds a new view model from the results. create wraps
 * the providers in a factory, and newInstance accepts resolved values directly.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import com.cyleza.igo.data.IBannerRepository;
import com.cyleza.igo.data.IConfigurationRepository;
import com.cyleza.igo.data.IPageRepository;
import com.cyleza.igo.data.ISectionRepository;
import com.cyleza.igo.data.IUIStateRepository;
import com.cyleza.igo.utils.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationViewModel_Factory implements Factory<ConfigurationViewModel> {
  // Each provider field is final and set once in the constructor, and every get() call reads all
  // six.
  private final Provider<Settings> settingsProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  private final Provider<IPageRepository> pageRepositoryProvider;

  private final Provider<ISectionRepository> sectionRepositoryProvider;

  private final Provider<IBannerRepository> bannerRepositoryProvider;

  public ConfigurationViewModel_Factory(Provider<Settings> settingsProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<IPageRepository> pageRepositoryProvider,
      Provider<ISectionRepository> sectionRepositoryProvider,
      Provider<IBannerRepository> bannerRepositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.sectionRepositoryProvider = sectionRepositoryProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
  }

  @Override
  public ConfigurationViewModel get() {
    // The order here must match the constructor: settings, configuration, UI state, page, section,
    // banner.
    return newInstance(settingsProvider.get(), configurationRepositoryProvider.get(), uiStateRepositoryProvider.get(), pageRepositoryProvider.get(), sectionRepositoryProvider.get(), bannerRepositoryProvider.get());
  }

  public static ConfigurationViewModel_Factory create(Provider<Settings> settingsProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<IPageRepository> pageRepositoryProvider,
      Provider<ISectionRepository> sectionRepositoryProvider,
      Provider<IBannerRepository> bannerRepositoryProvider) {
    // Equivalent to calling the constructor; it exists so callers can obtain the factory through a
    // static method.
    return new ConfigurationViewModel_Factory(settingsProvider, configurationRepositoryProvider, uiStateRepositoryProvider, pageRepositoryProvider, sectionRepositoryProvider, bannerRepositoryProvider);
  }

  public static ConfigurationViewModel newInstance(Settings settings,
      IConfigurationRepository configurationRepository, IUIStateRepository uiStateRepository,
      IPageRepository pageRepository, ISectionRepository sectionRepository,
      IBannerRepository bannerRepository) {
    // Builds directly, so two calls return two separate view models even when they are given the
    // same repositories.
    return new ConfigurationViewModel(settings, configurationRepository, uiStateRepository, pageRepository, sectionRepository, bannerRepository);
  }
}

/*
 * Supplies YouboraViewModel instances to Dagger from three providers, one each for settings, the
 * user profile repository and the UI state repository. Each get() call asks every provider for a
 * value and builds a new view model from them. create wraps the providers in a factory, and
 * newInstance takes already resolved values directly.
 */
package com.cyleza.igo.ui.androidtv.playback;

import com.cyleza.igo.data.IUIStateRepository;
import com.cyleza.igo.data.IUserProfileRepository;
import com.cyleza.igo.utils.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YouboraViewModel_Factory implements Factory<YouboraViewModel> {
  private final Provider<Settings> settingsProvider;

  private final Provider<IUserProfileRepository> userProfileRepositoryProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  public YouboraViewModel_Factory(Provider<Settings> settingsProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
  }

  @Override
  public YouboraViewModel get() {
    // The providers are queried in constructor argument order, and whatever each one returns is
    // passed straight into the new instance.
    return newInstance(settingsProvider.get(), userProfileRepositoryProvider.get(), uiStateRepositoryProvider.get());
  }

  public static YouboraViewModel_Factory create(Provider<Settings> settingsProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider) {
    return new YouboraViewModel_Factory(settingsProvider, userProfileRepositoryProvider, uiStateRepositoryProvider);
  }

  public static YouboraViewModel newInstance(Settings settings,
      IUserProfileRepository userProfileRepository, IUIStateRepository uiStateRepository) {
    // Constructs directly, with no caching, so every call yields a distinct view model.
    return new YouboraViewModel(settings, userProfileRepository, uiStateRepository);
  }
}

/*
 * Builds ParentalControlViewModel for Dagger from four providers: Application, Settings,
 * IUIStateRepository and IUserProfileRepository. create() just stores the providers. Each get()
 * call reads all four and passes them to newInstance, which invokes the constructor, so every
 * get() returns a new view model. newInstance can also be called directly with ready objects,
 * bypassing the providers.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import android.app.Application;

import com.cyleza.igo.data.IUIStateRepository;
import com.cyleza.igo.data.IUserProfileRepository;
import com.cyleza.igo.utils.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentalControlViewModel_Factory implements Factory<ParentalControlViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  private final Provider<IUserProfileRepository> userProfileRepositoryProvider;

  /**
   * Keeps the providers unread; nothing is fetched until get().
   */
  public ParentalControlViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Settings> settingsProvider, Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public ParentalControlViewModel get() {
    // Providers are queried in constructor-parameter order on every call; whether they return
    // shared or fresh objects depends on how each is bound, not on this class.
    return newInstance(applicationProvider.get(), settingsProvider.get(), uiStateRepositoryProvider.get(), userProfileRepositoryProvider.get());
  }

  public static ParentalControlViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<Settings> settingsProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider) {
    return new ParentalControlViewModel_Factory(applicationProvider, settingsProvider, uiStateRepositoryProvider, userProfileRepositoryProvider);
  }

  public static ParentalControlViewModel newInstance(Application application, Settings settings,
      IUIStateRepository uiStateRepository, IUserProfileRepository userProfileRepository) {
    return new ParentalControlViewModel(application, settings, uiStateRepository, userProfileRepository);
  }
}

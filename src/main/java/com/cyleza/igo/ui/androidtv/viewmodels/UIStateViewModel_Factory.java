/*
 * Builds UIStateViewModel for Dagger from providers of IGeolocationRepository,
 * IUserProfileRepository, IUIStateRepository and Settings. The constructor and create() only store
 * the providers; nothing is read until get(). get() pulls one object from each provider and passes
 * them to newInstance, so every call returns a separate view model. newInstance is the one place
 * that calls the constructor and can be used directly with ready dependencies.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import com.cyleza.igo.data.IGeolocationRepository;
import com.cyleza.igo.data.IUIStateRepository;
import com.cyleza.igo.data.IUserProfileRepository;
import com.cyleza.igo.utils.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UIStateViewModel_Factory implements Factory<UIStateViewModel> {
  private final Provider<IGeolocationRepository> geolocationRepositoryProvider;

  private final Provider<IUserProfileRepository> userProfileRepositoryProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  private final Provider<Settings> settingsProvider;

  public UIStateViewModel_Factory(Provider<IGeolocationRepository> geolocationRepositoryProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<Settings> settingsProvider) {
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UIStateViewModel get() {
    // Order follows the constructor, with Settings last; because all four types differ, a wrong
    // order fails to compile rather than sending a dependency to the wrong parameter.
    return newInstance(geolocationRepositoryProvider.get(), userProfileRepositoryProvider.get(), uiStateRepositoryProvider.get(), settingsProvider.get());
  }

  public static UIStateViewModel_Factory create(
      Provider<IGeolocationRepository> geolocationRepositoryProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<Settings> settingsProvider) {
    return new UIStateViewModel_Factory(geolocationRepositoryProvider, userProfileRepositoryProvider, uiStateRepositoryProvider, settingsProvider);
  }

  public static UIStateViewModel newInstance(IGeolocationRepository geolocationRepository,
      IUserProfileRepository userProfileRepository, IUIStateRepository uiStateRepository,
      Settings settings) {
    // The single constructor call, shared by get() and direct callers.
    return new UIStateViewModel(geolocationRepository, userProfileRepository, uiStateRepository, settings);
  }
}

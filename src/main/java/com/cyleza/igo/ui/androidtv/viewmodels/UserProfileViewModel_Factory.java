/*
 * Builds UserProfileViewModel for Dagger from a single IUserProfileRepository provider. get()
 * reads the provider and passes the result to newInstance, so each call yields a new view model.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import com.cyleza.igo.data.IUserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<IUserProfileRepository> userProfileRepositoryProvider;

  public UserProfileViewModel_Factory(
      Provider<IUserProfileRepository> userProfileRepositoryProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // The provider is read per call, so a scoped binding shares one repository across view models
    // while an unscoped one gives each its own.
    return newInstance(userProfileRepositoryProvider.get());
  }

  public static UserProfileViewModel_Factory create(
      Provider<IUserProfileRepository> userProfileRepositoryProvider) {
    return new UserProfileViewModel_Factory(userProfileRepositoryProvider);
  }

  public static UserProfileViewModel newInstance(
      IUserProfileRepository userProfileRepository) {
    return new UserProfileViewModel(userProfileRepository);
  }
}

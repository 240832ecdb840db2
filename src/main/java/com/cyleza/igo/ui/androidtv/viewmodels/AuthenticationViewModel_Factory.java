/*
 * Supplies AuthenticationViewModel instances to Dagger from a single authentication repository
 * provider. Each get() call takes the provider's current value and builds a new view model, create
 * wraps a provider in a factory, and newInstance builds from an already resolved repository.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import com.cyleza.igo.data.IAuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  public AuthenticationViewModel_Factory(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // A new view model is created on every call; nothing here caches it.
    return newInstance(authenticationRepositoryProvider.get());
  }

  public static AuthenticationViewModel_Factory create(
      Provider<IAuthenticationRepository> authenticationRepositoryProvider) {
    return new AuthenticationViewModel_Factory(authenticationRepositoryProvider);
  }

  public static AuthenticationViewModel newInstance(
      IAuthenticationRepository authenticationRepository) {
    return new AuthenticationViewModel(authenticationRepository);
  }
}

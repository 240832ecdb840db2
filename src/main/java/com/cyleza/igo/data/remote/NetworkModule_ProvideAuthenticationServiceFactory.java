/*
 * Supplies an AuthenticationService by taking a Retrofit from the injected provider and passing it
 * to NetworkModule's provider method. The static create and provideAuthenticationService methods
 * let callers build the factory, or get the service directly, without an existing instance.
 */
package com.cyleza.igo.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthenticationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticationService get() {
    // The factory caches nothing, so each get() reads the provider again and asks the module for a
    // service.
    return provideAuthenticationService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthenticationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthenticationServiceFactory(retrofitProvider);
  }

  public static AuthenticationService provideAuthenticationService(Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthenticationService(retrofit));
  }
}

/*
 * Turns a Retrofit provider into a BootstrapService. get() resolves the Retrofit and passes it to
 * provideBootstrapService, which calls NetworkModule.INSTANCE and rejects a null result.
 */
package com.cyleza.igo.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBootstrapServiceFactory implements Factory<BootstrapService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBootstrapServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BootstrapService get() {
    // A Retrofit is requested again on each call, and this class keeps no BootstrapService between
    // calls.
    return provideBootstrapService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBootstrapServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBootstrapServiceFactory(retrofitProvider);
  }

  public static BootstrapService provideBootstrapService(Retrofit retrofit) {
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null and throws
    // a NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBootstrapService(retrofit));
  }
}

/*
 * Supplies a PlayerService: get() takes a Retrofit from the provider it was built with and passes
 * it to NetworkModule's provider method through the static providePlayerService.
 */
package com.cyleza.igo.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePlayerServiceFactory implements Factory<PlayerService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePlayerServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlayerService get() {
    // The Retrofit is requested only now, not when the factory is constructed, and a new request
    // is made on each call.
    return providePlayerService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePlayerServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePlayerServiceFactory(retrofitProvider);
  }

  public static PlayerService providePlayerService(Retrofit retrofit) {
    // A non-null service is returned as is; a null one throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlayerService(retrofit));
  }
}

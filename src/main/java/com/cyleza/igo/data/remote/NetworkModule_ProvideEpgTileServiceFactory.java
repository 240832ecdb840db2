/*
 * Produces an EpgTileService: the stored Retrofit provider is read on each get(), and the Retrofit
 * is passed to NetworkModule's provider method through the static provideEpgTileService.
 */
package com.cyleza.igo.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEpgTileServiceFactory implements Factory<EpgTileService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEpgTileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EpgTileService get() {
    // Because nothing is stored, repeated get() calls return whatever
    // NetworkModule.provideEpgTileService returns for the Retrofit given at that moment.
    return provideEpgTileService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideEpgTileServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEpgTileServiceFactory(retrofitProvider);
  }

  public static EpgTileService provideEpgTileService(Retrofit retrofit) {
    // The module's result passes through checkNotNullFromProvides, which throws a
    // NullPointerException on null and otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEpgTileService(retrofit));
  }
}

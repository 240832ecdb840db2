/*
 * Supplies a TileService: get() resolves the Retrofit provider and hands the Retrofit to
 * provideTileService, which calls NetworkModule's singleton instance and checks the result for
 * null.
 */
package com.cyleza.igo.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTileServiceFactory implements Factory<TileService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TileService get() {
    // This class holds only the provider; the Retrofit and the service are fetched again on every
    // call.
    return provideTileService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTileServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTileServiceFactory(retrofitProvider);
  }

  public static TileService provideTileService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException on a null service and otherwise
    // returns it unchanged.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTileService(retrofit));
  }
}

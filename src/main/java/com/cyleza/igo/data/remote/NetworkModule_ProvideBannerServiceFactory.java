/*
 * Builds a BannerService on demand: get() pulls a Retrofit from the stored provider and passes it
 * to the static provideBannerService, which calls NetworkModule's singleton INSTANCE.
 */
package com.cyleza.igo.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBannerServiceFactory implements Factory<BannerService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBannerServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerService get() {
    // The provider is read at call time rather than in the constructor, so the Retrofit need not
    // exist until the first get().
    return provideBannerService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBannerServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBannerServiceFactory(retrofitProvider);
  }

  public static BannerService provideBannerService(Retrofit retrofit) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBannerService(retrofit));
  }
}

/*
 * Returns a PvrService by reading a Retrofit from the stored provider and passing it to
 * NetworkModule.INSTANCE through the static providePvrService, with a null check on the result.
 */
package com.cyleza.igo.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePvrServiceFactory implements Factory<PvrService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePvrServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PvrService get() {
    // The provider is queried on each call, so whether the Retrofit is shared depends on how it
    // was bound.
    return providePvrService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePvrServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePvrServiceFactory(retrofitProvider);
  }

  public static PvrService providePvrService(Retrofit retrofit) {
    // If the module method yields null, a NullPointerException is thrown at this point.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePvrService(retrofit));
  }
}

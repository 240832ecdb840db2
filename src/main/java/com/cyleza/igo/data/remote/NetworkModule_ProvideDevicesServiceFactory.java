/*
 * Yields a DevicesService from a Retrofit supplied through a Provider. The instance path (get) and
 * the static path (provideDevicesService) both end in the same NetworkModule.INSTANCE call and
 * null check.
 */
package com.cyleza.igo.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDevicesServiceFactory implements Factory<DevicesService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDevicesServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DevicesService get() {
    // The Retrofit is fetched lazily at this point, so the constructor only stores the provider
    // and does no work itself.
    return provideDevicesService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideDevicesServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDevicesServiceFactory(retrofitProvider);
  }

  public static DevicesService provideDevicesService(Retrofit retrofit) {
    // A null from NetworkModule.provideDevicesService raises a NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDevicesService(retrofit));
  }
}

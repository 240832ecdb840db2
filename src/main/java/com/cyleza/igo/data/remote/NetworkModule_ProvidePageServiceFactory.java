/*
 * Provides a PageService by resolving a Retrofit from its provider and handing it to
 * NetworkModule.INSTANCE.providePageService. Both the instance get() and the static helpers use
 * that one delegation path.
 */
package com.cyleza.igo.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePageServiceFactory implements Factory<PageService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePageServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PageService get() {
    // The Retrofit is looked up on every call, and this class keeps no service reference.
    return providePageService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePageServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePageServiceFactory(retrofitProvider);
  }

  public static PageService providePageService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePageService(retrofit));
  }
}

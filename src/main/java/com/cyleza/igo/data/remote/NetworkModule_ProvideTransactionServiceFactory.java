/*
 * Builds TransactionService for Dagger from a Retrofit provider, through NetworkModule's
 * provideTransactionService.
 */
package com.cyleza.igo.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies TransactionService from NetworkModule. It fetches Retrofit from its provider on every
 * get() call rather than holding one.
 */
public final class NetworkModule_ProvideTransactionServiceFactory implements Factory<TransactionService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTransactionServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionService get() {
    // Nothing here caches the service, so each get() calls NetworkModule again.
    return provideTransactionService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTransactionServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTransactionServiceFactory(retrofitProvider);
  }

  /**
   * Static form for callers that already hold a Retrofit and need no provider.
   */
  public static TransactionService provideTransactionService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
    // caller ever receives a null service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTransactionService(retrofit));
  }
}

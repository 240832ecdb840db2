/*
 * Creates a PlaylistService on request by pairing a Retrofit provider with
 * NetworkModule.providePlaylistService. Callers can use the factory instance through get() or skip
 * it through the static methods.
 */
package com.cyleza.igo.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePlaylistServiceFactory implements Factory<PlaylistService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePlaylistServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlaylistService get() {
    // Each invocation pulls a Retrofit again; nothing from earlier calls is reused by this class.
    return providePlaylistService(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePlaylistServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePlaylistServiceFactory(retrofitProvider);
  }

  public static PlaylistService providePlaylistService(Retrofit retrofit) {
    // The result passes through checkNotNullFromProvides, which throws a NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePlaylistService(retrofit));
  }
}

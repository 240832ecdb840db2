/*
 * Gives out a UserProfileService built from a Retrofit, which is read from the injected provider
 * when get() is called. Both get() and the static provideUserProfileService route through
 * NetworkModule.INSTANCE, so the module method is the single place that decides how the service is
 * made.
 */
package com.cyleza.igo.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserProfileServiceFactory implements Factory<UserProfileService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUserProfileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserProfileService get() {
    // The Retrofit is resolved per call and not stored, so the constructor never touches the
    // provider.
    return provideUserProfileService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideUserProfileServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUserProfileServiceFactory(retrofitProvider);
  }

  public static UserProfileService provideUserProfileService(Retrofit retrofit) {
    // The module method's result is null-checked here, and a null throws a NullPointerException
    // before reaching any caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserProfileService(retrofit));
  }
}

/*
 * Supplies the authentication repository by resolving a context, device info, settings, the
 * authentication service and the user DAO. It then has the repository module build the instance
 * and rejects a null result. Callers with ready values can use the static
 * provideAuthenticationRepository directly, while create and the constructor only capture
 * providers and do no work.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.data.local.dao.UserDao;
import com.cyleza.igo.data.remote.AuthenticationService;
import com.cyleza.igo.utils.Device;
import com.cyleza.igo.utils.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthenticationRepositoryFactory implements Factory<IAuthenticationRepository> {
  /**
   * Each provider stays unresolved until get, so building this factory never builds its
   * dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  public RepositoryModule_ProvideAuthenticationRepositoryFactory(
      Provider<Context> contextProvider, Provider<Device> deviceProvider,
      Provider<Settings> settingsProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserDao> userDaoProvider) {
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public IAuthenticationRepository get() {
    // Every call resolves all five providers again, so the factory itself caches nothing.
    return provideAuthenticationRepository(contextProvider.get(), deviceProvider.get(), settingsProvider.get(), authenticationServiceProvider.get(), userDaoProvider.get());
  }

  public static RepositoryModule_ProvideAuthenticationRepositoryFactory create(
      Provider<Context> contextProvider, Provider<Device> deviceProvider,
      Provider<Settings> settingsProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<UserDao> userDaoProvider) {
    // Behaves exactly like the constructor and adds no checks, so a null provider is only noticed
    // when get dereferences it.
    return new RepositoryModule_ProvideAuthenticationRepositoryFactory(contextProvider, deviceProvider, settingsProvider, authenticationServiceProvider, userDaoProvider);
  }

  public static IAuthenticationRepository provideAuthenticationRepository(Context context,
      Device device, Settings settings, AuthenticationService authenticationService,
      UserDao userDao) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthenticationRepository(context, device, settings, authenticationService, userDao));
  }
}

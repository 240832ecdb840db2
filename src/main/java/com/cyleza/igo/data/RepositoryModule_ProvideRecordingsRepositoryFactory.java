/*
 * Produces the IRecordingsRepository by resolving ten dependencies: the Context, the asset,
 * authentication and UI-state repositories, the PvrService, the asset and user DAOs, the
 * TokenValidityHandler, the device helper and the Settings. get() draws one value from each
 * provider in parameter order and passes them through the static provideRecordingsRepository to
 * RepositoryModule.INSTANCE, whose result is checked for null. The factory stores only providers,
 * so it creates nothing until get() is called and keeps nothing afterwards.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.data.local.dao.AssetDao;
import com.cyleza.igo.data.local.dao.UserDao;
import com.cyleza.igo.data.remote.PvrService;
import com.cyleza.igo.utils.Device;
import com.cyleza.igo.utils.Settings;
import com.cyleza.igo.utils.TokenValidityHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRecordingsRepositoryFactory implements Factory<IRecordingsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<IAssetRepository> assetRepositoryProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  /**
   * PvrService is the only remote service this factory takes; all other data access goes through
   * the repositories and the two DAOs.
   */
  private final Provider<PvrService> pvrServiceProvider;

  private final Provider<AssetDao> assetDaoProvider;

  private final Provider<TokenValidityHandler> tokenValidityHandlerProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Storing the providers calls none of them, so building this factory does not build any of its
   * ten dependencies.
   */
  public RepositoryModule_ProvideRecordingsRepositoryFactory(Provider<Context> contextProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<PvrService> pvrServiceProvider, Provider<AssetDao> assetDaoProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider, Provider<Device> deviceProvider,
      Provider<UserDao> userDaoProvider, Provider<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
    this.pvrServiceProvider = pvrServiceProvider;
    this.assetDaoProvider = assetDaoProvider;
    this.tokenValidityHandlerProvider = tokenValidityHandlerProvider;
    this.deviceProvider = deviceProvider;
    this.userDaoProvider = userDaoProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public IRecordingsRepository get() {
    // Providers are called left to right in the order listed, from the Context to the Settings; a
    // provider that throws leaves the later ones uncalled and no repository is built.
    return provideRecordingsRepository(contextProvider.get(), assetRepositoryProvider.get(), authenticationRepositoryProvider.get(), uiStateRepositoryProvider.get(), pvrServiceProvider.get(), assetDaoProvider.get(), tokenValidityHandlerProvider.get(), deviceProvider.get(), userDaoProvider.get(), settingsProvider.get());
  }

  public static RepositoryModule_ProvideRecordingsRepositoryFactory create(
      Provider<Context> contextProvider, Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<PvrService> pvrServiceProvider, Provider<AssetDao> assetDaoProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider, Provider<Device> deviceProvider,
      Provider<UserDao> userDaoProvider, Provider<Settings> settingsProvider) {
    // Static counterpart of the constructor taking the same providers in the same order; the ten
    // parameter types all differ, so a wrong ordering fails to compile.
    return new RepositoryModule_ProvideRecordingsRepositoryFactory(contextProvider, assetRepositoryProvider, authenticationRepositoryProvider, uiStateRepositoryProvider, pvrServiceProvider, assetDaoProvider, tokenValidityHandlerProvider, deviceProvider, userDaoProvider, settingsProvider);
  }

  public static IRecordingsRepository provideRecordingsRepository(Context context,
      IAssetRepository assetRepository, IAuthenticationRepository authenticationRepository,
      IUIStateRepository uiStateRepository, PvrService pvrService, AssetDao assetDao,
      TokenValidityHandler tokenValidityHandler, Device device, UserDao userDao, Settings settings) {
    // Can be called directly with already-built dependencies, bypassing the providers; a null
    // result from the module raises a NullPointerException here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRecordingsRepository(context, assetRepository, authenticationRepository, uiStateRepository, pvrService, assetDao, tokenValidityHandler, device, userDao, settings));
  }
}

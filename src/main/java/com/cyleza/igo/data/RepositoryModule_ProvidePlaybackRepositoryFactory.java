/*
 * Builds the IPlaybackRepository from fifteen dependencies: an application CoroutineScope, the
 * Context, the device and settings helpers, five other repositories, the playback extension, the
 * TokenValidityHandler, the player and devices remote services, and the asset and user DAOs. get()
 * pulls one value from each provider and passes them to the static providePlaybackRepository,
 * which forwards them to RepositoryModule.INSTANCE and rejects a null result. The factory holds
 * only providers and caches nothing, so whether repeated get() calls share a repository depends on
 * how this binding and its providers are scoped.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.data.local.dao.AssetDao;
import com.cyleza.igo.data.local.dao.UserDao;
import com.cyleza.igo.data.remote.DevicesService;
import com.cyleza.igo.data.remote.PlayerService;
import com.cyleza.igo.utils.Device;
import com.cyleza.igo.utils.Settings;
import com.cyleza.igo.utils.TokenValidityHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvidePlaybackRepositoryFactory implements Factory<IPlaybackRepository> {
  /**
   * The coroutine scope arrives through a provider like every other dependency, so this factory
   * neither creates nor cancels it; get() resolves it first, before the Context.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<IAssetRepository> assetRepositoryProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  /**
   * Typed as the plain IPlaybackExtension binding rather than the Optional, so this repository
   * receives whatever that binding resolves to and never sees an empty Optional.
   */
  private final Provider<IPlaybackExtension> playbackExtensionProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  private final Provider<IUserProfileRepository> userProfileRepositoryProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<TokenValidityHandler> tokenValidityHandlerProvider;

  private final Provider<PlayerService> playerServiceProvider;

  private final Provider<AssetDao> assetDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DevicesService> devicesServiceProvider;

  /**
   * The constructor stores the providers without calling any of them, so building the factory
   * creates no dependency; each one is resolved only when get() runs.
   */
  public RepositoryModule_ProvidePlaybackRepositoryFactory(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<Settings> settingsProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IPlaybackExtension> playbackExtensionProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider,
      Provider<PlayerService> playerServiceProvider, Provider<AssetDao> assetDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<DevicesService> devicesServiceProvider) {
    // Every field is final and assigned once here; a null provider is not checked at this point
    // and would only fail when get() dereferences it.
    this.applicationScopeProvider = applicationScopeProvider;
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.playbackExtensionProvider = playbackExtensionProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.tokenValidityHandlerProvider = tokenValidityHandlerProvider;
    this.playerServiceProvider = playerServiceProvider;
    this.assetDaoProvider = assetDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.devicesServiceProvider = devicesServiceProvider;
  }

  @Override
  public IPlaybackRepository get() {
    // Java evaluates these arguments left to right, so the providers are called in parameter
    // order, from the application scope to the devices service; if one throws, the later ones are
    // not called and no repository is built.
    return providePlaybackRepository(applicationScopeProvider.get(), contextProvider.get(), deviceProvider.get(), settingsProvider.get(), assetRepositoryProvider.get(), configurationRepositoryProvider.get(), playbackExtensionProvider.get(), uiStateRepositoryProvider.get(), userProfileRepositoryProvider.get(), authenticationRepositoryProvider.get(), tokenValidityHandlerProvider.get(), playerServiceProvider.get(), assetDaoProvider.get(), userDaoProvider.get(), devicesServiceProvider.get());
  }

  public static RepositoryModule_ProvidePlaybackRepositoryFactory create(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<Settings> settingsProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IPlaybackExtension> playbackExtensionProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider,
      Provider<PlayerService> playerServiceProvider, Provider<AssetDao> assetDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<DevicesService> devicesServiceProvider) {
    // Static counterpart of the constructor that takes the same fifteen providers in the same
    // order; because their types all differ, passing them in the wrong order fails to compile.
    return new RepositoryModule_ProvidePlaybackRepositoryFactory(applicationScopeProvider, contextProvider, deviceProvider, settingsProvider, assetRepositoryProvider, configurationRepositoryProvider, playbackExtensionProvider, uiStateRepositoryProvider, userProfileRepositoryProvider, authenticationRepositoryProvider, tokenValidityHandlerProvider, playerServiceProvider, assetDaoProvider, userDaoProvider, devicesServiceProvider);
  }

  public static IPlaybackRepository providePlaybackRepository(CoroutineScope applicationScope,
      Context context, Device device, Settings settings, IAssetRepository assetRepository,
      IConfigurationRepository configurationRepository, IPlaybackExtension playbackExtension,
      IUIStateRepository uiStateRepository, IUserProfileRepository userProfileRepository,
      IAuthenticationRepository authenticationRepository,
      TokenValidityHandler tokenValidityHandler, PlayerService playerService, AssetDao assetDao,
      UserDao userDao, DevicesService devicesService) {
    // Can also be called directly with dependencies that are already built, bypassing the
    // providers; checkNotNullFromProvides throws a NullPointerException if the module method
    // returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePlaybackRepository(applicationScope, context, device, settings, assetRepository, configurationRepository, playbackExtension, uiStateRepository, userProfileRepository, authenticationRepository, tokenValidityHandler, playerService, assetDao, userDao, devicesService));
  }
}

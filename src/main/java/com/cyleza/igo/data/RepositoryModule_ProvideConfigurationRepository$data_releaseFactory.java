/*
 * Builds the configuration repository, the widest consumer in this graph. It takes an application
 * coroutine scope, a context, device info, settings, two extension inputs, six other repositories,
 * three remote services, four DAOs and a token validity handler, and hands all twenty to the
 * repository module. The constructor and create only store providers. The work happens in get,
 * which resolves each provider and forwards the values in the module method's parameter order.
 * Some inputs are repositories built by other factories here, so one get may set off construction
 * through them. A null result from the module is rejected.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.data.local.dao.AssetDao;
import com.cyleza.igo.data.local.dao.SectionDao;
import com.cyleza.igo.data.local.dao.TileDao;
import com.cyleza.igo.data.local.dao.UserDao;
import com.cyleza.igo.data.remote.BootstrapService;
import com.cyleza.igo.data.remote.EpgTileService;
import com.cyleza.igo.data.remote.TileService;
import com.cyleza.igo.utils.Device;
import com.cyleza.igo.utils.IDummyExtension;
import com.cyleza.igo.utils.Settings;
import com.cyleza.igo.utils.TokenValidityHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideConfigurationRepository$data_releaseFactory implements Factory<IConfigurationRepository> {
  /**
   * This is the only coroutine input; the repository receives whichever scope this provider
   * supplies at get time.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<IDummyExtension> dummyExtensionProvider;

  /**
   * Typed as the concrete extension rather than an Optional. The configuration extension factory
   * in this package produces exactly this type and never yields null.
   */
  private final Provider<IConfigurationExtension> configurationExtensionProvider;

  /**
   * Six repository providers follow. They are resolved only inside get, so wiring them here builds
   * none of them.
   */
  private final Provider<IAssetRepository> assetRepositoryProvider;

  private final Provider<IGeolocationRepository> geolocationRepositoryProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<IPageRepository> pageRepositoryProvider;

  private final Provider<IEpgRepository> epgRepositoryProvider;

  /**
   * Three remote services come next, then four DAOs. All are held as providers and resolved in
   * declaration order.
   */
  private final Provider<BootstrapService> bootstrapServiceProvider;

  private final Provider<TileService> tileServiceProvider;

  private final Provider<EpgTileService> epgTileServiceProvider;

  private final Provider<SectionDao> sectionDaoProvider;

  private final Provider<TileDao> tileDaoProvider;

  private final Provider<AssetDao> assetDaoProvider;

  /**
   * The token validity handler sits between the asset and user DAOs in the constructor, create,
   * get and the static method, so keep that position if any of them is edited.
   */
  private final Provider<TokenValidityHandler> tokenValidityHandlerProvider;

  private final Provider<UserDao> userDaoProvider;

  public RepositoryModule_ProvideConfigurationRepository$data_releaseFactory(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<Settings> settingsProvider,
      Provider<IDummyExtension> dummyExtensionProvider,
      Provider<IConfigurationExtension> configurationExtensionProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IGeolocationRepository> geolocationRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<IPageRepository> pageRepositoryProvider,
      Provider<IEpgRepository> epgRepositoryProvider,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<TileService> tileServiceProvider,
      Provider<EpgTileService> epgTileServiceProvider, Provider<SectionDao> sectionDaoProvider,
      Provider<TileDao> tileDaoProvider, Provider<AssetDao> assetDaoProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider, Provider<UserDao> userDaoProvider) {
    // The assignments mirror the parameter list one for one. A field left unassigned would make
    // get throw NullPointerException when it calls that provider.
    this.applicationScopeProvider = applicationScopeProvider;
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
    this.dummyExtensionProvider = dummyExtensionProvider;
    this.configurationExtensionProvider = configurationExtensionProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.bootstrapServiceProvider = bootstrapServiceProvider;
    this.tileServiceProvider = tileServiceProvider;
    this.epgTileServiceProvider = epgTileServiceProvider;
    this.sectionDaoProvider = sectionDaoProvider;
    this.tileDaoProvider = tileDaoProvider;
    this.assetDaoProvider = assetDaoProvider;
    this.tokenValidityHandlerProvider = tokenValidityHandlerProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public IConfigurationRepository get() {
    // Resolves all twenty providers left to right on every call and passes the values by position.
    // All provider calls happen before the module runs, so a provider that throws stops creation
    // before the module is reached. Adding or moving an argument must be matched in the
    // constructor, create and the static method.
    return provideConfigurationRepository$data_release(applicationScopeProvider.get(), contextProvider.get(), deviceProvider.get(), settingsProvider.get(), dummyExtensionProvider.get(), configurationExtensionProvider.get(), assetRepositoryProvider.get(), geolocationRepositoryProvider.get(), uiStateRepositoryProvider.get(), settingsRepositoryProvider.get(), pageRepositoryProvider.get(), epgRepositoryProvider.get(), bootstrapServiceProvider.get(), tileServiceProvider.get(), epgTileServiceProvider.get(), sectionDaoProvider.get(), tileDaoProvider.get(), assetDaoProvider.get(), tokenValidityHandlerProvider.get(), userDaoProvider.get());
  }

  /**
   * Does only what the constructor does. No provider is checked for null here, so a missing one
   * fails later in get.
   */
  public static RepositoryModule_ProvideConfigurationRepository$data_releaseFactory create(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<Settings> settingsProvider,
      Provider<IDummyExtension> dummyExtensionProvider,
      Provider<IConfigurationExtension> configurationExtensionProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IGeolocationRepository> geolocationRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<IPageRepository> pageRepositoryProvider,
      Provider<IEpgRepository> epgRepositoryProvider,
      Provider<BootstrapService> bootstrapServiceProvider,
      Provider<TileService> tileServiceProvider,
      Provider<EpgTileService> epgTileServiceProvider, Provider<SectionDao> sectionDaoProvider,
      Provider<TileDao> tileDaoProvider, Provider<AssetDao> assetDaoProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider, Provider<UserDao> userDaoProvider) {
    return new RepositoryModule_ProvideConfigurationRepository$data_releaseFactory(applicationScopeProvider, contextProvider, deviceProvider, settingsProvider, dummyExtensionProvider, configurationExtensionProvider, assetRepositoryProvider, geolocationRepositoryProvider, uiStateRepositoryProvider, settingsRepositoryProvider, pageRepositoryProvider, epgRepositoryProvider, bootstrapServiceProvider, tileServiceProvider, epgTileServiceProvider, sectionDaoProvider, tileDaoProvider, assetDaoProvider, tokenValidityHandlerProvider, userDaoProvider);
  }

  /**
   * Callers that already hold all twenty values can call this directly and bypass the providers;
   * the arguments reach the module in the same order.
   */
  public static IConfigurationRepository provideConfigurationRepository$data_release(
      CoroutineScope applicationScope, Context context, Device device, Settings settings,
      IDummyExtension dummyExtension, IConfigurationExtension configurationExtension,
      IAssetRepository assetRepository, IGeolocationRepository geolocationRepository,
      IUIStateRepository uiStateRepository, ISettingsRepository settingsRepository,
      IPageRepository pageRepository, IEpgRepository epgRepository,
      BootstrapService bootstrapService, TileService tileService, EpgTileService epgTileService,
      SectionDao sectionDao, TileDao tileDao, AssetDao assetDao,
      TokenValidityHandler tokenValidityHandler, UserDao userDao) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get never receive null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideConfigurationRepository$data_release(applicationScope, context, device, settings, dummyExtension, configurationExtension, assetRepository, geolocationRepository, uiStateRepository, settingsRepository, pageRepository, epgRepository, bootstrapService, tileService, epgTileService, sectionDao, tileDao, assetDao, tokenValidityHandler, userDao));
  }
}

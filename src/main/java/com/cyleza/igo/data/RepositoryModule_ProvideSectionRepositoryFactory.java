/*
 * Builds the ISectionRepository from sixteen dependencies: an application CoroutineScope, the
 * Context, the device and settings helpers, the asset, authentication, EPG, recordings and
 * UI-state repositories, the TokenValidityHandler, the PageService, and the asset, banner,
 * section, tile and user DAOs. get() resolves each provider once per call and passes the values
 * through the static provideSectionRepository to RepositoryModule.INSTANCE, which must not return
 * null. The page repository factory takes an ISectionRepository, and this factory takes an
 * IRecordingsRepository, so building a page repository also resolves a section repository and,
 * through it, a recordings repository.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.data.local.dao.AssetDao;
import com.cyleza.igo.data.local.dao.BannerDao;
import com.cyleza.igo.data.local.dao.SectionDao;
import com.cyleza.igo.data.local.dao.TileDao;
import com.cyleza.igo.data.local.dao.UserDao;
import com.cyleza.igo.data.remote.PageService;
import com.cyleza.igo.utils.Device;
import com.cyleza.igo.utils.Settings;
import com.cyleza.igo.utils.TokenValidityHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryModule_ProvideSectionRepositoryFactory implements Factory<ISectionRepository> {
  /**
   * The coroutine scope comes in through a provider like every other dependency, so this factory
   * neither creates nor ends it; get() resolves it first.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<IAssetRepository> assetRepositoryProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<IEpgRepository> epgRepositoryProvider;

  /**
   * Because the section repository depends on the recordings repository, the recordings binding
   * must resolve whenever this one does.
   */
  private final Provider<IRecordingsRepository> recordingsRepositoryProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  private final Provider<TokenValidityHandler> tokenValidityHandlerProvider;

  private final Provider<PageService> pageServiceProvider;

  private final Provider<AssetDao> assetDaoProvider;

  private final Provider<BannerDao> bannerDaoProvider;

  private final Provider<SectionDao> sectionDaoProvider;

  private final Provider<TileDao> tileDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * The constructor stores all sixteen providers without calling them, so no repository, service
   * or DAO is built until get() runs.
   */
  public RepositoryModule_ProvideSectionRepositoryFactory(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<Settings> settingsProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<IEpgRepository> epgRepositoryProvider,
      Provider<IRecordingsRepository> recordingsRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider,
      Provider<PageService> pageServiceProvider, Provider<AssetDao> assetDaoProvider,
      Provider<BannerDao> bannerDaoProvider, Provider<SectionDao> sectionDaoProvider,
      Provider<TileDao> tileDaoProvider, Provider<UserDao> userDaoProvider) {
    // All fields are final and set once; a null provider is not rejected here and would only fail
    // when get() calls it.
    this.applicationScopeProvider = applicationScopeProvider;
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.recordingsRepositoryProvider = recordingsRepositoryProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
    this.tokenValidityHandlerProvider = tokenValidityHandlerProvider;
    this.pageServiceProvider = pageServiceProvider;
    this.assetDaoProvider = assetDaoProvider;
    this.bannerDaoProvider = bannerDaoProvider;
    this.sectionDaoProvider = sectionDaoProvider;
    this.tileDaoProvider = tileDaoProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public ISectionRepository get() {
    // Arguments are evaluated left to right, so the providers run from the application scope
    // through the user DAO; a provider that throws leaves the rest uncalled and no repository is
    // built.
    return provideSectionRepository(applicationScopeProvider.get(), contextProvider.get(), deviceProvider.get(), settingsProvider.get(), assetRepositoryProvider.get(), authenticationRepositoryProvider.get(), epgRepositoryProvider.get(), recordingsRepositoryProvider.get(), uiStateRepositoryProvider.get(), tokenValidityHandlerProvider.get(), pageServiceProvider.get(), assetDaoProvider.get(), bannerDaoProvider.get(), sectionDaoProvider.get(), tileDaoProvider.get(), userDaoProvider.get());
  }

  public static RepositoryModule_ProvideSectionRepositoryFactory create(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<Settings> settingsProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<IEpgRepository> epgRepositoryProvider,
      Provider<IRecordingsRepository> recordingsRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider,
      Provider<PageService> pageServiceProvider, Provider<AssetDao> assetDaoProvider,
      Provider<BannerDao> bannerDaoProvider, Provider<SectionDao> sectionDaoProvider,
      Provider<TileDao> tileDaoProvider, Provider<UserDao> userDaoProvider) {
    // Static counterpart of the constructor taking the same sixteen providers in the same order;
    // because their types all differ, a wrong ordering fails to compile.
    return new RepositoryModule_ProvideSectionRepositoryFactory(applicationScopeProvider, contextProvider, deviceProvider, settingsProvider, assetRepositoryProvider, authenticationRepositoryProvider, epgRepositoryProvider, recordingsRepositoryProvider, uiStateRepositoryProvider, tokenValidityHandlerProvider, pageServiceProvider, assetDaoProvider, bannerDaoProvider, sectionDaoProvider, tileDaoProvider, userDaoProvider);
  }

  public static ISectionRepository provideSectionRepository(CoroutineScope applicationScope,
      Context context, Device device, Settings settings, IAssetRepository assetRepository,
      IAuthenticationRepository authenticationRepository, IEpgRepository epgRepository,
      IRecordingsRepository recordingsRepository, IUIStateRepository uiStateRepository,
      TokenValidityHandler tokenValidityHandler, PageService pageService, AssetDao assetDao,
      BannerDao bannerDao, SectionDao sectionDao, TileDao tileDao, UserDao userDao) {
    // Can be called directly with already-built dependencies, bypassing the providers;
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers such as the page repository never receive a null section repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSectionRepository(applicationScope, context, device, settings, assetRepository, authenticationRepository, epgRepository, recordingsRepository, uiStateRepository, tokenValidityHandler, pageService, assetDao, bannerDao, sectionDao, tileDao, userDao));
  }
}

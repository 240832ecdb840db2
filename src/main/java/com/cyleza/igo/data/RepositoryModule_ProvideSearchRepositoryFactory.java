/*
 * Builds the ISearchRepository from the Context, the device helper, the configuration and
 * user-profile repositories, the TileService, the SectionDao, the Settings and the
 * TokenValidityHandler. get() resolves these eight providers in that order and passes the values
 * through the static provideSearchRepository to RepositoryModule.INSTANCE, which must not return
 * null. The factory caches no repository.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.data.local.dao.SectionDao;
import com.cyleza.igo.data.remote.TileService;
import com.cyleza.igo.utils.Device;
import com.cyleza.igo.utils.Settings;
import com.cyleza.igo.utils.TokenValidityHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSearchRepositoryFactory implements Factory<ISearchRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IUserProfileRepository> userProfileRepositoryProvider;

  /**
   * TileService is the only remote service this factory takes, and SectionDao the only DAO.
   */
  private final Provider<TileService> tileServiceProvider;

  private final Provider<SectionDao> sectionDaoProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<TokenValidityHandler> tokenValidityHandlerProvider;

  /**
   * Only stores the providers; none is called until get(), so a dependency that cannot be built
   * fails at get() rather than here.
   */
  public RepositoryModule_ProvideSearchRepositoryFactory(Provider<Context> contextProvider,
      Provider<Device> deviceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider,
      Provider<TileService> tileServiceProvider, Provider<SectionDao> sectionDaoProvider,
      Provider<Settings> settingsProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider) {
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.tileServiceProvider = tileServiceProvider;
    this.sectionDaoProvider = sectionDaoProvider;
    this.settingsProvider = settingsProvider;
    this.tokenValidityHandlerProvider = tokenValidityHandlerProvider;
  }

  @Override
  public ISearchRepository get() {
    // Each call asks all eight providers again in argument order; if one throws, the ones after it
    // are not called and the module method does not run.
    return provideSearchRepository(contextProvider.get(), deviceProvider.get(), configurationRepositoryProvider.get(), userProfileRepositoryProvider.get(), tileServiceProvider.get(), sectionDaoProvider.get(), settingsProvider.get(), tokenValidityHandlerProvider.get());
  }

  public static RepositoryModule_ProvideSearchRepositoryFactory create(
      Provider<Context> contextProvider, Provider<Device> deviceProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider,
      Provider<TileService> tileServiceProvider, Provider<SectionDao> sectionDaoProvider,
      Provider<Settings> settingsProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider) {
    // Static counterpart of the constructor; the eight provider types all differ, so passing them
    // in the wrong order fails to compile.
    return new RepositoryModule_ProvideSearchRepositoryFactory(contextProvider, deviceProvider, configurationRepositoryProvider, userProfileRepositoryProvider, tileServiceProvider, sectionDaoProvider, settingsProvider, tokenValidityHandlerProvider);
  }

  public static ISearchRepository provideSearchRepository(Context context, Device device,
      IConfigurationRepository configurationRepository,
      IUserProfileRepository userProfileRepository, TileService tileService,
      SectionDao sectionDao, Settings settings, TokenValidityHandler tokenValidityHandler) {
    // Also usable directly with ready instances, skipping the providers; a null from the module
    // becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSearchRepository(context, device, configurationRepository, userProfileRepository, tileService, sectionDao, settings, tokenValidityHandler));
  }
}

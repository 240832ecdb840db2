/*
 * Supplies the EPG repository from twelve inputs: a context, device info and settings, the asset
 * and UI state repositories, a token validity handler, the EPG tile service, and five DAOs for
 * assets, channels, programs, programs per channel and users. get resolves them in that order and
 * passes them by position to the repository module, whose result must be non-null. The static
 * provideEpgRepository accepts the same twelve values for callers that already hold them, and
 * create mirrors the constructor.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.data.local.dao.AssetDao;
import com.cyleza.igo.data.local.dao.ChannelDao;
import com.cyleza.igo.data.local.dao.ProgramDao;
import com.cyleza.igo.data.local.dao.ProgramsForChannelDao;
import com.cyleza.igo.data.local.dao.UserDao;
import com.cyleza.igo.data.remote.EpgTileService;
import com.cyleza.igo.utils.Device;
import com.cyleza.igo.utils.Settings;
import com.cyleza.igo.utils.TokenValidityHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideEpgRepositoryFactory implements Factory<IEpgRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * An asset repository is one of the inputs, so resolving this factory may also build the asset
   * repository, depending on how that provider is bound.
   */
  private final Provider<IAssetRepository> assetRepositoryProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  /**
   * The configuration repository factory also takes a token validity handler; whether both receive
   * one instance depends on its binding.
   */
  private final Provider<TokenValidityHandler> tokenValidityHandlerProvider;

  private final Provider<EpgTileService> epgTileServiceProvider;

  private final Provider<AssetDao> assetDaoProvider;

  /**
   * The channel, program and per-channel program DAOs are separate inputs and must stay in this
   * relative order, which matches the module method's parameters.
   */
  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<ProgramDao> programDaoProvider;

  private final Provider<ProgramsForChannelDao> programsForChannelDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * The parameter order here is also the order in which get resolves and forwards the values.
   */
  public RepositoryModule_ProvideEpgRepositoryFactory(Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<Settings> settingsProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider,
      Provider<EpgTileService> epgTileServiceProvider, Provider<AssetDao> assetDaoProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<ProgramDao> programDaoProvider,
      Provider<ProgramsForChannelDao> programsForChannelDaoProvider,
      Provider<UserDao> userDaoProvider) {
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
    this.tokenValidityHandlerProvider = tokenValidityHandlerProvider;
    this.epgTileServiceProvider = epgTileServiceProvider;
    this.assetDaoProvider = assetDaoProvider;
    this.channelDaoProvider = channelDaoProvider;
    this.programDaoProvider = programDaoProvider;
    this.programsForChannelDaoProvider = programsForChannelDaoProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public IEpgRepository get() {
    // Each call fetches all twelve providers again before the module runs. The factory stores no
    // result, so reuse across calls is up to the module or the bindings behind it.
    return provideEpgRepository(contextProvider.get(), deviceProvider.get(), settingsProvider.get(), assetRepositoryProvider.get(), uiStateRepositoryProvider.get(), tokenValidityHandlerProvider.get(), epgTileServiceProvider.get(), assetDaoProvider.get(), channelDaoProvider.get(), programDaoProvider.get(), programsForChannelDaoProvider.get(), userDaoProvider.get());
  }

  public static RepositoryModule_ProvideEpgRepositoryFactory create(
      Provider<Context> contextProvider, Provider<Device> deviceProvider,
      Provider<Settings> settingsProvider, Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider,
      Provider<EpgTileService> epgTileServiceProvider, Provider<AssetDao> assetDaoProvider,
      Provider<ChannelDao> channelDaoProvider, Provider<ProgramDao> programDaoProvider,
      Provider<ProgramsForChannelDao> programsForChannelDaoProvider,
      Provider<UserDao> userDaoProvider) {
    // No argument is checked, so a null provider is only noticed when get dereferences it.
    return new RepositoryModule_ProvideEpgRepositoryFactory(contextProvider, deviceProvider, settingsProvider, assetRepositoryProvider, uiStateRepositoryProvider, tokenValidityHandlerProvider, epgTileServiceProvider, assetDaoProvider, channelDaoProvider, programDaoProvider, programsForChannelDaoProvider, userDaoProvider);
  }

  public static IEpgRepository provideEpgRepository(Context context, Device device, Settings settings,
      IAssetRepository assetRepository, IUIStateRepository uiStateRepository,
      TokenValidityHandler tokenValidityHandler, EpgTileService epgTileService, AssetDao assetDao,
      ChannelDao channelDao, ProgramDao programDao, ProgramsForChannelDao programsForChannelDao,
      UserDao userDao) {
    // A null from the module is turned into a NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEpgRepository(context, device, settings, assetRepository, uiStateRepository, tokenValidityHandler, epgTileService, assetDao, channelDao, programDao, programsForChannelDao, userDao));
  }
}

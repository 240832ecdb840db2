/*
 * Supplies the asset repository. get pulls a context, device info, settings, the UI state
 * repository, the tile service and the asset and program DAOs from their providers, then hands
 * them to the repository module, which builds the instance. The static provideAssetRepository lets
 * callers that already hold the seven values skip the providers. Neither path caches the result,
 * so each get yields whatever the module returns for that call.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.data.local.dao.AssetDao;
import com.cyleza.igo.data.local.dao.ProgramDao;
import com.cyleza.igo.data.remote.TileService;
import com.cyleza.igo.utils.Device;
import com.cyleza.igo.utils.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAssetRepositoryFactory implements Factory<IAssetRepository> {
  /**
   * Providers are stored unresolved, so nothing is built until get runs, and the graph can wire
   * this factory before its dependencies exist.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  private final Provider<TileService> tileServiceProvider;

  private final Provider<AssetDao> assetDaoProvider;

  private final Provider<ProgramDao> programDaoProvider;

  public RepositoryModule_ProvideAssetRepositoryFactory(Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<Settings> settingsProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<TileService> tileServiceProvider, Provider<AssetDao> assetDaoProvider,
      Provider<ProgramDao> programDaoProvider) {
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
    this.tileServiceProvider = tileServiceProvider;
    this.assetDaoProvider = assetDaoProvider;
    this.programDaoProvider = programDaoProvider;
  }

  @Override
  public IAssetRepository get() {
    // Resolves all seven providers in parameter order on every call, so a failure in any
    // dependency appears here before the module method runs.
    return provideAssetRepository(contextProvider.get(), deviceProvider.get(), settingsProvider.get(), uiStateRepositoryProvider.get(), tileServiceProvider.get(), assetDaoProvider.get(), programDaoProvider.get());
  }

  public static RepositoryModule_ProvideAssetRepositoryFactory create(
      Provider<Context> contextProvider, Provider<Device> deviceProvider,
      Provider<Settings> settingsProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<TileService> tileServiceProvider, Provider<AssetDao> assetDaoProvider,
      Provider<ProgramDao> programDaoProvider) {
    return new RepositoryModule_ProvideAssetRepositoryFactory(contextProvider, deviceProvider, settingsProvider, uiStateRepositoryProvider, tileServiceProvider, assetDaoProvider, programDaoProvider);
  }

  public static IAssetRepository provideAssetRepository(Context context, Device device,
      Settings settings, IUIStateRepository uiStateRepository, TileService tileService,
      AssetDao assetDao, ProgramDao programDao) {
    // A null from the module is turned into a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAssetRepository(context, device, settings, uiStateRepository, tileService, assetDao, programDao));
  }
}

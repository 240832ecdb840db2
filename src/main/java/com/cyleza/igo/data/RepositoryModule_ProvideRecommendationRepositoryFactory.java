/*
 * Produces the IRecommendationRepository from the Settings, the recommendation list and tile DAOs,
 * the asset repository and the EPG repository. get() resolves the five providers in that order and
 * hands the values through the static helper to
 * RepositoryModule.INSTANCE.provideRecommendationRepository, which must not return null. No
 * instance is cached here, so any sharing comes from scoping elsewhere.
 */
package com.cyleza.igo.data;

import com.cyleza.igo.data.local.dao.RecommendationListDao;
import com.cyleza.igo.data.local.dao.RecommendationTileDao;
import com.cyleza.igo.utils.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRecommendationRepositoryFactory implements Factory<IRecommendationRepository> {
  private final Provider<Settings> settingsProvider;

  private final Provider<RecommendationListDao> recommendationListDaoProvider;

  private final Provider<RecommendationTileDao> recommendationTileDaoProvider;

  private final Provider<IAssetRepository> assetRepositoryProvider;

  private final Provider<IEpgRepository> epgRepositoryProvider;

  /**
   * The constructor only keeps references to the providers and calls none of them, so no DAO or
   * repository is created until get().
   */
  public RepositoryModule_ProvideRecommendationRepositoryFactory(Provider<Settings> settingsProvider,
      Provider<RecommendationListDao> recommendationListDaoProvider,
      Provider<RecommendationTileDao> recommendationTileDaoProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IEpgRepository> epgRepositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.recommendationListDaoProvider = recommendationListDaoProvider;
    this.recommendationTileDaoProvider = recommendationTileDaoProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
  }

  @Override
  public IRecommendationRepository get() {
    // Each call asks all five providers again; if one throws, evaluation stops before the module
    // method runs and no repository is returned.
    return provideRecommendationRepository(settingsProvider.get(), recommendationListDaoProvider.get(), recommendationTileDaoProvider.get(), assetRepositoryProvider.get(), epgRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideRecommendationRepositoryFactory create(
      Provider<Settings> settingsProvider,
      Provider<RecommendationListDao> recommendationListDaoProvider,
      Provider<RecommendationTileDao> recommendationTileDaoProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IEpgRepository> epgRepositoryProvider) {
    return new RepositoryModule_ProvideRecommendationRepositoryFactory(settingsProvider, recommendationListDaoProvider, recommendationTileDaoProvider, assetRepositoryProvider, epgRepositoryProvider);
  }

  public static IRecommendationRepository provideRecommendationRepository(Settings settings,
      RecommendationListDao recommendationListDao,
      RecommendationTileDao recommendationTileDao, IAssetRepository assetRepository,
      IEpgRepository epgRepository) {
    // Throws a NullPointerException if the module returns null, so consumers of the binding can
    // rely on a non-null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRecommendationRepository(settings, recommendationListDao, recommendationTileDao, assetRepository, epgRepository));
  }
}

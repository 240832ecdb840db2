/*
 * Supplies AssetViewModel instances to Dagger from five providers: a SavedStateHandle plus the
 * asset, configuration, EPG and recordings repositories. Each get() call pulls a fresh value from
 * every provider and passes them to the constructor in that order, so every call builds a new view
 * model. create wraps the providers in a factory, and newInstance builds from values that are
 * already resolved.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.cyleza.igo.data.IAssetRepository;
import com.cyleza.igo.data.IConfigurationRepository;
import com.cyleza.igo.data.IEpgRepository;
import com.cyleza.igo.data.IRecordingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssetViewModel_Factory implements Factory<AssetViewModel> {
  // Provides the saved state handle passed first to the view model.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IAssetRepository> assetRepositoryProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  private final Provider<IEpgRepository> epgRepositoryProvider;

  private final Provider<IRecordingsRepository> recordingsRepositoryProvider;

  public AssetViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IEpgRepository> epgRepositoryProvider,
      Provider<IRecordingsRepository> recordingsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.recordingsRepositoryProvider = recordingsRepositoryProvider;
  }

  @Override
  public AssetViewModel get() {
    // Provider values are taken in constructor argument order; changing the constructor's
    // parameters means updating this call, create and newInstance together.
    return newInstance(savedStateHandleProvider.get(), assetRepositoryProvider.get(), configurationRepositoryProvider.get(), epgRepositoryProvider.get(), recordingsRepositoryProvider.get());
  }

  public static AssetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider,
      Provider<IEpgRepository> epgRepositoryProvider,
      Provider<IRecordingsRepository> recordingsRepositoryProvider) {
    return new AssetViewModel_Factory(savedStateHandleProvider, assetRepositoryProvider, configurationRepositoryProvider, epgRepositoryProvider, recordingsRepositoryProvider);
  }

  public static AssetViewModel newInstance(SavedStateHandle savedStateHandle,
      IAssetRepository assetRepository, IConfigurationRepository configurationRepository,
      IEpgRepository epgRepository, IRecordingsRepository recordingsRepository) {
    // The argument order must match the view model's constructor: handle, asset, configuration,
    // EPG, recordings.
    return new AssetViewModel(savedStateHandle, assetRepository, configurationRepository, epgRepository, recordingsRepository);
  }
}

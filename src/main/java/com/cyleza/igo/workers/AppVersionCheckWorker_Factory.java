/*
 * Constructs AppVersionCheckWorker by joining two run-time arguments, the app Context and
 * WorkerParameters, with four dependencies held as providers. get() resolves every provider at the
 * moment a worker is requested, so each worker receives whatever those providers return then, not
 * values captured when the factory was built. newInstance calls the worker constructor directly
 * and can be used on its own when every dependency is already resolved.
 */
package com.cyleza.igo.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.cyleza.igo.data.IConfigurationRepository;
import com.cyleza.igo.data.IUIStateRepository;
import com.cyleza.igo.utils.Settings;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppVersionCheckWorker_Factory {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  private final Provider<IConfigurationRepository> configurationRepositoryProvider;

  public AppVersionCheckWorker_Factory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<Settings> settingsProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.settingsProvider = settingsProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  /**
   * Resolves the providers in the order scope, settings, UI state repository, configuration
   * repository, and passes them after the two run-time arguments, matching the worker
   * constructor's parameter order.
   */
  public AppVersionCheckWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, applicationScopeProvider.get(), settingsProvider.get(), uiStateRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  /**
   * Used by the assisted factory wiring to build one factory from the four providers.
   */
  public static AppVersionCheckWorker_Factory create(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Settings> settingsProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<IConfigurationRepository> configurationRepositoryProvider) {
    return new AppVersionCheckWorker_Factory(applicationScopeProvider, settingsProvider, uiStateRepositoryProvider, configurationRepositoryProvider);
  }

  public static AppVersionCheckWorker newInstance(Context appContext, WorkerParameters params,
      CoroutineScope applicationScope, Settings settings, IUIStateRepository uiStateRepository,
      IConfigurationRepository configurationRepository) {
    return new AppVersionCheckWorker(appContext, params, applicationScope, settings, uiStateRepository, configurationRepository);
  }
}

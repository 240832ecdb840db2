/*
 * Constructs SyncNowOnTvWorker by joining the run-time app Context and WorkerParameters with five
 * dependencies held as providers: the application scope, the EPG, UI state and user profile
 * repositories, and a ProgramDao. get() resolves each provider when a worker is requested, so
 * every worker receives the values those providers return at that moment. newInstance calls the
 * worker constructor directly and can be used on its own when all dependencies are already
 * resolved.
 */
package com.cyleza.igo.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.cyleza.igo.data.IEpgRepository;
import com.cyleza.igo.data.IUIStateRepository;
import com.cyleza.igo.data.IUserProfileRepository;
import com.cyleza.igo.data.local.dao.ProgramDao;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SyncNowOnTvWorker_Factory {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<IEpgRepository> epgRepositoryProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  private final Provider<IUserProfileRepository> userProfileRepositoryProvider;

  private final Provider<ProgramDao> programDaoProvider;

  public SyncNowOnTvWorker_Factory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<IEpgRepository> epgRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider,
      Provider<ProgramDao> programDaoProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.programDaoProvider = programDaoProvider;
  }

  public SyncNowOnTvWorker get(Context appContext, WorkerParameters params) {
    // Provider resolution order is scope, EPG repository, UI state repository, user profile
    // repository, then ProgramDao, which matches the constructor's parameters after the two
    // run-time arguments.
    return newInstance(appContext, params, applicationScopeProvider.get(), epgRepositoryProvider.get(), uiStateRepositoryProvider.get(), userProfileRepositoryProvider.get(), programDaoProvider.get());
  }

  /**
   * Stores the five providers unresolved; nothing is fetched until get() is called.
   */
  public static SyncNowOnTvWorker_Factory create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<IEpgRepository> epgRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider,
      Provider<ProgramDao> programDaoProvider) {
    return new SyncNowOnTvWorker_Factory(applicationScopeProvider, epgRepositoryProvider, uiStateRepositoryProvider, userProfileRepositoryProvider, programDaoProvider);
  }

  /**
   * Adding a dependency to the worker requires changing this signature, the stored fields, get()
   * and create together, or the arguments will no longer line up.
   */
  public static SyncNowOnTvWorker newInstance(Context appContext, WorkerParameters params,
      CoroutineScope applicationScope, IEpgRepository epgRepository,
      IUIStateRepository uiStateRepository, IUserProfileRepository userProfileRepository,
      ProgramDao programDao) {
    return new SyncNowOnTvWorker(appContext, params, applicationScope, epgRepository, uiStateRepository, userProfileRepository, programDao);
  }
}

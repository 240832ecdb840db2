/*
 * Implements the assisted factory by forwarding the Context and WorkerParameters that WorkManager
 * supplies at run time to AppVersionCheckWorker_Factory, which adds the injected dependencies. The
 * static create wraps one instance in an InstanceFactory, so every get() on that provider returns
 * the same object.
 */
package com.cyleza.igo.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AppVersionCheckWorker_AssistedFactory_Impl implements AppVersionCheckWorker_AssistedFactory {
  /**
   * Holds the providers for the injected dependencies; this class contributes only the run-time
   * arguments.
   */
  private final AppVersionCheckWorker_Factory delegateFactory;

  AppVersionCheckWorker_AssistedFactory_Impl(AppVersionCheckWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppVersionCheckWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<AppVersionCheckWorker_AssistedFactory> create(
      AppVersionCheckWorker_Factory delegateFactory) {
    return InstanceFactory.create(new AppVersionCheckWorker_AssistedFactory_Impl(delegateFactory));
  }
}

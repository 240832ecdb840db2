/*
 * Implements the assisted factory by passing the run-time Context and WorkerParameters to
 * SyncNowOnTvWorker_Factory, which adds the injected dependencies. The static create wraps a
 * single instance in an InstanceFactory, so every get() on that provider returns it.
 */
package com.cyleza.igo.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncNowOnTvWorker_AssistedFactory_Impl implements SyncNowOnTvWorker_AssistedFactory {
  private final SyncNowOnTvWorker_Factory delegateFactory;

  SyncNowOnTvWorker_AssistedFactory_Impl(SyncNowOnTvWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncNowOnTvWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<SyncNowOnTvWorker_AssistedFactory> create(
      SyncNowOnTvWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncNowOnTvWorker_AssistedFactory_Impl(delegateFactory));
  }
}

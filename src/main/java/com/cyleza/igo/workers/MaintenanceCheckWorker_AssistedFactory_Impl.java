/*
 * Builds MaintenanceCheckWorker from the runtime Context and WorkerParameters by passing both to
 * MaintenanceCheckWorker_Factory.get and returning its result.
 */
package com.cyleza.igo.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MaintenanceCheckWorker_AssistedFactory_Impl implements MaintenanceCheckWorker_AssistedFactory {
  private final MaintenanceCheckWorker_Factory delegateFactory;

  MaintenanceCheckWorker_AssistedFactory_Impl(MaintenanceCheckWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MaintenanceCheckWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<MaintenanceCheckWorker_AssistedFactory> create(
      MaintenanceCheckWorker_Factory delegateFactory) {
    // InstanceFactory wraps this one object, so every get() on the returned provider yields the
    // same factory.
    return InstanceFactory.create(new MaintenanceCheckWorker_AssistedFactory_Impl(delegateFactory));
  }
}

/*
 * Supplies the geolocation repository with no inputs, delegating to the repository module and
 * rejecting a null result.
 */
package com.cyleza.igo.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideGeolocationRepositoryFactory implements Factory<IGeolocationRepository> {
  @Override
  public IGeolocationRepository get() {
    return provideGeolocationRepository();
  }

  public static RepositoryModule_ProvideGeolocationRepositoryFactory create() {
    // The factory holds no fields, so one shared instance serves every caller; it is created when
    // the holder class is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static IGeolocationRepository provideGeolocationRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideGeolocationRepository());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideGeolocationRepositoryFactory INSTANCE = new RepositoryModule_ProvideGeolocationRepositoryFactory();
  }
}

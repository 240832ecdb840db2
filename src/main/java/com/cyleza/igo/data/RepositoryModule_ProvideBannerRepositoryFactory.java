/*
 * Supplies the banner repository from a context, device info, the banner service and the user DAO.
 * Each is resolved at get time and passed in that order to the repository module, whose result
 * must not be null.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.data.local.dao.UserDao;
import com.cyleza.igo.data.remote.BannerService;
import com.cyleza.igo.utils.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBannerRepositoryFactory implements Factory<IBannerRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Unlike the authentication factory, this one takes no settings provider, and the module method
   * receives only these four values.
   */
  private final Provider<BannerService> bannerServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  public RepositoryModule_ProvideBannerRepositoryFactory(Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<BannerService> bannerServiceProvider,
      Provider<UserDao> userDaoProvider) {
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.bannerServiceProvider = bannerServiceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public IBannerRepository get() {
    // Resolves the four providers afresh on each call, so a dependency that throws stops creation
    // before the module is reached.
    return provideBannerRepository(contextProvider.get(), deviceProvider.get(), bannerServiceProvider.get(), userDaoProvider.get());
  }

  public static RepositoryModule_ProvideBannerRepositoryFactory create(
      Provider<Context> contextProvider, Provider<Device> deviceProvider,
      Provider<BannerService> bannerServiceProvider, Provider<UserDao> userDaoProvider) {
    return new RepositoryModule_ProvideBannerRepositoryFactory(contextProvider, deviceProvider, bannerServiceProvider, userDaoProvider);
  }

  public static IBannerRepository provideBannerRepository(Context context, Device device,
      BannerService bannerService, UserDao userDao) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBannerRepository(context, device, bannerService, userDao));
  }
}

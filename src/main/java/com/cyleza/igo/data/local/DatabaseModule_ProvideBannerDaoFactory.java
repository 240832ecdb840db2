/*
 * Supplies BannerDao by fetching the Database from its provider on each get() and passing it to
 * DatabaseModule.provideBannerDao; no result is kept between calls.
 */
package com.cyleza.igo.data.local;

import com.cyleza.igo.data.local.dao.BannerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseModule_ProvideBannerDaoFactory implements Factory<BannerDao> {
  private final Provider<Database> dbProvider;

  public DatabaseModule_ProvideBannerDaoFactory(Provider<Database> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BannerDao get() {
    return provideBannerDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideBannerDaoFactory create(Provider<Database> dbProvider) {
    return new DatabaseModule_ProvideBannerDaoFactory(dbProvider);
  }

  // Can be called directly with a Database, skipping the provider; a null from the module throws
  // instead of being returned.
  public static BannerDao provideBannerDao(Database db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBannerDao(db));
  }
}

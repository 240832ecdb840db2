/*
 * Gives Dagger an AssetDao: get() asks the Database provider for the database on every call and
 * hands it to DatabaseModule.provideAssetDao. Nothing is cached here, so each get() calls the
 * module again.
 */
package com.cyleza.igo.data.local;

import com.cyleza.igo.data.local.dao.AssetDao;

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
public final class DatabaseModule_ProvideAssetDaoFactory implements Factory<AssetDao> {
  private final Provider<Database> dbProvider;

  public DatabaseModule_ProvideAssetDaoFactory(Provider<Database> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AssetDao get() {
    return provideAssetDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAssetDaoFactory create(Provider<Database> dbProvider) {
    return new DatabaseModule_ProvideAssetDaoFactory(dbProvider);
  }

  public static AssetDao provideAssetDao(Database db) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAssetDao(db));
  }
}

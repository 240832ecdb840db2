/*
 * Provides PageDao: get() resolves the Database through dbProvider each time and delegates to
 * DatabaseModule.providePageDao.
 */
package com.cyleza.igo.data.local;

import com.cyleza.igo.data.local.dao.PageDao;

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
public final class DatabaseModule_ProvidePageDaoFactory implements Factory<PageDao> {
  // The provider is held rather than the Database itself, so the database is only obtained when
  // get() is called.
  private final Provider<Database> dbProvider;

  public DatabaseModule_ProvidePageDaoFactory(Provider<Database> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PageDao get() {
    return providePageDao(dbProvider.get());
  }

  public static DatabaseModule_ProvidePageDaoFactory create(Provider<Database> dbProvider) {
    return new DatabaseModule_ProvidePageDaoFactory(dbProvider);
  }

  public static PageDao providePageDao(Database db) {
    // Throws instead of returning null if the module yields no DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePageDao(db));
  }
}

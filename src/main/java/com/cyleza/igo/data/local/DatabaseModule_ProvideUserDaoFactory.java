/*
 * Yields UserDao for injection: get() pulls the Database out of dbProvider and calls
 * DatabaseModule.provideUserDao with it, holding no DAO between calls.
 */
package com.cyleza.igo.data.local;

import com.cyleza.igo.data.local.dao.UserDao;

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
public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  // Only the provider is stored, and the Database is looked up on each get().
  private final Provider<Database> dbProvider;

  public DatabaseModule_ProvideUserDaoFactory(Provider<Database> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(Provider<Database> dbProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(dbProvider);
  }

  public static UserDao provideUserDao(Database db) {
    // A null returned by the module ends in an exception here, never in a null UserDao.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDao(db));
  }
}

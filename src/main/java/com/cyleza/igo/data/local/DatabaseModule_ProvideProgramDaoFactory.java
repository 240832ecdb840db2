/*
 * Supplies ProgramDao from DatabaseModule, reading the Database from dbProvider on each get()
 * call; create() and the constructor both wrap the same provider.
 */
package com.cyleza.igo.data.local;

import com.cyleza.igo.data.local.dao.ProgramDao;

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
public final class DatabaseModule_ProvideProgramDaoFactory implements Factory<ProgramDao> {
  private final Provider<Database> dbProvider;

  public DatabaseModule_ProvideProgramDaoFactory(Provider<Database> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ProgramDao get() {
    return provideProgramDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideProgramDaoFactory create(Provider<Database> dbProvider) {
    return new DatabaseModule_ProvideProgramDaoFactory(dbProvider);
  }

  public static ProgramDao provideProgramDao(Database db) {
    // Static, so a caller with a Database can obtain the DAO directly; a null from
    // provideProgramDao throws rather than being passed on.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideProgramDao(db));
  }
}

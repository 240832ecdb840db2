/*
 * Supplies ChannelDao to the Dagger graph: each get() takes the Database from dbProvider and
 * passes it to DatabaseModule.provideChannelDao, so any reuse of the database depends on that
 * provider.
 */
package com.cyleza.igo.data.local;

import com.cyleza.igo.data.local.dao.ChannelDao;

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
public final class DatabaseModule_ProvideChannelDaoFactory implements Factory<ChannelDao> {
  private final Provider<Database> dbProvider;

  public DatabaseModule_ProvideChannelDaoFactory(Provider<Database> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ChannelDao get() {
    return provideChannelDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideChannelDaoFactory create(Provider<Database> dbProvider) {
    return new DatabaseModule_ProvideChannelDaoFactory(dbProvider);
  }

  public static ChannelDao provideChannelDao(Database db) {
    // checkNotNullFromProvides turns a null module result into an exception, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideChannelDao(db));
  }
}

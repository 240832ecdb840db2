package com.cyleza.igo.data.local;

import com.cyleza.igo.data.local.dao.ProgramsForChannelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DatabaseModule에서 ProgramsForChannelDao를 제공하는 Factory 클래스
 *
 * 이 클래스는 Dagger를 사용한 의존성 주입을 위해 ProgramsForChannelDao 인스턴스를 생성하는 데 필요한 로직을 포함함.
 * 이 Factory는 Database 인스턴스를 전달받아 ProgramsForChannelDao를 생성하고 반환함.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseModule_ProvideProgramsForChannelDaoFactory implements Factory<ProgramsForChannelDao> {
  /**
   * 데이터베이스 인스턴스를 제공하는 Provider.
   * Dagger가 Provider를 통해 데이터베이스 인스턴스를 주입받음.
   */
  private final Provider<Database> dbProvider;
  
  /**
   * 생성자.
   * Dagger에 의해 데이터베이스 인스턴스를 제공받아 초기화됨.
   *
   * @param dbProvider Database 인스턴스를 제공하는 Provider
   */
  public DatabaseModule_ProvideProgramsForChannelDaoFactory(Provider<Database> dbProvider) {
    // Only the provider is kept, so the Database is not resolved when this factory is built.
    this.dbProvider = dbProvider;
  }
  
  /**
   * ProgramsForChannelDao 인스턴스를 반환함.
   * `Factory` 인터페이스에서 정의된 메서드로, 의존성 주입을 통해 ProgramsForChannelDao를 생성하고 반환함.
   *
   * @return ProgramsForChannelDao 인스턴스
   */
  @Override
  public ProgramsForChannelDao get() {
    // The Database is requested from the provider on each call and not cached here; whether the
    // same Database returns depends on its binding.
    return provideProgramsForChannelDao(dbProvider.get());
  }
  
  /**
   * DatabaseModule_ProvideProgramsForChannelDaoFactory 인스턴스를 생성하는 정적 메서드.
   *
   * @param dbProvider Database 인스턴스를 제공하는 Provider
   * @return DatabaseModule_ProvideProgramsForChannelDaoFactory 인스턴스
   */
  public static DatabaseModule_ProvideProgramsForChannelDaoFactory create(
      Provider<Database> dbProvider) {
    // Same as the constructor; provideProgramsForChannelDao can also be called directly with a
    // Database, skipping the provider.
    return new DatabaseModule_ProvideProgramsForChannelDaoFactory(dbProvider);
  }
  
  /**
   * DatabaseModule을 통해 ProgramsForChannelDao 인스턴스를 생성하고 반환함.
   * 이 메서드는 Dagger가 의존성 주입을 수행할 때 호출됨.
   *
   * @param db Database 인스턴스
   * @return ProgramsForChannelDao 인스턴스
   */
  public static ProgramsForChannelDao provideProgramsForChannelDao(Database db) {
    // A null from DatabaseModule.provideProgramsForChannelDao fails here with a
    // NullPointerException, so a null ProgramsForChannelDao is never handed to callers.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideProgramsForChannelDao(db));
  }
}

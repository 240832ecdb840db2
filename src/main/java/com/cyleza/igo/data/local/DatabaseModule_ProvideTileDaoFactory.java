package com.cyleza.igo.data.local;

import com.cyleza.igo.data.local.dao.TileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DatabaseModule에서 TileDao를 제공하는 Factory 클래스
 *
 * 이 클래스는 Dagger를 사용한 의존성 주입을 위해 TileDao 인스턴스를 생성하는 데 필요한 로직을 포함함.
 * 이 Factory는 데이터베이스 인스턴스를 전달받아 TileDao를 생성하고 반환함.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseModule_ProvideTileDaoFactory implements Factory<TileDao> {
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
  public DatabaseModule_ProvideTileDaoFactory(Provider<Database> dbProvider) {
    // Only the provider is kept, so the Database is not resolved when this factory is built.
    this.dbProvider = dbProvider;
  }
  
  /**
   * TileDao 인스턴스를 반환함.
   * `Factory` 인터페이스에서 정의된 메서드로, Dagger가 의존성 주입을 통해 TileDao를 생성하고 반환함.
   *
   * @return TileDao 인스턴스
   */
  @Override
  public TileDao get() {
    // The Database is requested from the provider on each call and not cached here; whether the
    // same Database returns depends on its binding.
    return provideTileDao(dbProvider.get());
  }
  
  /**
   * DatabaseModule_ProvideTileDaoFactory 인스턴스를 생성하는 정적 메서드.
   *
   * @param dbProvider Database 인스턴스를 제공하는 Provider
   * @return DatabaseModule_ProvideTileDaoFactory 인스턴스
   */
  public static DatabaseModule_ProvideTileDaoFactory create(Provider<Database> dbProvider) {
    return new DatabaseModule_ProvideTileDaoFactory(dbProvider);
  }
  
  /**
   * DatabaseModule을 통해 TileDao 인스턴스를 생성하고 반환함.
   * 이 메서드는 Dagger가 의존성 주입을 수행할 때 호출됨.
   *
   * @param db Database 인스턴스
   * @return TileDao 인스턴스
   */
  public static TileDao provideTileDao(Database db) {
    // A null from DatabaseModule.provideTileDao fails here with a NullPointerException, so a null
    // TileDao is never injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTileDao(db));
  }
}

package com.cyleza.igo.data.local;

import com.cyleza.igo.data.local.dao.AgreementDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DatabaseModule에서 AgreementDao를 제공하는 Factory 클래스
 *
 * 이 클래스는 Dagger를 사용한 의존성 주입을 위해 AgreementDao 인스턴스를 생성하는데 필요한 로직을 포함함.
 * 이 Factory는 Database 인스턴스를 전달받아 AgreementDao를 생성하고 반환함.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseModule_ProvideAgreementDaoFactory implements Factory<AgreementDao> {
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
  public DatabaseModule_ProvideAgreementDaoFactory(Provider<Database> dbProvider) {
    // Only the provider is stored, so no Database is touched until get() runs.
    this.dbProvider = dbProvider;
  }
  
  /**
   * AgreementDao 인스턴스를 반환함.
   * `Factory` 인터페이스에서 정의된 메서드로, 의존성 주입을 통해 AgreementDao를 생성하고 반환함.
   *
   * @return AgreementDao 인스턴스
   */
  @Override
  public AgreementDao get() {
    // The Database is taken from the provider on every call and not kept in this factory, so any
    // reuse of one Database depends on how it is bound.
    return provideAgreementDao(dbProvider.get());
  }
  
  /**
   * DatabaseModule_ProvideAgreementDaoFactory 인스턴스를 생성하는 정적 메서드.
   *
   * @param dbProvider Database 인스턴스를 제공하는 Provider
   * @return DatabaseModule_ProvideAgreementDaoFactory 인스턴스
   */
  public static DatabaseModule_ProvideAgreementDaoFactory create(Provider<Database> dbProvider) {
    return new DatabaseModule_ProvideAgreementDaoFactory(dbProvider);
  }
  
  /**
   * DatabaseModule을 통해 AgreementDao 인스턴스를 생성하고 반환함.
   * 이 메서드는 Dagger가 의존성 주입을 수행할 때 호출됨.
   *
   * @param db Database 인스턴스
   * @return AgreementDao 인스턴스
   */
  public static AgreementDao provideAgreementDao(Database db) {
    // A null from DatabaseModule.provideAgreementDao fails here with a NullPointerException
    // instead of being injected, so callers never receive a null AgreementDao.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAgreementDao(db));
  }
}

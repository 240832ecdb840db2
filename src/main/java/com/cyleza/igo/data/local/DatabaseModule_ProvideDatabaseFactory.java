package com.cyleza.igo.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * DatabaseModule에서 Database 인스턴스를 제공하는 Factory 클래스
 *
 * 이 클래스는 Dagger를 사용한 의존성 주입을 위해 Database 인스턴스를 생성하는데 필요한 로직을 포함함.
 * 이 Factory는 Context를 전달받아 실제로 Database 객체를 생성하고 반환함.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<Database> {
  /**
   * 애플리케이션 컨텍스트를 제공하는 Provider.
   * Dagger가 Provider를 통해 애플리케이션 컨텍스트를 주입받음.
   */
  private final Provider<Context> applicationContextProvider;
  
  /**
   * 생성자.
   * Dagger에 의해 애플리케이션 컨텍스트를 제공받아 초기화됨.
   *
   * @param applicationContextProvider 애플리케이션 컨텍스트를 제공하는 Provider
   */
  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> applicationContextProvider) {
    // Storing only the provider defers resolving the context until get().
    this.applicationContextProvider = applicationContextProvider;
  }
  
  /**
   * Database 인스턴스를 반환함.
   * `Factory` 인터페이스에서 정의된 메서드로, 의존성 주입을 통해 Database 인스턴스를 생성하고 반환함.
   *
   * @return Database 인스턴스
   */
  @Override
  public Database get() {
    // Each call resolves the context and calls provideDatabase again; this factory keeps no
    // instance, so sharing one database depends on how the Database binding is scoped.
    return provideDatabase(applicationContextProvider.get());
  }
  
  /**
   * DatabaseModule_ProvideDatabaseFactory 인스턴스를 생성하는 정적 메서드.
   *
   * @param applicationContextProvider 애플리케이션 컨텍스트를 제공하는 Provider
   * @return DatabaseModule_ProvideDatabaseFactory 인스턴스
   */
  public static DatabaseModule_ProvideDatabaseFactory create(
      Provider<Context> applicationContextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(applicationContextProvider);
  }
  
  /**
   * DatabaseModule을 통해 Database 인스턴스를 생성하고 반환함.
   * 이 메서드는 Dagger가 의존성 주입을 수행할 때 호출됨.
   *
   * @param applicationContext 애플리케이션 컨텍스트
   * @return Database 인스턴스
   */
  public static Database provideDatabase(Context applicationContext) {
    // A null Database from DatabaseModule.provideDatabase fails here with a NullPointerException
    // rather than reaching the DAO factories that depend on it.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(applicationContext));
  }
}

package com.cyleza.igo.data.local;

/**
 * 빌드 시 생성되는 설정 상수를 관리하는 클래스
 *
 * BuildConfig는 빌드 타입이나 기타 설정에 따라 변화하는 값을 저장함.
 * 이 값들은 런타임 동안 변경되지 않으며, 주로 빌드 시 결정됨.
 *
 */
public final class BuildConfig {
  /**
   * 디버그 모드 여부를 나타냄.
   * 디버그 빌드이면 true, 그렇지 않으면 false.
   */
  public static final boolean DEBUG = false;
  
  /**
   * 라이브러리 패키지 이름.
   */
  public static final String LIBRARY_PACKAGE_NAME = "com.cyleza.igo.data.local";
  
  /**
   * 빌드 타입 (예: debug, release 등).
   * 현재 빌드 타입을 문자열로 저장함.
   */
  public static final String BUILD_TYPE = "release";
  
  /**
   * QueryLogger가 활성화되었는지 여부를 나타냄.
   */
  public static final boolean QUERY_LOGGER_ENABLED = false;
  
  /**
   * 빌드 시간을 나타냄.
   * 밀리초 단위로 빌드 시간을 기록하여 빌드의 고유한 타임스탬프를 제공함.
   */
  public static final long BUILD_TIME = 1723638973409L;
}

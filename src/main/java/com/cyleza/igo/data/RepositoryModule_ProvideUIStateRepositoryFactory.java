/*
 * Creates the IUIStateRepository from a single application CoroutineScope by calling
 * RepositoryModule.provideUIStateRepository when get() runs, and rejects a null result with a
 * NullPointerException.
 */
package com.cyleza.igo.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoryModule_ProvideUIStateRepositoryFactory implements Factory<IUIStateRepository> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  public RepositoryModule_ProvideUIStateRepositoryFactory(
      Provider<CoroutineScope> applicationScopeProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public IUIStateRepository get() {
    // The scope provider is consulted on each call and nothing is cached in this class, so
    // repeated get() calls reach the module method again.
    return provideUIStateRepository(applicationScopeProvider.get());
  }

  public static RepositoryModule_ProvideUIStateRepositoryFactory create(
      Provider<CoroutineScope> applicationScopeProvider) {
    return new RepositoryModule_ProvideUIStateRepositoryFactory(applicationScopeProvider);
  }

  public static IUIStateRepository provideUIStateRepository(CoroutineScope applicationScope) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUIStateRepository(applicationScope));
  }
}

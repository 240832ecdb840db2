/*
 * Chooses the configuration extension by passing an Optional, which may hold a custom
 * implementation, to the repository module. The module decides what to return, and the factory
 * only rejects a null result.
 */
package com.cyleza.igo.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

public final class RepositoryModule_ProvideConfigurationExtensionFactory implements Factory<IConfigurationExtension> {
  /**
   * The provider supplies the Optional itself. An empty Optional is still a legal value, and the
   * module handles it.
   */
  private final Provider<Optional<IConfigurationExtension>> customExtensionProvider;

  public RepositoryModule_ProvideConfigurationExtensionFactory(
      Provider<Optional<IConfigurationExtension>> customExtensionProvider) {
    this.customExtensionProvider = customExtensionProvider;
  }

  @Override
  public IConfigurationExtension get() {
    return provideConfigurationExtension(customExtensionProvider.get());
  }

  public static RepositoryModule_ProvideConfigurationExtensionFactory create(
      Provider<Optional<IConfigurationExtension>> customExtensionProvider) {
    return new RepositoryModule_ProvideConfigurationExtensionFactory(customExtensionProvider);
  }

  public static IConfigurationExtension provideConfigurationExtension(
      Optional<IConfigurationExtension> customExtension) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideConfigurationExtension(customExtension));
  }
}

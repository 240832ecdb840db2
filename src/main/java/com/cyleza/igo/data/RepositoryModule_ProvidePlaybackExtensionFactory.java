/*
 * Supplies the IPlaybackExtension binding by passing an Optional holding a custom extension to
 * RepositoryModule.INSTANCE.providePlaybackExtension, which decides what to return; an empty
 * Optional is passed on as is.
 */
package com.cyleza.igo.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePlaybackExtensionFactory implements Factory<IPlaybackExtension> {
  private final Provider<Optional<IPlaybackExtension>> customExtensionProvider;

  public RepositoryModule_ProvidePlaybackExtensionFactory(
      Provider<Optional<IPlaybackExtension>> customExtensionProvider) {
    this.customExtensionProvider = customExtensionProvider;
  }

  @Override
  public IPlaybackExtension get() {
    return providePlaybackExtension(customExtensionProvider.get());
  }

  public static RepositoryModule_ProvidePlaybackExtensionFactory create(
      Provider<Optional<IPlaybackExtension>> customExtensionProvider) {
    return new RepositoryModule_ProvidePlaybackExtensionFactory(customExtensionProvider);
  }

  public static IPlaybackExtension providePlaybackExtension(
      Optional<IPlaybackExtension> customExtension) {
    // The result is checked for null, so the module must return an instance even when the Optional
    // is empty, or this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePlaybackExtension(customExtension));
  }
}

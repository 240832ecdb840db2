/*
 * Supplies an IDummyExtension to the dependency graph. Each get() call reads the optional custom
 * extension from its provider and passes it to ExtensionModule.INSTANCE.provideDummyExtension. The
 * static create and provideDummyExtension methods build the factory or run that provision step
 * directly, without an instance.
 */
package com.cyleza.igo.utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

public final class ExtensionModule_ProvideDummyExtensionFactory implements Factory<IDummyExtension> {
  private final Provider<Optional<IDummyExtension>> customExtensionProvider;

  public ExtensionModule_ProvideDummyExtensionFactory(
      Provider<Optional<IDummyExtension>> customExtensionProvider) {
    this.customExtensionProvider = customExtensionProvider;
  }

  @Override
  public IDummyExtension get() {
    return provideDummyExtension(customExtensionProvider.get());
  }

  public static ExtensionModule_ProvideDummyExtensionFactory create(
      Provider<Optional<IDummyExtension>> customExtensionProvider) {
    return new ExtensionModule_ProvideDummyExtensionFactory(customExtensionProvider);
  }

  public static IDummyExtension provideDummyExtension(Optional<IDummyExtension> customExtension) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null extension is never injected.
    return Preconditions.checkNotNullFromProvides(ExtensionModule.INSTANCE.provideDummyExtension(customExtension));
  }
}

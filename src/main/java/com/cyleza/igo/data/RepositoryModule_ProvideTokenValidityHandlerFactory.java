/*
 * Builds the TokenValidityHandler from a Context, Settings, the authentication repository and the
 * UI-state repository by delegating to RepositoryModule once get() is called. The handler it
 * yields is itself an input to the transaction and user-profile repository factories alongside it,
 * so those two factories also reach its dependencies.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.utils.Settings;
import com.cyleza.igo.utils.TokenValidityHandler;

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
public final class RepositoryModule_ProvideTokenValidityHandlerFactory implements Factory<TokenValidityHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  // Only stores the providers; resolving them here would build both repositories before anyone
  // needs the handler.
  public RepositoryModule_ProvideTokenValidityHandlerFactory(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
  }

  @Override
  public TokenValidityHandler get() {
    // Providers resolve left to right: context, then settings, then the authentication and
    // UI-state repositories.
    return provideTokenValidityHandler(contextProvider.get(), settingsProvider.get(), authenticationRepositoryProvider.get(), uiStateRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideTokenValidityHandlerFactory create(
      Provider<Context> contextProvider, Provider<Settings> settingsProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider) {
    return new RepositoryModule_ProvideTokenValidityHandlerFactory(contextProvider, settingsProvider, authenticationRepositoryProvider, uiStateRepositoryProvider);
  }

  public static TokenValidityHandler provideTokenValidityHandler(Context context, Settings settings,
      IAuthenticationRepository authenticationRepository,
      IUIStateRepository uiStateRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() can rely on a non-null handler.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTokenValidityHandler(context, settings, authenticationRepository, uiStateRepository));
  }
}

/*
 * Produces the ITransactionRepository by gathering eight inputs and passing them to
 * RepositoryModule.provideTransactionRepository: an application CoroutineScope, Context, Device,
 * Settings, TokenValidityHandler, TransactionService, the user-profile repository and the UI-state
 * repository. Providers stay unresolved from construction until get(), which resolves all eight on
 * every call and returns the module's result after a non-null check. Several inputs are products
 * of the neighbouring factories, so requesting a transaction repository can cascade into building
 * a user-profile repository and a token handler.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.data.remote.TransactionService;
import com.cyleza.igo.utils.Device;
import com.cyleza.igo.utils.Settings;
import com.cyleza.igo.utils.TokenValidityHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Silences unchecked, raw-type, Kotlin-internal and cast warnings across the class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoryModule_ProvideTransactionRepositoryFactory implements Factory<ITransactionRepository> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<TokenValidityHandler> tokenValidityHandlerProvider;

  private final Provider<TransactionService> transactionServiceProvider;

  private final Provider<IUserProfileRepository> userProfileRepositoryProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  // Each parameter has a distinct type, so a caller that passes the providers in the wrong order
  // fails to compile instead of miswiring them.
  public RepositoryModule_ProvideTransactionRepositoryFactory(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<Settings> settingsProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider,
      Provider<TransactionService> transactionServiceProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
    this.tokenValidityHandlerProvider = tokenValidityHandlerProvider;
    this.transactionServiceProvider = transactionServiceProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
  }

  @Override
  public ITransactionRepository get() {
    // Arguments are evaluated left to right, so the scope is resolved first and the UI-state
    // repository last. If one provider throws, the providers after it are never asked.
    return provideTransactionRepository(applicationScopeProvider.get(), contextProvider.get(), deviceProvider.get(), settingsProvider.get(), tokenValidityHandlerProvider.get(), transactionServiceProvider.get(), userProfileRepositoryProvider.get(), uiStateRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideTransactionRepositoryFactory create(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<Settings> settingsProvider,
      Provider<TokenValidityHandler> tokenValidityHandlerProvider,
      Provider<TransactionService> transactionServiceProvider,
      Provider<IUserProfileRepository> userProfileRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider) {
    return new RepositoryModule_ProvideTransactionRepositoryFactory(applicationScopeProvider, contextProvider, deviceProvider, settingsProvider, tokenValidityHandlerProvider, transactionServiceProvider, userProfileRepositoryProvider, uiStateRepositoryProvider);
  }

  public static ITransactionRepository provideTransactionRepository(CoroutineScope applicationScope,
      Context context, Device device, Settings settings,
      TokenValidityHandler tokenValidityHandler, TransactionService transactionService,
      IUserProfileRepository userProfileRepository, IUIStateRepository uiStateRepository) {
    // A null from the module becomes a NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTransactionRepository(applicationScope, context, device, settings, tokenValidityHandler, transactionService, userProfileRepository, uiStateRepository));
  }
}

/*
 * Gives a PostInstallationSetupHandler the coroutine scope, the home-screen content manager and
 * the IEpgRepository, each taken from a provider supplied at construction. injectMembers calls the
 * three providers in that fixed order and routes each result through a static setter that assigns
 * the handler's field directly, so those fields must be reachable from this package. Each setter
 * is public and static, so a caller may fill one field with its own value without building an
 * injector.
 */
package com.cyleza.igo.ui.androidtv;

import com.cyleza.igo.coroutines.ApplicationScope;
import com.cyleza.igo.data.IEpgRepository;
import com.cyleza.igo.ui.androidtv.homescreen.HomescreenContentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PostInstallationSetupHandler_MembersInjector implements MembersInjector<PostInstallationSetupHandler> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<HomescreenContentManager> homescreenContentManagerProvider;

  private final Provider<IEpgRepository> epgRepositoryProvider;

  public PostInstallationSetupHandler_MembersInjector(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<HomescreenContentManager> homescreenContentManagerProvider,
      Provider<IEpgRepository> epgRepositoryProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.homescreenContentManagerProvider = homescreenContentManagerProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
  }

  /**
   * Same as the constructor; no provider is called until injectMembers runs.
   */
  public static MembersInjector<PostInstallationSetupHandler> create(
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<HomescreenContentManager> homescreenContentManagerProvider,
      Provider<IEpgRepository> epgRepositoryProvider) {
    return new PostInstallationSetupHandler_MembersInjector(applicationScopeProvider, homescreenContentManagerProvider, epgRepositoryProvider);
  }

  @Override
  public void injectMembers(PostInstallationSetupHandler instance) {
    // Each get() result is stored as-is; nothing here checks it for null before it reaches the
    // field.
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectHomescreenContentManager(instance, homescreenContentManagerProvider.get());
    injectEpgRepository(instance, epgRepositoryProvider.get());
  }

  @ApplicationScope
  public static void injectApplicationScope(PostInstallationSetupHandler instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  public static void injectHomescreenContentManager(PostInstallationSetupHandler instance,
      HomescreenContentManager homescreenContentManager) {
    instance.homescreenContentManager = homescreenContentManager;
  }

  public static void injectEpgRepository(PostInstallationSetupHandler instance,
      IEpgRepository epgRepository) {
    instance.epgRepository = epgRepository;
  }
}

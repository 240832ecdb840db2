/*
 * Fills the three injectable fields of an Application (worker factory, settings and coroutine
 * scope) from providers captured when the injector is built. injectMembers pulls one value from
 * each provider in the order worker factory, settings, scope, and hands each value to a static
 * setter that writes the field on the instance in place. The setters are public and static, so a
 * caller can set a single field with its own value without creating an injector. The fields are
 * assigned from outside the class, so they must stay visible to this package.
 */
package com.cyleza.igo.ui.androidtv;

import androidx.hilt.work.HiltWorkerFactory;

import com.cyleza.igo.coroutines.ApplicationScope;
import com.cyleza.igo.utils.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public Application_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<Settings> settingsProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  /**
   * Same as calling the constructor; it only stores the providers and calls none of them.
   */
  public static MembersInjector<Application> create(
      Provider<HiltWorkerFactory> workerFactoryProvider, Provider<Settings> settingsProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new Application_MembersInjector(workerFactoryProvider, settingsProvider, applicationScopeProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // Each provider's get() runs here at injection time, not at construction, so values are
    // resolved only when an instance is injected.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  public static void injectWorkerFactory(Application instance, HiltWorkerFactory workerFactory) {
    // The value is assigned as given, with no null check.
    instance.workerFactory = workerFactory;
  }

  public static void injectSettings(Application instance, Settings settings) {
    instance.settings = settings;
  }

  @ApplicationScope
  public static void injectApplicationScope(Application instance, CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }
}

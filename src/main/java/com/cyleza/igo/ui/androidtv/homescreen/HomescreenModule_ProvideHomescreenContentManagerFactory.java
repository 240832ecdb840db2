/*
 * Dagger Factory that builds a HomescreenContentManager from six dependencies: a recommendation
 * repository, a coroutine scope, a Context, Settings, a HomescreenProgramManager and a
 * HomescreenChannelManager. get() resolves the providers in that order and passes the values to
 * HomescreenModule.INSTANCE.provideHomescreenContentManager, whose result must be non-null. create
 * only wraps the providers. provideHomescreenContentManager lets a caller that already holds all
 * six values reach the module without providers.
 */
package com.cyleza.igo.ui.androidtv.homescreen;

import android.content.Context;

import com.cyleza.igo.data.IRecommendationRepository;
import com.cyleza.igo.utils.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomescreenModule_ProvideHomescreenContentManagerFactory implements Factory<HomescreenContentManager> {
  private final Provider<IRecommendationRepository> recommendationRepositoryProvider;

  // Passed to the module as the application scope; this factory does nothing else with it.
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<HomescreenProgramManager> programManagerProvider;

  private final Provider<HomescreenChannelManager> channelManagerProvider;

  // Stores the providers only; nothing is resolved until get() runs.
  public HomescreenModule_ProvideHomescreenContentManagerFactory(
      Provider<IRecommendationRepository> recommendationRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<Settings> settingsProvider, Provider<HomescreenProgramManager> programManagerProvider,
      Provider<HomescreenChannelManager> channelManagerProvider) {
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.programManagerProvider = programManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
  }

  // Calls get() on all six providers on every invocation, in constructor order, so a provider that
  // throws stops the build before the module is reached.
  @Override
  public HomescreenContentManager get() {
    return provideHomescreenContentManager(recommendationRepositoryProvider.get(), applicationScopeProvider.get(), contextProvider.get(), settingsProvider.get(), programManagerProvider.get(), channelManagerProvider.get());
  }

  public static HomescreenModule_ProvideHomescreenContentManagerFactory create(
      Provider<IRecommendationRepository> recommendationRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<Settings> settingsProvider, Provider<HomescreenProgramManager> programManagerProvider,
      Provider<HomescreenChannelManager> channelManagerProvider) {
    return new HomescreenModule_ProvideHomescreenContentManagerFactory(recommendationRepositoryProvider, applicationScopeProvider, contextProvider, settingsProvider, programManagerProvider, channelManagerProvider);
  }

  public static HomescreenContentManager provideHomescreenContentManager(
      IRecommendationRepository recommendationRepository, CoroutineScope applicationScope,
      Context context, Settings settings, HomescreenProgramManager programManager,
      HomescreenChannelManager channelManager) {
    // A null from the module becomes a NullPointerException here rather than a null manager
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(HomescreenModule.INSTANCE.provideHomescreenContentManager(recommendationRepository, applicationScope, context, settings, programManager, channelManager));
  }
}

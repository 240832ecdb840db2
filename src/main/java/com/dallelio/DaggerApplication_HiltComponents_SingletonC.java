/*
 * Wires the application's object graph with Dagger and Hilt. A builder takes the application
 * context module and produces a singleton component. On first request, that component creates and
 * then caches the coroutine scope, settings, device helper, HTTP client, Retrofit services,
 * database and DAOs, repositories and home-screen managers. Each component resolves bindings
 * through its own SwitchingProvider, which maps an integer id to one construction recipe and pulls
 * dependencies back through the same cached providers. Child components for retained activities,
 * activities, fragments, views, services and view models reach shared objects through their parent
 * references. The singleton's initialize must finish before any provider is read.
 */
package com.dallelio;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.cyleza.igo.coroutines.CoroutinesDispatchersModule;
import com.cyleza.igo.coroutines.CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory;
import com.cyleza.igo.coroutines.CoroutinesScopesModule;
import com.cyleza.igo.coroutines.CoroutinesScopesModule_ProvidesCoroutineScopeFactory;
import com.cyleza.igo.data.IAssetRepository;
import com.cyleza.igo.data.IAuthenticationRepository;
import com.cyleza.igo.data.IBannerRepository;
import com.cyleza.igo.data.IConfigurationExtension;
import com.cyleza.igo.data.IConfigurationRepository;
import com.cyleza.igo.data.IEpgRepository;
import com.cyleza.igo.data.IGeolocationRepository;
import com.cyleza.igo.data.IPageRepository;
import com.cyleza.igo.data.IPlaybackExtension;
import com.cyleza.igo.data.IPlaybackRepository;
import com.cyleza.igo.data.IRecommendationRepository;
import com.cyleza.igo.data.IRecordingsRepository;
import com.cyleza.igo.data.ISearchRepository;
import com.cyleza.igo.data.ISectionRepository;
import com.cyleza.igo.data.ISettingsRepository;
import com.cyleza.igo.data.ITransactionRepository;
import com.cyleza.igo.data.IUIStateRepository;
import com.cyleza.igo.data.IUserProfileRepository;
import com.cyleza.igo.data.RepositoryModule;
import com.cyleza.igo.data.RepositoryModule_ProvideAssetRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideAuthenticationRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideBannerRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideConfigurationExtensionFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideConfigurationRepository$data_releaseFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideEpgRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideGeolocationRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvidePageRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvidePlaybackExtensionFactory;
import com.cyleza.igo.data.RepositoryModule_ProvidePlaybackRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideRecommendationRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideRecordingsRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideSearchRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideSectionRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideSettingsRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideTokenValidityHandlerFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideTransactionRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideUIStateRepositoryFactory;
import com.cyleza.igo.data.RepositoryModule_ProvideUserProfileRepositoryFactory;
import com.cyleza.igo.data.local.Database;
import com.cyleza.igo.data.local.DatabaseModule;
import com.cyleza.igo.data.local.DatabaseModule_ProvideAgreementDaoFactory;
import com.cyleza.igo.data.local.DatabaseModule_ProvideAssetDaoFactory;
import com.cyleza.igo.data.local.DatabaseModule_ProvideBannerDaoFactory;
import com.cyleza.igo.data.local.DatabaseModule_ProvideChannelDaoFactory;
import com.cyleza.igo.data.local.DatabaseModule_ProvideDatabaseFactory;
import com.cyleza.igo.data.local.DatabaseModule_ProvidePageDaoFactory;
import com.cyleza.igo.data.local.DatabaseModule_ProvideProgramDaoFactory;
import com.cyleza.igo.data.local.DatabaseModule_ProvideProgramsForChannelDaoFactory;
import com.cyleza.igo.data.local.DatabaseModule_ProvideRecommendationListDaoFactory;
import com.cyleza.igo.data.local.DatabaseModule_ProvideRecommendationTileDaoFactory;
import com.cyleza.igo.data.local.DatabaseModule_ProvideSectionDaoFactory;
import com.cyleza.igo.data.local.DatabaseModule_ProvideTileDaoFactory;
import com.cyleza.igo.data.local.DatabaseModule_ProvideUserDaoFactory;
import com.cyleza.igo.data.local.DatabaseModule_ProvideUserRightDaoFactory;
import com.cyleza.igo.data.local.dao.AgreementDao;
import com.cyleza.igo.data.local.dao.AssetDao;
import com.cyleza.igo.data.local.dao.BannerDao;
import com.cyleza.igo.data.local.dao.ChannelDao;
import com.cyleza.igo.data.local.dao.PageDao;
import com.cyleza.igo.data.local.dao.ProgramDao;
import com.cyleza.igo.data.local.dao.ProgramsForChannelDao;
import com.cyleza.igo.data.local.dao.RecommendationListDao;
import com.cyleza.igo.data.local.dao.RecommendationTileDao;
import com.cyleza.igo.data.local.dao.SectionDao;
import com.cyleza.igo.data.local.dao.TileDao;
import com.cyleza.igo.data.local.dao.UserDao;
import com.cyleza.igo.data.local.dao.UserRightDao;
import com.cyleza.igo.data.remote.AuthenticationService;
import com.cyleza.igo.data.remote.BannerService;
import com.cyleza.igo.data.remote.BootstrapService;
import com.cyleza.igo.data.remote.DevicesService;
import com.cyleza.igo.data.remote.EpgTileService;
import com.cyleza.igo.data.remote.NetworkModule;
import com.cyleza.igo.data.remote.NetworkModule_ProvideAuthenticationServiceFactory;
import com.cyleza.igo.data.remote.NetworkModule_ProvideBannerServiceFactory;
import com.cyleza.igo.data.remote.NetworkModule_ProvideBootstrapServiceFactory;
import com.cyleza.igo.data.remote.NetworkModule_ProvideDevicesServiceFactory;
import com.cyleza.igo.data.remote.NetworkModule_ProvideEpgTileServiceFactory;
import com.cyleza.igo.data.remote.NetworkModule_ProvideOkHttpClientFactory;
import com.cyleza.igo.data.remote.NetworkModule_ProvidePageServiceFactory;
import com.cyleza.igo.data.remote.NetworkModule_ProvidePlayerServiceFactory;
import com.cyleza.igo.data.remote.NetworkModule_ProvidePlaylistServiceFactory;
import com.cyleza.igo.data.remote.NetworkModule_ProvidePvrServiceFactory;
import com.cyleza.igo.data.remote.NetworkModule_ProvideRetrofitFactory;
import com.cyleza.igo.data.remote.NetworkModule_ProvideTileServiceFactory;
import com.cyleza.igo.data.remote.NetworkModule_ProvideTransactionServiceFactory;
import com.cyleza.igo.data.remote.NetworkModule_ProvideUserProfileServiceFactory;
import com.cyleza.igo.data.remote.PageService;
import com.cyleza.igo.data.remote.PlayerService;
import com.cyleza.igo.data.remote.PlaylistService;
import com.cyleza.igo.data.remote.PvrService;
import com.cyleza.igo.data.remote.TileService;
import com.cyleza.igo.data.remote.TransactionService;
import com.cyleza.igo.data.remote.UserProfileService;
import com.cyleza.igo.ui.androidtv.Application_MembersInjector;
import com.cyleza.igo.ui.androidtv.MainActivity;
import com.cyleza.igo.ui.androidtv.MainActivity_MembersInjector;
import com.cyleza.igo.ui.androidtv.PostInstallationSetupHandler;
import com.cyleza.igo.ui.androidtv.PostInstallationSetupHandler_MembersInjector;
import com.cyleza.igo.ui.androidtv.fragments.AgreementsFragment;
import com.cyleza.igo.ui.androidtv.fragments.AppUpdateFragment;
import com.cyleza.igo.ui.androidtv.fragments.AssetFragment;
import com.cyleza.igo.ui.androidtv.fragments.BottomDialogFragment;
import com.cyleza.igo.ui.androidtv.fragments.ErrorFragment;
import com.cyleza.igo.ui.androidtv.fragments.GridEpgFragment;
import com.cyleza.igo.ui.androidtv.fragments.LandingPageFragment;
import com.cyleza.igo.ui.androidtv.fragments.ListOfListsFragment;
import com.cyleza.igo.ui.androidtv.fragments.LogInWithCodeFragment;
import com.cyleza.igo.ui.androidtv.fragments.LogInWithCredentialsFragment;
import com.cyleza.igo.ui.androidtv.fragments.MainFragment;
import com.cyleza.igo.ui.androidtv.fragments.PPVPurchaseFragment;
import com.cyleza.igo.ui.androidtv.fragments.PinFragment;
import com.cyleza.igo.ui.androidtv.fragments.PinFragment_MembersInjector;
import com.cyleza.igo.ui.androidtv.fragments.PriceListFragment;
import com.cyleza.igo.ui.androidtv.fragments.PriceListFragment_MembersInjector;
import com.cyleza.igo.ui.androidtv.fragments.SearchFragment;
import com.cyleza.igo.ui.androidtv.fragments.SearchFragment_MembersInjector;
import com.cyleza.igo.ui.androidtv.fragments.ServiceFragment;
import com.cyleza.igo.ui.androidtv.fragments.ServiceFragment_MembersInjector;
import com.cyleza.igo.ui.androidtv.fragments.SettingsFragment;
import com.cyleza.igo.ui.androidtv.fragments.SettingsFragment_MembersInjector;
import com.cyleza.igo.ui.androidtv.fragments.TileGridFragment;
import com.cyleza.igo.ui.androidtv.fragments.settings.AgeLimitPreferenceFragment;
import com.cyleza.igo.ui.androidtv.fragments.settings.LockedChannelsPreferenceFragment;
import com.cyleza.igo.ui.androidtv.fragments.settings.RestrictionSettingsFragment;
import com.cyleza.igo.ui.androidtv.fragments.settings.RestrictionsPreferenceFragment;
import com.cyleza.igo.ui.androidtv.fragments.settings.TimeLimitPreferenceFragment;
import com.cyleza.igo.ui.androidtv.fragments.settings.TrackPreferenceFragment;
import com.cyleza.igo.ui.androidtv.homescreen.HomescreenChannelManager;
import com.cyleza.igo.ui.androidtv.homescreen.HomescreenContentManager;
import com.cyleza.igo.ui.androidtv.homescreen.HomescreenModule;
import com.cyleza.igo.ui.androidtv.homescreen.HomescreenModule_ProvideHomescreenChannelManagerFactory;
import com.cyleza.igo.ui.androidtv.homescreen.HomescreenModule_ProvideHomescreenContentManagerFactory;
import com.cyleza.igo.ui.androidtv.homescreen.HomescreenModule_ProvideHomescreenProgramManagerFactory;
import com.cyleza.igo.ui.androidtv.homescreen.HomescreenProgramManager;
import com.cyleza.igo.ui.androidtv.playback.PlaybackFragment;
import com.cyleza.igo.ui.androidtv.playback.PlaybackViewModel;
import com.cyleza.igo.ui.androidtv.playback.PlaybackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleza.igo.ui.androidtv.playback.YouboraViewModel;
import com.cyleza.igo.ui.androidtv.playback.YouboraViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleza.igo.ui.androidtv.viewmodels.AssetViewModel;
import com.cyleza.igo.ui.androidtv.viewmodels.AssetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleza.igo.ui.androidtv.viewmodels.AuthenticationViewModel;
import com.cyleza.igo.ui.androidtv.viewmodels.AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel;
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleza.igo.ui.androidtv.viewmodels.EpgViewModel;
import com.cyleza.igo.ui.androidtv.viewmodels.EpgViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleza.igo.ui.androidtv.viewmodels.PageViewModel;
import com.cyleza.igo.ui.androidtv.viewmodels.PageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleza.igo.ui.androidtv.viewmodels.ParentalControlViewModel;
import com.cyleza.igo.ui.androidtv.viewmodels.ParentalControlViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleza.igo.ui.androidtv.viewmodels.SearchViewModel;
import com.cyleza.igo.ui.androidtv.viewmodels.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleza.igo.ui.androidtv.viewmodels.TransactionViewModel;
import com.cyleza.igo.ui.androidtv.viewmodels.TransactionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel;
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel;
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyleza.igo.utils.Device;
import com.cyleza.igo.utils.ExtensionModule;
import com.cyleza.igo.utils.ExtensionModule_ProvideDummyExtensionFactory;
import com.cyleza.igo.utils.IDummyExtension;
import com.cyleza.igo.utils.Settings;
import com.cyleza.igo.utils.TokenValidityHandler;
import com.cyleza.igo.utils.UtilsModule;
import com.cyleza.igo.utils.UtilsModule_ProvideDeviceFactory;
import com.cyleza.igo.utils.UtilsModule_ProvideSettingsFactory;
import com.cyleza.igo.workers.AppVersionCheckWorker;
import com.cyleza.igo.workers.AppVersionCheckWorker_AssistedFactory;
import com.cyleza.igo.workers.MaintenanceCheckWorker;
import com.cyleza.igo.workers.MaintenanceCheckWorker_AssistedFactory;
import com.cyleza.igo.workers.SyncNowOnTvWorker;
import com.cyleza.igo.workers.SyncNowOnTvWorker_AssistedFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the component implementations as nested classes; the private constructor means the only
 * way in is builder().
 */
public final class DaggerApplication_HiltComponents_SingletonC {
  private DaggerApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call gives a new Builder, and each component it builds owns its own provider caches.
   * Building twice therefore yields two independent graphs, for example two Database instances and
   * two OkHttpClient instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the component's one required input, the ApplicationContextModule. Every other module
   * setter below checks its argument for null and discards it, so only applicationContextModule
   * affects the built graph.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() rejects a builder where it
     * is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException on a null module. Calling the setter twice keeps
      // the last module passed.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. Please remove all calls to it and ignore this method in the future.
     */
    @Deprecated
    public Builder coroutinesDispatchersModule(
        CoroutinesDispatchersModule coroutinesDispatchersModule) {
      // Apart from the discard, only the null check has any effect. Passing null here still throws
      // NullPointerException, even though a non-null instance would be ignored. The same holds for
      // each deprecated setter below.
      Preconditions.checkNotNull(coroutinesDispatchersModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. Please remove all calls to it and ignore this method in the future.
     */
    @Deprecated
    public Builder coroutinesScopesModule(CoroutinesScopesModule coroutinesScopesModule) {
      Preconditions.checkNotNull(coroutinesScopesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. Please remove all calls to it and ignore this method in the future.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. Please remove all calls to it and ignore this method in the future.
     */
    @Deprecated
    public Builder extensionModule(ExtensionModule extensionModule) {
      Preconditions.checkNotNull(extensionModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. Please remove all calls to it and ignore this method in the future.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. Please remove all calls to it and ignore this method in the future.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. Please remove all calls to it and ignore this method in the future.
     */
    @Deprecated
    public Builder homescreenModule(HomescreenModule homescreenModule) {
      Preconditions.checkNotNull(homescreenModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. Please remove all calls to it and ignore this method in the future.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. Please remove all calls to it and ignore this method in the future.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. Please remove all calls to it and ignore this method in the future.
     */
    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      Preconditions.checkNotNull(utilsModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when applicationContextModule was never
     * set. Otherwise a new SingletonCImpl is returned under the abstract SingletonC type, so
     * callers never see the implementation class.
     */
    public Application_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root component: one Provider field per application-wide binding, each wrapped so that its
   * object is built once on first get() and then reused. Methods that are not held in fields, such
   * as providePlaybackRepository(), build a new object on every call.
   */
  private static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to every SwitchingProvider and child builder. They read this
     * component's provider fields at get() time rather than at construction, which lets the fields
     * be assigned in any order during initialize.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * One coroutine scope per component. The same scope is injected into the Application,
     * PostInstallationSetupHandler, several repositories and all three workers.
     */
    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    /**
     * Settings is the most widely shared dependency. Device, the HTTP client, most repositories,
     * the home-screen managers and several view models all take this one cached instance.
     */
    private Provider<Settings> provideSettingsProvider;

    private Provider<IUIStateRepository> provideUIStateRepositoryProvider;

    /**
     * Device depends on Settings, so the first get() here also builds Settings if it is not cached
     * yet.
     */
    private Provider<Device> provideDeviceProvider;

    private Provider<IAssetRepository> provideAssetRepositoryProvider;

    private Provider<IGeolocationRepository> provideGeolocationRepositoryProvider;

    private Provider<IPageRepository> providePageRepositoryProvider;

    private Provider<BootstrapService> provideBootstrapServiceProvider;

    private Provider<SectionDao> provideSectionDaoProvider;

    private Provider<TileDao> provideTileDaoProvider;

    private Provider<AssetDao> provideAssetDaoProvider;

    private Provider<TokenValidityHandler> provideTokenValidityHandlerProvider;

    /**
     * Single cached Database. Every DAO provider below calls get() on this field, so all DAOs come
     * from the same database object.
     */
    private Provider<Database> provideDatabaseProvider;

    private Provider<IEpgRepository> provideEpgRepositoryProvider;

    private Provider<ISectionRepository> provideSectionRepositoryProvider;

    private Provider<ISettingsRepository> provideSettingsRepositoryProvider;

    private Provider<EpgTileService> provideEpgTileServiceProvider;

    private Provider<TileService> provideTileServiceProvider;

    /**
     * Single Retrofit instance, built from the single OkHttpClient. Every remote service provider
     * (tile, EPG tile, authentication, PVR, page, bootstrap, user profile, playlist, banner,
     * player, devices, transaction) is created from it.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Binding with the largest dependency list (twenty arguments). Its first get() transitively
     * constructs most of the data layer, including page, section, EPG, recordings and
     * authentication repositories.
     */
    private Provider<IConfigurationRepository> provideConfigurationRepository$data_releaseProvider;

    /**
     * Worker assisted factories are cached with SingleCheck, which does not lock. Concurrent first
     * access may run the construction more than once; the other bindings use DoubleCheck, which
     * guarantees one instance per component.
     */
    private Provider<AppVersionCheckWorker_AssistedFactory> appVersionCheckWorker_AssistedFactoryProvider;

    private Provider<MaintenanceCheckWorker_AssistedFactory> maintenanceCheckWorker_AssistedFactoryProvider;

    private Provider<SyncNowOnTvWorker_AssistedFactory> syncNowOnTvWorker_AssistedFactoryProvider;

    private Provider<IAuthenticationRepository> provideAuthenticationRepositoryProvider;

    private Provider<AuthenticationService> provideAuthenticationServiceProvider;

    private Provider<UserDao> provideUserDaoProvider;

    private Provider<ProgramDao> provideProgramDaoProvider;

    private Provider<ChannelDao> provideChannelDaoProvider;

    private Provider<ProgramsForChannelDao> provideProgramsForChannelDaoProvider;

    private Provider<IRecordingsRepository> provideRecordingsRepositoryProvider;

    private Provider<PvrService> providePvrServiceProvider;

    private Provider<PageService> providePageServiceProvider;

    private Provider<BannerDao> provideBannerDaoProvider;

    private Provider<PageDao> providePageDaoProvider;

    private Provider<UserProfileService> provideUserProfileServiceProvider;

    private Provider<PlaylistService> providePlaylistServiceProvider;

    private Provider<AgreementDao> provideAgreementDaoProvider;

    private Provider<UserRightDao> provideUserRightDaoProvider;

    private Provider<IUserProfileRepository> provideUserProfileRepositoryProvider;

    private Provider<RecommendationListDao> provideRecommendationListDaoProvider;

    private Provider<RecommendationTileDao> provideRecommendationTileDaoProvider;

    private Provider<IRecommendationRepository> provideRecommendationRepositoryProvider;

    /**
     * The three home-screen managers are cached singletons. MainActivity and
     * PostInstallationSetupHandler therefore share the same content manager, and MainActivity also
     * shares the channel manager.
     */
    private Provider<HomescreenProgramManager> provideHomescreenProgramManagerProvider;

    private Provider<HomescreenChannelManager> provideHomescreenChannelManagerProvider;

    private Provider<HomescreenContentManager> provideHomescreenContentManagerProvider;

    private Provider<BannerService> provideBannerServiceProvider;

    private Provider<IBannerRepository> provideBannerRepositoryProvider;

    private Provider<PlayerService> providePlayerServiceProvider;

    private Provider<DevicesService> provideDevicesServiceProvider;

    private Provider<TransactionService> provideTransactionServiceProvider;

    private Provider<ITransactionRepository> provideTransactionRepositoryProvider;

    /**
     * Stores the module before initialize, because the switch cases read applicationContextModule
     * whenever they need the Context. No object is built here, since initialize only creates
     * wrappers.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Wraps a SwitchingProvider per binding in DoubleCheck or SingleCheck and calls no get(). The
     * assignment order here need not follow the ids or the dependency order, but every field must
     * be assigned before any get() runs; otherwise a recipe reading an unassigned field fails with
     * NullPointerException. A new binding needs a field, an assignment here and a case in
     * SwitchingProvider with an unused id.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Worked example: the first get() on this field finds no cached value, takes DoubleCheck's
      // lock and runs SwitchingProvider id 1, which builds the scope from the default dispatcher.
      // Later get() calls return that same scope without running id 1 again.
      this.providesCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 1));
      this.provideSettingsProvider = DoubleCheck.provider(new SwitchingProvider<Settings>(singletonCImpl, 2));
      this.provideUIStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IUIStateRepository>(singletonCImpl, 3));
      this.provideDeviceProvider = DoubleCheck.provider(new SwitchingProvider<Device>(singletonCImpl, 5));
      // Worked example for the three lines from here: providing TileService (id 7) asks for
      // Retrofit (id 8), which asks for OkHttpClient (id 9), which asks for Device (id 5), which
      // asks for Settings (id 2). Each result is cached on its own field, so a later PvrService
      // request (id 26) reuses Retrofit directly.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 9));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 8));
      this.provideTileServiceProvider = DoubleCheck.provider(new SwitchingProvider<TileService>(singletonCImpl, 7));
      // Database uses id 11 while AssetDao uses id 10. Ids only select a switch case and say
      // nothing about build order; dependencies decide that at get() time.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(singletonCImpl, 11));
      this.provideAssetDaoProvider = DoubleCheck.provider(new SwitchingProvider<AssetDao>(singletonCImpl, 10));
      this.provideProgramDaoProvider = DoubleCheck.provider(new SwitchingProvider<ProgramDao>(singletonCImpl, 12));
      this.provideAssetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IAssetRepository>(singletonCImpl, 6));
      this.provideGeolocationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IGeolocationRepository>(singletonCImpl, 13));
      this.provideEpgTileServiceProvider = DoubleCheck.provider(new SwitchingProvider<EpgTileService>(singletonCImpl, 15));
      this.provideSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ISettingsRepository>(singletonCImpl, 14));
      this.provideAuthenticationServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticationService>(singletonCImpl, 19));
      this.provideUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserDao>(singletonCImpl, 20));
      this.provideAuthenticationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IAuthenticationRepository>(singletonCImpl, 18));
      this.provideTokenValidityHandlerProvider = DoubleCheck.provider(new SwitchingProvider<TokenValidityHandler>(singletonCImpl, 22));
      this.provideChannelDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChannelDao>(singletonCImpl, 23));
      this.provideProgramsForChannelDaoProvider = DoubleCheck.provider(new SwitchingProvider<ProgramsForChannelDao>(singletonCImpl, 24));
      this.provideEpgRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IEpgRepository>(singletonCImpl, 21));
      this.providePvrServiceProvider = DoubleCheck.provider(new SwitchingProvider<PvrService>(singletonCImpl, 26));
      this.provideRecordingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IRecordingsRepository>(singletonCImpl, 25));
      this.providePageServiceProvider = DoubleCheck.provider(new SwitchingProvider<PageService>(singletonCImpl, 27));
      this.provideBannerDaoProvider = DoubleCheck.provider(new SwitchingProvider<BannerDao>(singletonCImpl, 28));
      this.provideSectionDaoProvider = DoubleCheck.provider(new SwitchingProvider<SectionDao>(singletonCImpl, 29));
      this.provideTileDaoProvider = DoubleCheck.provider(new SwitchingProvider<TileDao>(singletonCImpl, 30));
      this.provideSectionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ISectionRepository>(singletonCImpl, 17));
      this.providePageDaoProvider = DoubleCheck.provider(new SwitchingProvider<PageDao>(singletonCImpl, 31));
      this.providePageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IPageRepository>(singletonCImpl, 16));
      this.provideBootstrapServiceProvider = DoubleCheck.provider(new SwitchingProvider<BootstrapService>(singletonCImpl, 32));
      // Configuration repository, id 4, is assigned after all the fields its recipe reads. That
      // ordering is not required, because the recipe reads them only when get() is first called.
      this.provideConfigurationRepository$data_releaseProvider = DoubleCheck.provider(new SwitchingProvider<IConfigurationRepository>(singletonCImpl, 4));
      // SingleCheck is used for the three worker assisted factories (ids 0, 33, 34), which reach
      // the HiltWorkerFactory map as providers, so a factory is built only when a worker of that
      // type is first requested.
      this.appVersionCheckWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<AppVersionCheckWorker_AssistedFactory>(singletonCImpl, 0));
      this.maintenanceCheckWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<MaintenanceCheckWorker_AssistedFactory>(singletonCImpl, 33));
      this.provideUserProfileServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserProfileService>(singletonCImpl, 36));
      this.providePlaylistServiceProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistService>(singletonCImpl, 37));
      this.provideAgreementDaoProvider = DoubleCheck.provider(new SwitchingProvider<AgreementDao>(singletonCImpl, 38));
      this.provideUserRightDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserRightDao>(singletonCImpl, 39));
      this.provideUserProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IUserProfileRepository>(singletonCImpl, 35));
      this.syncNowOnTvWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncNowOnTvWorker_AssistedFactory>(singletonCImpl, 34));
      this.provideRecommendationListDaoProvider = DoubleCheck.provider(new SwitchingProvider<RecommendationListDao>(singletonCImpl, 42));
      this.provideRecommendationTileDaoProvider = DoubleCheck.provider(new SwitchingProvider<RecommendationTileDao>(singletonCImpl, 43));
      this.provideRecommendationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IRecommendationRepository>(singletonCImpl, 41));
      this.provideHomescreenProgramManagerProvider = DoubleCheck.provider(new SwitchingProvider<HomescreenProgramManager>(singletonCImpl, 44));
      this.provideHomescreenChannelManagerProvider = DoubleCheck.provider(new SwitchingProvider<HomescreenChannelManager>(singletonCImpl, 45));
      // Home-screen content manager, id 40, depends on ids 41, 44 and 45. Its first get() builds
      // the recommendation repository and both other home-screen managers if they are not cached.
      this.provideHomescreenContentManagerProvider = DoubleCheck.provider(new SwitchingProvider<HomescreenContentManager>(singletonCImpl, 40));
      this.provideBannerServiceProvider = DoubleCheck.provider(new SwitchingProvider<BannerService>(singletonCImpl, 47));
      this.provideBannerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IBannerRepository>(singletonCImpl, 46));
      this.providePlayerServiceProvider = DoubleCheck.provider(new SwitchingProvider<PlayerService>(singletonCImpl, 48));
      this.provideDevicesServiceProvider = DoubleCheck.provider(new SwitchingProvider<DevicesService>(singletonCImpl, 49));
      this.provideTransactionServiceProvider = DoubleCheck.provider(new SwitchingProvider<TransactionService>(singletonCImpl, 51));
      this.provideTransactionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ITransactionRepository>(singletonCImpl, 50));
    }

    @Override
    public void injectApplication(Application application) {
      // Fills the Application's fields through injectApplication2. The worker factory passed in is
      // newly built, while Settings and the scope are cached singletons.
      injectApplication2(application);
    }

    @Override
    public IConfigurationRepository configurationRepository() {
      // Entry point for code that is not injected itself. It returns the cached configuration
      // repository, and the first call here can build a large part of the graph, including network
      // and database objects.
      return provideConfigurationRepository$data_releaseProvider.get();
    }

    @Override
    public void injectPostInstallationSetupHandler(PostInstallationSetupHandler arg0) {
      // Sets the handler's scope, home-screen content manager and EPG repository, all shared
      // singletons, via injectPostInstallationSetupHandler2.
      injectPostInstallationSetupHandler2(arg0);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no binding contributes a value to this multibinding in this
      // graph.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, and each ActivityRetainedCImpl it builds has its own
      // ActivityRetainedLifecycle cache.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new builder, which requires a Service before build() succeeds.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Builds a new HiltWorkerFactory on each call, while Settings and the scope come from cached
     * providers. Calling get() here can trigger first construction of Settings, which needs the
     * application Context.
     */
    private Application injectApplication2(Application instance) {
      Application_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      Application_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      Application_MembersInjector.injectApplicationScope(instance, providesCoroutineScopeProvider.get());
      return instance;
    }

    /**
     * Not cached: each call invokes the module factory again with an empty Optional, so no
     * override implementation is supplied from this graph. What the module returns in that case is
     * decided by the module.
     */
    private IDummyExtension iDummyExtension() {
      return ExtensionModule_ProvideDummyExtensionFactory.provideDummyExtension(Optional.<IDummyExtension>empty());
    }

    /**
     * Same pattern as iDummyExtension: a new call with an empty Optional each time it is needed,
     * with the result left to the module.
     */
    private IConfigurationExtension iConfigurationExtension() {
      return RepositoryModule_ProvideConfigurationExtensionFactory.provideConfigurationExtension(Optional.<IConfigurationExtension>empty());
    }

    /**
     * Injects three singletons. This handler and MainActivity receive the same
     * HomescreenContentManager instance because its provider uses DoubleCheck.
     */
    private PostInstallationSetupHandler injectPostInstallationSetupHandler2(PostInstallationSetupHandler instance) {
      PostInstallationSetupHandler_MembersInjector.injectApplicationScope(instance, providesCoroutineScopeProvider.get());
      PostInstallationSetupHandler_MembersInjector.injectHomescreenContentManager(instance, provideHomescreenContentManagerProvider.get());
      PostInstallationSetupHandler_MembersInjector.injectEpgRepository(instance, provideEpgRepositoryProvider.get());
      return instance;
    }

    /**
     * Keys are fully qualified worker class names, which HiltWorkerFactory uses to choose an
     * assisted factory. A worker whose class name is absent has no entry, and a renamed worker
     * needs its key changed here. ImmutableMap.of throws IllegalArgumentException on a duplicate
     * key, and the raw Provider casts fit the wildcard value type. Providers, not factories, are
     * stored, so each factory is built lazily.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.cyleza.igo.workers.AppVersionCheckWorker", (Provider) appVersionCheckWorker_AssistedFactoryProvider, "com.cyleza.igo.workers.MaintenanceCheckWorker", (Provider) maintenanceCheckWorker_AssistedFactoryProvider, "com.cyleza.igo.workers.SyncNowOnTvWorker", (Provider) syncNowOnTvWorker_AssistedFactoryProvider);
    }

    private HiltWorkerFactory hiltWorkerFactory() {
      // Wraps the worker map in a factory. The map and factory are rebuilt on each call, but the
      // assisted factory providers inside them are the cached fields.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    private IPlaybackExtension iPlaybackExtension() {
      // Same pattern as the other extensions: the module is called with an empty Optional on every
      // use, and this result is passed straight into providePlaybackRepository().
      return RepositoryModule_ProvidePlaybackExtensionFactory.providePlaybackExtension(Optional.<IPlaybackExtension>empty());
    }

    /**
     * Not cached: each call builds a new playback repository from fifteen arguments. Fourteen of
     * them are cached singletons or the Context; the playback extension comes from a fresh call.
     * Each PlaybackViewModel therefore gets its own repository on top of shared services and DAOs.
     * The argument order must match the module method's parameter order.
     */
    private IPlaybackRepository providePlaybackRepository() {
      return RepositoryModule_ProvidePlaybackRepositoryFactory.providePlaybackRepository(providesCoroutineScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDeviceProvider.get(), provideSettingsProvider.get(), provideAssetRepositoryProvider.get(), provideConfigurationRepository$data_releaseProvider.get(), iPlaybackExtension(), provideUIStateRepositoryProvider.get(), provideUserProfileRepositoryProvider.get(), provideAuthenticationRepositoryProvider.get(), provideTokenValidityHandlerProvider.get(), providePlayerServiceProvider.get(), provideAssetDaoProvider.get(), provideUserDaoProvider.get(), provideDevicesServiceProvider.get());
    }

    /**
     * Not cached: each call builds a new search repository from eight shared dependencies, so each
     * SearchViewModel gets its own instance.
     */
    private ISearchRepository provideSearchRepository() {
      return RepositoryModule_ProvideSearchRepositoryFactory.provideSearchRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDeviceProvider.get(), provideConfigurationRepository$data_releaseProvider.get(), provideUserProfileRepositoryProvider.get(), provideTileServiceProvider.get(), provideSectionDaoProvider.get(), provideSettingsProvider.get(), provideTokenValidityHandlerProvider.get());
    }

    /**
     * One provider class serves every singleton binding: the id picks a switch case that
     * constructs the object. The unchecked cast to T is correct only if the id given in initialize
     * matches the field's type. A mismatch would surface as ClassCastException where the value is
     * used, not here.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Valid ids are 0 to 51. Any other value reaches the default branch and throws
       * AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.cyleza.igo.workers.AppVersionCheckWorker_AssistedFactory 
          // Returns a factory, not a worker. Each create() call receives the Context and
          // WorkerParameters for that run and builds a new AppVersionCheckWorker. The worker is
          // given the shared scope, settings, UI state repository and configuration repository.
          return (T) new AppVersionCheckWorker_AssistedFactory() {
            @Override
            public AppVersionCheckWorker create(Context context, WorkerParameters workerParams) {
              return new AppVersionCheckWorker(context, workerParams, singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$data_releaseProvider.get());
            }
          } ;

          case 1: // kotlinx.coroutines.CoroutineScope
          // The dispatcher is fetched only to build the scope. Because this case sits behind
          // DoubleCheck, it runs once per component and every consumer shares the resulting scope.
          return (T) CoroutinesScopesModule_ProvidesCoroutineScopeFactory.providesCoroutineScope(CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

          case 2: // com.cyleza.igo.utils.Settings
          // Settings needs only the application Context, read from the module stored on the
          // component.
          return (T) UtilsModule_ProvideSettingsFactory.provideSettings(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.cyleza.igo.data.IUIStateRepository
          // The UI state repository takes only the shared coroutine scope, so building it never
          // touches network or database objects.
          return (T) RepositoryModule_ProvideUIStateRepositoryFactory.provideUIStateRepository(singletonCImpl.providesCoroutineScopeProvider.get());

          case 4: // com.cyleza.igo.data.IConfigurationRepository
          // Twenty arguments, passed positionally in the module method's order. The two extension
          // arguments are built fresh here, and the rest are cached singletons whose first get()
          // may cascade, for example page repository to section repository to EPG, recordings and
          // authentication repositories.
          return (T) RepositoryModule_ProvideConfigurationRepository$data_releaseFactory.provideConfigurationRepository$data_release(singletonCImpl.providesCoroutineScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDeviceProvider.get(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.iDummyExtension(), singletonCImpl.iConfigurationExtension(), singletonCImpl.provideAssetRepositoryProvider.get(), singletonCImpl.provideGeolocationRepositoryProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get(), singletonCImpl.providePageRepositoryProvider.get(), singletonCImpl.provideEpgRepositoryProvider.get(), singletonCImpl.provideBootstrapServiceProvider.get(), singletonCImpl.provideTileServiceProvider.get(), singletonCImpl.provideEpgTileServiceProvider.get(), singletonCImpl.provideSectionDaoProvider.get(), singletonCImpl.provideTileDaoProvider.get(), singletonCImpl.provideAssetDaoProvider.get(), singletonCImpl.provideTokenValidityHandlerProvider.get(), singletonCImpl.provideUserDaoProvider.get());

          case 5: // com.cyleza.igo.utils.Device
          // Device reads Settings, so requesting Device first also constructs Settings.
          return (T) UtilsModule_ProvideDeviceFactory.provideDevice(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSettingsProvider.get());

          case 6: // com.cyleza.igo.data.IAssetRepository
          // The asset repository combines the Context, Device, Settings, UI state repository,
          // TileService and two DAOs. Requesting it can therefore build Retrofit, the HTTP client
          // and the Database.
          return (T) RepositoryModule_ProvideAssetRepositoryFactory.provideAssetRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDeviceProvider.get(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get(), singletonCImpl.provideTileServiceProvider.get(), singletonCImpl.provideAssetDaoProvider.get(), singletonCImpl.provideProgramDaoProvider.get());

          case 7: // com.cyleza.igo.data.remote.TileService
          return (T) NetworkModule_ProvideTileServiceFactory.provideTileService(singletonCImpl.provideRetrofitProvider.get());

          case 8: // retrofit2.Retrofit
          // Retrofit is built on the single HTTP client, so all services created from it share
          // that client's configuration.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 9: // okhttp3.OkHttpClient
          // The HTTP client takes the Context, Device and Settings. It is the bottom of every
          // network dependency chain in this graph.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDeviceProvider.get(), singletonCImpl.provideSettingsProvider.get());

          case 10: // com.cyleza.igo.data.local.dao.AssetDao
          // Each DAO case calls get() on the shared Database provider. The first DAO requested
          // causes the Database to be created, and later DAOs reuse it.
          return (T) DatabaseModule_ProvideAssetDaoFactory.provideAssetDao(singletonCImpl.provideDatabaseProvider.get());

          case 11: // com.cyleza.igo.data.local.Database
          // The Database needs only the application Context.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.cyleza.igo.data.local.dao.ProgramDao
          return (T) DatabaseModule_ProvideProgramDaoFactory.provideProgramDao(singletonCImpl.provideDatabaseProvider.get());

          case 13: // com.cyleza.igo.data.IGeolocationRepository
          // The geolocation repository takes no dependencies from this graph.
          return (T) RepositoryModule_ProvideGeolocationRepositoryFactory.provideGeolocationRepository();

          case 14: // com.cyleza.igo.data.ISettingsRepository
          // The settings repository uses the EPG tile service, so building it can also build
          // Retrofit and the HTTP client.
          return (T) RepositoryModule_ProvideSettingsRepositoryFactory.provideSettingsRepository(singletonCImpl.provideSettingsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDeviceProvider.get(), singletonCImpl.provideEpgTileServiceProvider.get());

          case 15: // com.cyleza.igo.data.remote.EpgTileService
          return (T) NetworkModule_ProvideEpgTileServiceFactory.provideEpgTileService(singletonCImpl.provideRetrofitProvider.get());

          case 16: // com.cyleza.igo.data.IPageRepository
          // The page repository depends on the section repository (id 17). Its first build
          // therefore pulls in authentication, EPG and recordings repositories as well.
          return (T) RepositoryModule_ProvidePageRepositoryFactory.providePageRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSectionRepositoryProvider.get(), singletonCImpl.providePageDaoProvider.get());

          case 17: // com.cyleza.igo.data.ISectionRepository
          // Sixteen arguments. This is the widest fan-in below the configuration repository,
          // mixing repositories, the token validity handler, PageService and five DAOs.
          return (T) RepositoryModule_ProvideSectionRepositoryFactory.provideSectionRepository(singletonCImpl.providesCoroutineScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDeviceProvider.get(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideAssetRepositoryProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideEpgRepositoryProvider.get(), singletonCImpl.provideRecordingsRepositoryProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get(), singletonCImpl.provideTokenValidityHandlerProvider.get(), singletonCImpl.providePageServiceProvider.get(), singletonCImpl.provideAssetDaoProvider.get(), singletonCImpl.provideBannerDaoProvider.get(), singletonCImpl.provideSectionDaoProvider.get(), singletonCImpl.provideTileDaoProvider.get(), singletonCImpl.provideUserDaoProvider.get());

          case 18: // com.cyleza.igo.data.IAuthenticationRepository
          // The authentication repository uses its service and UserDao but no other repository. It
          // is a leaf for the handler and repositories that depend on it.
          return (T) RepositoryModule_ProvideAuthenticationRepositoryFactory.provideAuthenticationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDeviceProvider.get(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideAuthenticationServiceProvider.get(), singletonCImpl.provideUserDaoProvider.get());

          case 19: // com.cyleza.igo.data.remote.AuthenticationService
          return (T) NetworkModule_ProvideAuthenticationServiceFactory.provideAuthenticationService(singletonCImpl.provideRetrofitProvider.get());

          case 20: // com.cyleza.igo.data.local.dao.UserDao
          return (T) DatabaseModule_ProvideUserDaoFactory.provideUserDao(singletonCImpl.provideDatabaseProvider.get());

          case 21: // com.cyleza.igo.data.IEpgRepository
          // Twelve arguments, including four EPG-related DAOs. Through TokenValidityHandler it
          // indirectly requires the authentication repository.
          return (T) RepositoryModule_ProvideEpgRepositoryFactory.provideEpgRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDeviceProvider.get(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideAssetRepositoryProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get(), singletonCImpl.provideTokenValidityHandlerProvider.get(), singletonCImpl.provideEpgTileServiceProvider.get(), singletonCImpl.provideAssetDaoProvider.get(), singletonCImpl.provideChannelDaoProvider.get(), singletonCImpl.provideProgramDaoProvider.get(), singletonCImpl.provideProgramsForChannelDaoProvider.get(), singletonCImpl.provideUserDaoProvider.get());

          case 22: // com.cyleza.igo.utils.TokenValidityHandler
          // The token validity handler reads the authentication and UI state repositories. Neither
          // of them takes the handler back, so this edge forms no dependency cycle.
          return (T) RepositoryModule_ProvideTokenValidityHandlerFactory.provideTokenValidityHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get());

          case 23: // com.cyleza.igo.data.local.dao.ChannelDao
          return (T) DatabaseModule_ProvideChannelDaoFactory.provideChannelDao(singletonCImpl.provideDatabaseProvider.get());

          case 24: // com.cyleza.igo.data.local.dao.ProgramsForChannelDao
          return (T) DatabaseModule_ProvideProgramsForChannelDaoFactory.provideProgramsForChannelDao(singletonCImpl.provideDatabaseProvider.get());

          case 25: // com.cyleza.igo.data.IRecordingsRepository
          // Ten arguments. Among them, PvrService is requested only by this recipe.
          return (T) RepositoryModule_ProvideRecordingsRepositoryFactory.provideRecordingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAssetRepositoryProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get(), singletonCImpl.providePvrServiceProvider.get(), singletonCImpl.provideAssetDaoProvider.get(), singletonCImpl.provideTokenValidityHandlerProvider.get(), singletonCImpl.provideDeviceProvider.get(), singletonCImpl.provideUserDaoProvider.get(), singletonCImpl.provideSettingsProvider.get());

          case 26: // com.cyleza.igo.data.remote.PvrService
          return (T) NetworkModule_ProvidePvrServiceFactory.providePvrService(singletonCImpl.provideRetrofitProvider.get());

          case 27: // com.cyleza.igo.data.remote.PageService
          return (T) NetworkModule_ProvidePageServiceFactory.providePageService(singletonCImpl.provideRetrofitProvider.get());

          case 28: // com.cyleza.igo.data.local.dao.BannerDao
          return (T) DatabaseModule_ProvideBannerDaoFactory.provideBannerDao(singletonCImpl.provideDatabaseProvider.get());

          case 29: // com.cyleza.igo.data.local.dao.SectionDao
          return (T) DatabaseModule_ProvideSectionDaoFactory.provideSectionDao(singletonCImpl.provideDatabaseProvider.get());

          case 30: // com.cyleza.igo.data.local.dao.TileDao
          return (T) DatabaseModule_ProvideTileDaoFactory.provideTileDao(singletonCImpl.provideDatabaseProvider.get());

          case 31: // com.cyleza.igo.data.local.dao.PageDao
          return (T) DatabaseModule_ProvidePageDaoFactory.providePageDao(singletonCImpl.provideDatabaseProvider.get());

          case 32: // com.cyleza.igo.data.remote.BootstrapService
          return (T) NetworkModule_ProvideBootstrapServiceFactory.provideBootstrapService(singletonCImpl.provideRetrofitProvider.get());

          case 33: // com.cyleza.igo.workers.MaintenanceCheckWorker_AssistedFactory 
          // Same shape as case 0: a factory whose create() builds a new MaintenanceCheckWorker per
          // run. It injects the same four singletons as the app version check worker.
          return (T) new MaintenanceCheckWorker_AssistedFactory() {
            @Override
            public MaintenanceCheckWorker create(Context context, WorkerParameters workerParams) {
              return new MaintenanceCheckWorker(context, workerParams, singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$data_releaseProvider.get());
            }
          } ;

          case 34: // com.cyleza.igo.workers.SyncNowOnTvWorker_AssistedFactory 
          // A factory whose create() builds a new SyncNowOnTvWorker per run. The worker receives
          // the shared scope, EPG, UI state and user profile repositories, and the program DAO.
          return (T) new SyncNowOnTvWorker_AssistedFactory() {
            @Override
            public SyncNowOnTvWorker create(Context context, WorkerParameters workerParams) {
              return new SyncNowOnTvWorker(context, workerParams, singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.provideEpgRepositoryProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get(), singletonCImpl.provideUserProfileRepositoryProvider.get(), singletonCImpl.provideProgramDaoProvider.get());
            }
          } ;

          case 35: // com.cyleza.igo.data.IUserProfileRepository
          // Nineteen arguments, including the section and recordings repositories and both
          // playlist and user-profile services. Its first get() can build most of the data layer.
          return (T) RepositoryModule_ProvideUserProfileRepositoryFactory.provideUserProfileRepository(singletonCImpl.providesCoroutineScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDeviceProvider.get(), singletonCImpl.provideAssetRepositoryProvider.get(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideSectionRepositoryProvider.get(), singletonCImpl.provideRecordingsRepositoryProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get(), singletonCImpl.provideEpgRepositoryProvider.get(), singletonCImpl.provideUserProfileServiceProvider.get(), singletonCImpl.providePlaylistServiceProvider.get(), singletonCImpl.provideAgreementDaoProvider.get(), singletonCImpl.provideAssetDaoProvider.get(), singletonCImpl.provideUserRightDaoProvider.get(), singletonCImpl.provideSectionDaoProvider.get(), singletonCImpl.provideUserDaoProvider.get(), singletonCImpl.provideTokenValidityHandlerProvider.get(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideProgramDaoProvider.get());

          case 36: // com.cyleza.igo.data.remote.UserProfileService
          return (T) NetworkModule_ProvideUserProfileServiceFactory.provideUserProfileService(singletonCImpl.provideRetrofitProvider.get());

          case 37: // com.cyleza.igo.data.remote.PlaylistService
          return (T) NetworkModule_ProvidePlaylistServiceFactory.providePlaylistService(singletonCImpl.provideRetrofitProvider.get());

          case 38: // com.cyleza.igo.data.local.dao.AgreementDao
          return (T) DatabaseModule_ProvideAgreementDaoFactory.provideAgreementDao(singletonCImpl.provideDatabaseProvider.get());

          case 39: // com.cyleza.igo.data.local.dao.UserRightDao
          return (T) DatabaseModule_ProvideUserRightDaoFactory.provideUserRightDao(singletonCImpl.provideDatabaseProvider.get());

          case 40: // com.cyleza.igo.ui.androidtv.homescreen.HomescreenContentManager
          // Argument order differs from most recipes, with the repository coming before the scope.
          // Positional order must still match the module method exactly.
          return (T) HomescreenModule_ProvideHomescreenContentManagerFactory.provideHomescreenContentManager(singletonCImpl.provideRecommendationRepositoryProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideHomescreenProgramManagerProvider.get(), singletonCImpl.provideHomescreenChannelManagerProvider.get());

          case 41: // com.cyleza.igo.data.IRecommendationRepository
          // Combines settings, two recommendation DAOs, the asset repository and the EPG
          // repository.
          return (T) RepositoryModule_ProvideRecommendationRepositoryFactory.provideRecommendationRepository(singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideRecommendationListDaoProvider.get(), singletonCImpl.provideRecommendationTileDaoProvider.get(), singletonCImpl.provideAssetRepositoryProvider.get(), singletonCImpl.provideEpgRepositoryProvider.get());

          case 42: // com.cyleza.igo.data.local.dao.RecommendationListDao
          return (T) DatabaseModule_ProvideRecommendationListDaoFactory.provideRecommendationListDao(singletonCImpl.provideDatabaseProvider.get());

          case 43: // com.cyleza.igo.data.local.dao.RecommendationTileDao
          return (T) DatabaseModule_ProvideRecommendationTileDaoFactory.provideRecommendationTileDao(singletonCImpl.provideDatabaseProvider.get());

          case 44: // com.cyleza.igo.ui.androidtv.homescreen.HomescreenProgramManager
          // Needs only the Context and Settings.
          return (T) HomescreenModule_ProvideHomescreenProgramManagerFactory.provideHomescreenProgramManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSettingsProvider.get());

          case 45: // com.cyleza.igo.ui.androidtv.homescreen.HomescreenChannelManager
          // Needs only the Context and Settings, like the program manager.
          return (T) HomescreenModule_ProvideHomescreenChannelManagerFactory.provideHomescreenChannelManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSettingsProvider.get());

          case 46: // com.cyleza.igo.data.IBannerRepository
          // Uses the banner service and UserDao, plus the Context and Device.
          return (T) RepositoryModule_ProvideBannerRepositoryFactory.provideBannerRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDeviceProvider.get(), singletonCImpl.provideBannerServiceProvider.get(), singletonCImpl.provideUserDaoProvider.get());

          case 47: // com.cyleza.igo.data.remote.BannerService
          return (T) NetworkModule_ProvideBannerServiceFactory.provideBannerService(singletonCImpl.provideRetrofitProvider.get());

          case 48: // com.cyleza.igo.data.remote.PlayerService
          return (T) NetworkModule_ProvidePlayerServiceFactory.providePlayerService(singletonCImpl.provideRetrofitProvider.get());

          case 49: // com.cyleza.igo.data.remote.DevicesService
          return (T) NetworkModule_ProvideDevicesServiceFactory.provideDevicesService(singletonCImpl.provideRetrofitProvider.get());

          case 50: // com.cyleza.igo.data.ITransactionRepository
          // The transaction repository depends on the user profile repository. Building it can
          // therefore trigger that repository's nineteen-argument construction.
          return (T) RepositoryModule_ProvideTransactionRepositoryFactory.provideTransactionRepository(singletonCImpl.providesCoroutineScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDeviceProvider.get(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideTokenValidityHandlerProvider.get(), singletonCImpl.provideTransactionServiceProvider.get(), singletonCImpl.provideUserProfileRepositoryProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get());

          case 51: // com.cyleza.igo.data.remote.TransactionService
          return (T) NetworkModule_ProvideTransactionServiceFactory.provideTransactionService(singletonCImpl.provideRetrofitProvider.get());

          // Reached only when an id has no case, which means initialize and this switch disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Takes no inputs. Each build() creates a new retained component that keeps a reference to this
   * singleton.
   */
  private static final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public Application_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Collects the Service the component is built for. build() rejects a builder with no service
   * set.
   */
  private static final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull throws NullPointerException on null; a second call replaces the earlier
      // service.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public Application_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Sits between the singleton and activity components. It owns the retained lifecycle and passes
   * itself to every activity component it builds, so those activities share one lifecycle object.
   */
  private static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck-wrapped, so every getActivityRetainedLifecycle() call on this component returns
     * the same lifecycle instance.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Only id 0 exists for this component's provider.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder, and each activity component it builds links to this
      // retained component and the singleton.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle; later calls return the cached one.
      return lifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the singleton's provider, but with one binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates a new lifecycle object. The DoubleCheck wrapper keeps it to one per retained
          // component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 indicates a mismatch with initialize.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It adds no bindings or injection methods of its own beyond its parent
   * link.
   */
  private static final class ServiceCImpl extends Application_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Collects the Activity. build() rejects a builder with no activity set.
   */
  private static final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // checkNotNull throws NullPointerException on null; a later call replaces the stored
      // activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Application_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was not called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component. It injects MainActivity, publishes the set of view model keys and
   * the factory used to create them, and builds fragment and view components that carry references
   * to it.
   */
  private static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
      // Sets MainActivity's two home-screen manager fields through injectMainActivity2.
      injectMainActivity2(arg0);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the view model key set with a new ViewModelCBuilder. Only view model classes whose
      // keys are in this set are created through this graph, and each call yields a new builder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Twelve keys, one per view model class bound here. They must equal the map keys in
      // ViewModelCImpl.getHiltViewModelMap; a key listed here without a map entry would have no
      // provider. ImmutableSet.of drops duplicates rather than failing.
      return ImmutableSet.<String>of(AssetViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConfigurationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EpgViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ParentalControlViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlaybackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TransactionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UIStateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YouboraViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder bound to the same singleton and retained components.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components receive this activity component, which they use for view model
      // factories.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components receive this activity component and its parents.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Both managers are cached singletons, so the activity receives the same instances as the rest
     * of the application.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectHomescreenChannelManager(instance, singletonCImpl.provideHomescreenChannelManagerProvider.get());
      MainActivity_MembersInjector.injectHomescreenContentManager(instance, singletonCImpl.provideHomescreenContentManagerProvider.get());
      return instance;
    }
  }

  /**
   * Collects the SavedStateHandle that each view model component requires.
   */
  private static final class ViewModelCBuilder implements Application_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    @SuppressWarnings("unchecked")
    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // checkNotNull throws NullPointerException on a null handle; a later call replaces the
      // stored one.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException if no SavedStateHandle was supplied, so a view model
      // component cannot exist without one.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Holds one SavedStateHandle and twelve view model providers. Shared dependencies are read from
   * the singleton, so repositories are common across all view models, while the handle belongs to
   * this component only.
   */
  private static final class ViewModelCImpl extends Application_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Passed only to AssetViewModel, PageViewModel and PlaybackViewModel (ids 0, 4 and 6).
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * View model providers are plain SwitchingProviders without DoubleCheck, so each get()
     * constructs a new view model.
     */
    private Provider<AssetViewModel> assetViewModelProvider;

    private Provider<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider<ConfigurationViewModel> configurationViewModelProvider;

    private Provider<EpgViewModel> epgViewModelProvider;

    private Provider<PageViewModel> pageViewModelProvider;

    private Provider<ParentalControlViewModel> parentalControlViewModelProvider;

    private Provider<PlaybackViewModel> playbackViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<TransactionViewModel> transactionViewModelProvider;

    private Provider<UIStateViewModel> uIStateViewModelProvider;

    private Provider<UserProfileViewModel> userProfileViewModelProvider;

    private Provider<YouboraViewModel> youboraViewModelProvider;

    @SuppressWarnings("unchecked")
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Stores the handle first; the providers read it from this component when get() runs.
      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 to 11 here are separate from the singleton's ids. They must line up with the cases
      // in this component's SwitchingProvider.
      this.assetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.authenticationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.configurationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.epgViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.pageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.parentalControlViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.playbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.transactionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.uIStateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.userProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.youboraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(12).put("com.cyleza.igo.ui.androidtv.viewmodels.AssetViewModel", ((Provider) assetViewModelProvider)).put("com.cyleza.igo.ui.androidtv.viewmodels.AuthenticationViewModel", ((Provider) authenticationViewModelProvider)).put("com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel", ((Provider) configurationViewModelProvider)).put("com.cyleza.igo.ui.androidtv.viewmodels.EpgViewModel", ((Provider) epgViewModelProvider)).put("com.cyleza.igo.ui.androidtv.viewmodels.PageViewModel", ((Provider) pageViewModelProvider)).put("com.cyleza.igo.ui.androidtv.viewmodels.ParentalControlViewModel", ((Provider) parentalControlViewModelProvider)).put("com.cyleza.igo.ui.androidtv.playback.PlaybackViewModel", ((Provider) playbackViewModelProvider)).put("com.cyleza.igo.ui.androidtv.viewmodels.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.cyleza.igo.ui.androidtv.viewmodels.TransactionViewModel", ((Provider) transactionViewModelProvider)).put("com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel", ((Provider) uIStateViewModelProvider)).put("com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel", ((Provider) userProfileViewModelProvider)).put("com.cyleza.igo.ui.androidtv.playback.YouboraViewModel", ((Provider) youboraViewModelProvider)).build();
    }

    /**
     * Same id-switch scheme as the singleton's provider, with an extra reference to this view
     * model component for the SavedStateHandle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // No caching here: every call constructs a new view model instance from the current
        // singletons.
        switch (id) {
          case 0: // com.cyleza.igo.ui.androidtv.viewmodels.AssetViewModel 
          // Uses the component's SavedStateHandle, plus the asset, configuration, EPG and
          // recordings repositories.
          return (T) new AssetViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideAssetRepositoryProvider.get(), singletonCImpl.provideConfigurationRepository$data_releaseProvider.get(), singletonCImpl.provideEpgRepositoryProvider.get(), singletonCImpl.provideRecordingsRepositoryProvider.get());

          case 1: // com.cyleza.igo.ui.androidtv.viewmodels.AuthenticationViewModel 
          // Needs only the authentication repository.
          return (T) new AuthenticationViewModel(singletonCImpl.provideAuthenticationRepositoryProvider.get());

          case 2: // com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel 
          // Six dependencies, including the page, section and banner repositories. This is the
          // only view model that requests the banner repository.
          return (T) new ConfigurationViewModel(singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideConfigurationRepository$data_releaseProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get(), singletonCImpl.providePageRepositoryProvider.get(), singletonCImpl.provideSectionRepositoryProvider.get(), singletonCImpl.provideBannerRepositoryProvider.get());

          case 3: // com.cyleza.igo.ui.androidtv.viewmodels.EpgViewModel 
          return (T) new EpgViewModel(singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideEpgRepositoryProvider.get());

          case 4: // com.cyleza.igo.ui.androidtv.viewmodels.PageViewModel 
          // Takes the SavedStateHandle and the page repository.
          return (T) new PageViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.providePageRepositoryProvider.get());

          case 5: // com.cyleza.igo.ui.androidtv.viewmodels.ParentalControlViewModel 
          // Gets the Application object, not just a Context, from the module, along with settings,
          // UI state and user profile repositories.
          return (T) new ParentalControlViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get(), singletonCImpl.provideUserProfileRepositoryProvider.get());

          case 6: // com.cyleza.igo.ui.androidtv.playback.PlaybackViewModel 
          // Each PlaybackViewModel receives a newly built playback repository from
          // providePlaybackRepository(), alongside the shared section repository.
          return (T) new PlaybackViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.providePlaybackRepository(), singletonCImpl.provideSectionRepositoryProvider.get());

          case 7: // com.cyleza.igo.ui.androidtv.viewmodels.SearchViewModel 
          // Each SearchViewModel receives a newly built search repository from
          // provideSearchRepository().
          return (T) new SearchViewModel(singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideConfigurationRepository$data_releaseProvider.get(), singletonCImpl.provideSearchRepository());

          case 8: // com.cyleza.igo.ui.androidtv.viewmodels.TransactionViewModel 
          // Needs only the transaction repository. Its first build can cascade into the user
          // profile repository.
          return (T) new TransactionViewModel(singletonCImpl.provideTransactionRepositoryProvider.get());

          case 9: // com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel 
          // Combines the geolocation, user profile and UI state repositories with Settings.
          return (T) new UIStateViewModel(singletonCImpl.provideGeolocationRepositoryProvider.get(), singletonCImpl.provideUserProfileRepositoryProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get(), singletonCImpl.provideSettingsProvider.get());

          case 10: // com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel 
          return (T) new UserProfileViewModel(singletonCImpl.provideUserProfileRepositoryProvider.get());

          case 11: // com.cyleza.igo.ui.androidtv.playback.YouboraViewModel 
          // Id 11 takes Settings, the user profile repository and the UI state repository.
          return (T) new YouboraViewModel(singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideUserProfileRepositoryProvider.get(), singletonCImpl.provideUIStateRepositoryProvider.get());

          // Only ids 0 to 11 are valid for this component.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the View for a view component tied to an activity without a fragment.
   */
  private static final class ViewCBuilder implements Application_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // checkNotNull throws NullPointerException on null; a later call replaces the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the Fragment; the built component links to the activity component that created this
   * builder.
   */
  private static final class FragmentCBuilder implements Application_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // checkNotNull throws NullPointerException on null; a later call replaces the stored
      // fragment.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Application_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds view components for views inside a fragment, so it carries the fragment component as
   * well as the activity and higher components.
   */
  private static final class ViewWithFragmentCBuilder implements Application_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // checkNotNull throws NullPointerException on null; a later call replaces the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Fragment-level component with one inject method per fragment type. Five of them (pin, price
   * list, search, service, settings) set a shared Device field, and the rest have empty bodies.
   */
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Empty bodies here and in the similar methods below mean this component sets no fields on
     * those fragment types.
     */
    @Override
    public void injectAgeLimitPreferenceFragment(AgeLimitPreferenceFragment arg0) {
    }

    @Override
    public void injectAgreementsFragment(AgreementsFragment arg0) {
    }

    @Override
    public void injectAppUpdateFragment(AppUpdateFragment arg0) {
    }

    @Override
    public void injectAssetFragment(AssetFragment arg0) {
    }

    @Override
    public void injectBottomDialogFragment(BottomDialogFragment arg0) {
    }

    @Override
    public void injectErrorFragment(ErrorFragment arg0) {
    }

    @Override
    public void injectGridEpgFragment(GridEpgFragment arg0) {
    }

    @Override
    public void injectLandingPageFragment(LandingPageFragment arg0) {
    }

    @Override
    public void injectListOfListsFragment(ListOfListsFragment arg0) {
    }

    @Override
    public void injectLockedChannelsPreferenceFragment(LockedChannelsPreferenceFragment arg0) {
    }

    @Override
    public void injectLogInWithCodeFragment(LogInWithCodeFragment arg0) {
    }

    @Override
    public void injectLogInWithCredentialsFragment(LogInWithCredentialsFragment arg0) {
    }

    @Override
    public void injectMainFragment(MainFragment arg0) {
    }

    @Override
    public void injectPPVPurchaseFragment(PPVPurchaseFragment arg0) {
    }

    @Override
    public void injectPinFragment(PinFragment arg0) {
      // Sets the fragment's Device field through injectPinFragment2.
      injectPinFragment2(arg0);
    }

    @Override
    public void injectPlaybackFragment(PlaybackFragment arg0) {
    }

    @Override
    public void injectPriceListFragment(PriceListFragment arg0) {
      // Sets the fragment's Device field through injectPriceListFragment2.
      injectPriceListFragment2(arg0);
    }

    @Override
    public void injectRestrictionSettingsFragment(RestrictionSettingsFragment arg0) {
    }

    @Override
    public void injectRestrictionsPreferenceFragment(RestrictionsPreferenceFragment arg0) {
    }

    @Override
    public void injectSearchFragment(SearchFragment arg0) {
      // Sets the fragment's Device field through injectSearchFragment2.
      injectSearchFragment2(arg0);
    }

    @Override
    public void injectServiceFragment(ServiceFragment arg0) {
      // Sets the fragment's Device field through injectServiceFragment2.
      injectServiceFragment2(arg0);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment arg0) {
      // Sets the fragment's Device field through injectSettingsFragment2.
      injectSettingsFragment2(arg0);
    }

    @Override
    public void injectTileGridFragment(TileGridFragment arg0) {
    }

    @Override
    public void injectTimeLimitPreferenceFragment(TimeLimitPreferenceFragment arg0) {
    }

    @Override
    public void injectTrackPreferenceFragment(TrackPreferenceFragment arg0) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragment view models use the same key set and the
      // same creation path as the activity's. Each call still gets a new ViewModelCBuilder.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component along with its parents to each new builder.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Device is a cached singleton, so every fragment injected here shares the same instance as
     * the HTTP client and repositories.
     */
    private PinFragment injectPinFragment2(PinFragment instance) {
      PinFragment_MembersInjector.injectDevice(instance, singletonCImpl.provideDeviceProvider.get());
      return instance;
    }

    private PriceListFragment injectPriceListFragment2(PriceListFragment instance) {
      PriceListFragment_MembersInjector.injectDevice(instance, singletonCImpl.provideDeviceProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      SearchFragment_MembersInjector.injectDevice(instance, singletonCImpl.provideDeviceProvider.get());
      return instance;
    }

    private ServiceFragment injectServiceFragment2(ServiceFragment instance) {
      ServiceFragment_MembersInjector.injectDevice(instance, singletonCImpl.provideDeviceProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectDevice(instance, singletonCImpl.provideDeviceProvider.get());
      return instance;
    }
  }

  /**
   * View-level component under an activity. It keeps its parent links and adds no bindings of its
   * own.
   */
  private static final class ViewCImpl extends Application_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * View component for views hosted in a fragment. It keeps links to all four enclosing components
   * and adds no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends Application_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }
}

/*
 * Lays out the app's component tree for Dagger. SingletonC is the root, with ServiceC and
 * ActivityRetainedC under it; ActivityC and ViewModelC sit under ActivityRetainedC, FragmentC and
 * ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A parent reaches each child only
 * through one of the nested builder modules, which declare the child and bind its Builder to
 * Hilt's builder type. Each component inherits its ancestors' bindings, so a scoped binding exists
 * once per instance of the component carrying that scope. The injector and entry point interfaces
 * a component implements decide what the code that holds it can inject or look up.
 */
package com.dallelio;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.cyleza.igo.coroutines.CoroutinesDispatchersModule;
import com.cyleza.igo.coroutines.CoroutinesScopesModule;
import com.cyleza.igo.data.RepositoryModule;
import com.cyleza.igo.data.local.DatabaseModule;
import com.cyleza.igo.data.remote.NetworkModule;
import com.cyleza.igo.ui.androidtv.MainActivity_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.PostInstallationSetupHandler_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.AgreementsFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.AppUpdateFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.AssetFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.BottomDialogFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.ErrorFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.GridEpgFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.LandingPageFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.ListOfListsFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.LogInWithCodeFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.LogInWithCredentialsFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.MainFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.PPVPurchaseFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.PinFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.PriceListFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.SearchFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.ServiceFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.SettingsFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.TileGridFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.settings.AgeLimitPreferenceFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.settings.LockedChannelsPreferenceFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.settings.RestrictionSettingsFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.settings.RestrictionsPreferenceFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.settings.TimeLimitPreferenceFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.fragments.settings.TrackPreferenceFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.homescreen.HomescreenModule;
import com.cyleza.igo.ui.androidtv.playback.PlaybackFragment_GeneratedInjector;
import com.cyleza.igo.ui.androidtv.playback.PlaybackViewModel_HiltModules;
import com.cyleza.igo.ui.androidtv.playback.YouboraViewModel_HiltModules;
import com.cyleza.igo.ui.androidtv.viewmodels.AssetViewModel_HiltModules;
import com.cyleza.igo.ui.androidtv.viewmodels.AuthenticationViewModel_HiltModules;
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel_HiltModules;
import com.cyleza.igo.ui.androidtv.viewmodels.EpgViewModel_HiltModules;
import com.cyleza.igo.ui.androidtv.viewmodels.PageViewModel_HiltModules;
import com.cyleza.igo.ui.androidtv.viewmodels.ParentalControlViewModel_HiltModules;
import com.cyleza.igo.ui.androidtv.viewmodels.SearchViewModel_HiltModules;
import com.cyleza.igo.ui.androidtv.viewmodels.TransactionViewModel_HiltModules;
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel_HiltModules;
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel_HiltModules;
import com.cyleza.igo.utils.ExtensionModule;
import com.cyleza.igo.utils.UtilsModule;
import com.cyleza.igo.workers.AppVersionCheckWorker_HiltModule;
import com.cyleza.igo.workers.MaintenanceCheckWorker_HiltModule;
import com.cyleza.igo.workers.SyncNowOnTvWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * The component tree of the application: one abstract class per Hilt component, each implementing
 * the injectors and entry points installed in it, with its builder and the modules it holds.
 * DaggerApplication_HiltComponents_SingletonC implements them.
 */
public final class Application_HiltComponents {
  /**
   * Only a namespace for the nested types; nothing creates it.
   */
  private Application_HiltComponents() {
  }

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes the builder as ServiceComponentBuilder, the type ServiceComponentManager fetches
     * from SingletonC through ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Listed in SingletonC; an activity's component manager gets this builder through the
   * ActivityRetainedComponentBuilderEntryPoint that SingletonC implements.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC, so each activity component is a child of the retained component
   * and sees its bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager fetches this builder through ActivityComponentBuilderEntryPoint,
     * which ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also listed in ActivityRetainedC: view model components hang off the retained component, not
   * the activity one, so they see no activity or fragment bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed in ActivityC, for views attached straight to an activity.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed in ActivityC. A fragment's FragmentComponentManager takes this builder from the host
   * activity's component, so the fragment bases can only build their component once the host
   * activity's component exists.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed in FragmentC, for views inflated through a Hilt fragment's wrapped layout inflater.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * The root, one per application. HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule
   * backs the flag that each Hilt fragment base reads in initializeComponentContext, through
   * FragmentGetContextFixEntryPoint. The two ExtensionBindingModule classes share a simple name,
   * so both are written fully qualified, and the RepositoryModuleEntryPoint is qualified because
   * com.dallelio.Application has the same simple name as its outer class. Implementing
   * Application_GeneratedInjector is what lets this component fill Application's fields.
   */
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          AppVersionCheckWorker_HiltModule.class,
          ApplicationContextModule.class,
          CoroutinesDispatchersModule.class,
          CoroutinesScopesModule.class,
          DatabaseModule.class,
          com.cyleza.igo.data.ExtensionBindingModule.class,
          com.cyleza.igo.utils.ExtensionBindingModule.class,
          ExtensionModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          HomescreenModule.class,
          MaintenanceCheckWorker_HiltModule.class,
          NetworkModule.class,
          RepositoryModule.class,
          ServiceCBuilderModule.class,
          SyncNowOnTvWorker_HiltModule.class,
          UtilsModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements Application_GeneratedInjector,
      com.cyleza.igo.ui.androidtv.Application.RepositoryModuleEntryPoint,
      PostInstallationSetupHandler_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Has no modules and implements no injector, so it only adds the ServiceScoped scope over the
   * bindings it inherits from SingletonC.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger implements this; ServiceCBuilderModule binds it as ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * One per activity, kept across configuration changes. The twelve KeyModules each contribute a
   * key for Hilt's view model factory, four of them through the ProvideFactory classes in the
   * viewmodels package. The lifecycle module supplies ActivityRetainedLifecycle, reached through
   * the lifecycle entry point below.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          AssetViewModel_HiltModules.KeyModule.class,
          AuthenticationViewModel_HiltModules.KeyModule.class,
          ConfigurationViewModel_HiltModules.KeyModule.class,
          EpgViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          PageViewModel_HiltModules.KeyModule.class,
          ParentalControlViewModel_HiltModules.KeyModule.class,
          PlaybackViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          TransactionViewModel_HiltModules.KeyModule.class,
          UIStateViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          YouboraViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound as ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity instance. MainActivity_GeneratedInjector is the only activity injector
   * listed. The two view model entry points feed the activity's default view model factory, and
   * the fragment and view builder entry points are how this activity's fragments and views build
   * their own components.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as ActivityComponentBuilder by ActivityCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One per view model instance. Each of the twelve BindsModules names the same view model as one
   * of the twelve KeyModules in ActivityRetainedC, and HiltViewModelFactory reads the resulting
   * bindings through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          AssetViewModel_HiltModules.BindsModule.class,
          AuthenticationViewModel_HiltModules.BindsModule.class,
          ConfigurationViewModel_HiltModules.BindsModule.class,
          EpgViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          PageViewModel_HiltModules.BindsModule.class,
          ParentalControlViewModel_HiltModules.BindsModule.class,
          PlaybackViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          TransactionViewModel_HiltModules.BindsModule.class,
          UIStateViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          YouboraViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound as ViewModelComponentBuilder by ViewModelCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * No modules or injectors: views here get the ViewScoped scope on top of the activity
   * component's bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound as ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One per fragment instance, built through that fragment's FragmentComponentManager. It
   * implements twenty-five fragment injectors, and each Hilt fragment base casts
   * generatedComponent() to its own injector, so a fragment left off this list fails in inject
   * with ClassCastException. FragmentEntryPoint backs getDefaultViewModelProviderFactory in those
   * bases.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements AgeLimitPreferenceFragment_GeneratedInjector,
      AgreementsFragment_GeneratedInjector,
      AppUpdateFragment_GeneratedInjector,
      AssetFragment_GeneratedInjector,
      BottomDialogFragment_GeneratedInjector,
      ErrorFragment_GeneratedInjector,
      GridEpgFragment_GeneratedInjector,
      LandingPageFragment_GeneratedInjector,
      ListOfListsFragment_GeneratedInjector,
      LockedChannelsPreferenceFragment_GeneratedInjector,
      LogInWithCodeFragment_GeneratedInjector,
      LogInWithCredentialsFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      PPVPurchaseFragment_GeneratedInjector,
      PinFragment_GeneratedInjector,
      PlaybackFragment_GeneratedInjector,
      PriceListFragment_GeneratedInjector,
      RestrictionSettingsFragment_GeneratedInjector,
      RestrictionsPreferenceFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      ServiceFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      TileGridFragment_GeneratedInjector,
      TimeLimitPreferenceFragment_GeneratedInjector,
      TrackPreferenceFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound as FragmentComponentBuilder by FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Shares ViewScoped with ViewC but sits under FragmentC, so views inflated inside a Hilt
   * fragment also see that fragment's bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound as ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}

/*
 * Registers AuthenticationViewModel with Hilt's view model multibindings: BindsModule maps the
 * instance under its fully qualified class name as a ViewModel, and KeyModule contributes that
 * same name to a string set.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationViewModel_HiltModules {
  private AuthenticationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to KeyModule's returned string.
     */
    @Binds
    @IntoMap
    @StringKey("com.cyleza.igo.ui.androidtv.viewmodels.AuthenticationViewModel")
    public abstract ViewModel binds(AuthenticationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyleza.igo.ui.androidtv.viewmodels.AuthenticationViewModel";
    }
  }
}

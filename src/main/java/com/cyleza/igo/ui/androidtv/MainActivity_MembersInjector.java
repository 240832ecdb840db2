/*
 * Sets the home-screen channel manager and home-screen content manager fields of a MainActivity
 * from two providers held since construction. injectMembers draws one value from each provider,
 * channel manager first, and passes each value to a static setter that assigns the activity's
 * field directly. The setters can also be called on their own with values obtained elsewhere.
 */
package com.cyleza.igo.ui.androidtv;

import com.cyleza.igo.ui.androidtv.homescreen.HomescreenChannelManager;
import com.cyleza.igo.ui.androidtv.homescreen.HomescreenContentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<HomescreenChannelManager> homescreenChannelManagerProvider;

  private final Provider<HomescreenContentManager> homescreenContentManagerProvider;

  public MainActivity_MembersInjector(
      Provider<HomescreenChannelManager> homescreenChannelManagerProvider,
      Provider<HomescreenContentManager> homescreenContentManagerProvider) {
    this.homescreenChannelManagerProvider = homescreenChannelManagerProvider;
    this.homescreenContentManagerProvider = homescreenContentManagerProvider;
  }

  /**
   * Builds an injector without calling either provider.
   */
  public static MembersInjector<MainActivity> create(
      Provider<HomescreenChannelManager> homescreenChannelManagerProvider,
      Provider<HomescreenContentManager> homescreenContentManagerProvider) {
    return new MainActivity_MembersInjector(homescreenChannelManagerProvider, homescreenContentManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The providers are queried here rather than in the constructor, so each injection obtains its
    // values at the moment it runs.
    injectHomescreenChannelManager(instance, homescreenChannelManagerProvider.get());
    injectHomescreenContentManager(instance, homescreenContentManagerProvider.get());
  }

  public static void injectHomescreenChannelManager(MainActivity instance,
      HomescreenChannelManager homescreenChannelManager) {
    // Written straight into the field with no null check, so a null from the provider ends up in
    // the activity.
    instance.homescreenChannelManager = homescreenChannelManager;
  }

  public static void injectHomescreenContentManager(MainActivity instance,
      HomescreenContentManager homescreenContentManager) {
    instance.homescreenContentManager = homescreenContentManager;
  }
}

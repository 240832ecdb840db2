/*
 * Dagger Factory that constructs a PlaybackViewModel from an Application, a SavedStateHandle and
 * the playback and section repositories. get() resolves all four providers and passes them to
 * newInstance, so each call yields a new view model. create only wraps the providers. newInstance
 * lets callers construct the view model from values they already hold.
 */
package com.cyleza.igo.ui.androidtv.playback;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.cyleza.igo.data.IPlaybackRepository;
import com.cyleza.igo.data.ISectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlaybackViewModel_Factory implements Factory<PlaybackViewModel> {
  private final Provider<Application> applicationProvider;

  // Resolved again on each get(), so each view model receives whatever handle this provider
  // supplies at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IPlaybackRepository> playbackRepositoryProvider;

  private final Provider<ISectionRepository> sectionRepositoryProvider;

  public PlaybackViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IPlaybackRepository> playbackRepositoryProvider,
      Provider<ISectionRepository> sectionRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.playbackRepositoryProvider = playbackRepositoryProvider;
    this.sectionRepositoryProvider = sectionRepositoryProvider;
  }

  // Nothing is cached; a second get() asks every provider again and constructs a second
  // PlaybackViewModel.
  @Override
  public PlaybackViewModel get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), playbackRepositoryProvider.get(), sectionRepositoryProvider.get());
  }

  public static PlaybackViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IPlaybackRepository> playbackRepositoryProvider,
      Provider<ISectionRepository> sectionRepositoryProvider) {
    return new PlaybackViewModel_Factory(applicationProvider, savedStateHandleProvider, playbackRepositoryProvider, sectionRepositoryProvider);
  }

  // Calls the constructor directly, so unlike the module-backed factories no null check is
  // involved.
  public static PlaybackViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, IPlaybackRepository playbackRepository,
      ISectionRepository sectionRepository) {
    return new PlaybackViewModel(application, savedStateHandle, playbackRepository, sectionRepository);
  }
}

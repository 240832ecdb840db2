/*
 * Builds PageViewModel instances for Dagger from two providers. get() pulls a SavedStateHandle and
 * an IPageRepository on each call and passes them to newInstance, which runs the constructor;
 * create() only wraps the providers.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.cyleza.igo.data.IPageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageViewModel_Factory implements Factory<PageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IPageRepository> pageRepositoryProvider;

  public PageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IPageRepository> pageRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
  }

  @Override
  public PageViewModel get() {
    // Providers are read at call time, not when the factory is built, so each get() sees whatever
    // they yield then; the order matches the constructor's parameters.
    return newInstance(savedStateHandleProvider.get(), pageRepositoryProvider.get());
  }

  public static PageViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IPageRepository> pageRepositoryProvider) {
    return new PageViewModel_Factory(savedStateHandleProvider, pageRepositoryProvider);
  }

  public static PageViewModel newInstance(SavedStateHandle savedStateHandle,
      IPageRepository pageRepository) {
    return new PageViewModel(savedStateHandle, pageRepository);
  }
}

/*
 * Supplies an IPageRepository to Dagger by resolving a Context, an ISectionRepository and a
 * PageDao from their providers and handing them to
 * RepositoryModule.INSTANCE.providePageRepository. The factory keeps no instance of its own, so
 * whether repeated get() calls share a repository depends on how this binding and its providers
 * are scoped.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.data.local.dao.PageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePageRepositoryFactory implements Factory<IPageRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ISectionRepository> sectionRepositoryProvider;

  private final Provider<PageDao> pageDaoProvider;

  public RepositoryModule_ProvidePageRepositoryFactory(Provider<Context> contextProvider,
      Provider<ISectionRepository> sectionRepositoryProvider,
      Provider<PageDao> pageDaoProvider) {
    this.contextProvider = contextProvider;
    this.sectionRepositoryProvider = sectionRepositoryProvider;
    this.pageDaoProvider = pageDaoProvider;
  }

  @Override
  public IPageRepository get() {
    // Arguments are evaluated left to right, so the section repository is requested after the
    // context and before the DAO; a provider that throws stops the chain before the module method
    // runs.
    return providePageRepository(contextProvider.get(), sectionRepositoryProvider.get(), pageDaoProvider.get());
  }

  public static RepositoryModule_ProvidePageRepositoryFactory create(Provider<Context> contextProvider,
      Provider<ISectionRepository> sectionRepositoryProvider, Provider<PageDao> pageDaoProvider) {
    return new RepositoryModule_ProvidePageRepositoryFactory(contextProvider, sectionRepositoryProvider, pageDaoProvider);
  }

  public static IPageRepository providePageRepository(Context context,
      ISectionRepository sectionRepository, PageDao pageDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null page repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePageRepository(context, sectionRepository, pageDao));
  }
}

/*
 * Builds TransactionViewModel for Dagger from one ITransactionRepository provider. get() reads the
 * provider and hands the result to newInstance, so each call returns a new view model.
 */
package com.cyleza.igo.ui.androidtv.viewmodels;

import com.cyleza.igo.data.ITransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionViewModel_Factory implements Factory<TransactionViewModel> {
  private final Provider<ITransactionRepository> transactionRepositoryProvider;

  public TransactionViewModel_Factory(
      Provider<ITransactionRepository> transactionRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public TransactionViewModel get() {
    // The repository is fetched at call time, not when the factory is created, so the provider's
    // binding decides which instance is used.
    return newInstance(transactionRepositoryProvider.get());
  }

  public static TransactionViewModel_Factory create(
      Provider<ITransactionRepository> transactionRepositoryProvider) {
    return new TransactionViewModel_Factory(transactionRepositoryProvider);
  }

  public static TransactionViewModel newInstance(
      ITransactionRepository transactionRepository) {
    return new TransactionViewModel(transactionRepository);
  }
}

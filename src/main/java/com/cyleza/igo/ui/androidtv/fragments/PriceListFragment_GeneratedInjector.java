/*
 * Declares a Hilt entry point, installed in FragmentComponent, whose single method injects
 * dependencies into a PriceListFragment.
 */
package com.cyleza.igo.ui.androidtv.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PriceListFragment_GeneratedInjector {
  void injectPriceListFragment(PriceListFragment priceListFragment);
}

/*
 * Declares a Hilt entry point in FragmentComponent whose single method injects dependencies into a
 * MainFragment.
 */
package com.cyleza.igo.ui.androidtv.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}

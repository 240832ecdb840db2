/*
 * Declares one method that injects the dependencies of a MainActivity.
 */
package com.cyleza.igo.ui.androidtv;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

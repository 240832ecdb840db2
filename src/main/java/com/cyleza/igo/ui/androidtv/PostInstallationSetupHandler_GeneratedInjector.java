/*
 * Declares one method that injects the dependencies of a PostInstallationSetupHandler.
 */
package com.cyleza.igo.ui.androidtv;

public interface PostInstallationSetupHandler_GeneratedInjector {
  void injectPostInstallationSetupHandler(PostInstallationSetupHandler postInstallationSetupHandler);
}

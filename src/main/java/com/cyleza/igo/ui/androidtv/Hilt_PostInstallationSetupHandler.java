package com.cyleza.igo.ui.androidtv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base Hilt gives PostInstallationSetupHandler: the first onReceive injects it through
 * PostInstallationSetupHandler_GeneratedInjector, which the application component implements, so
 * the subclass calls super.onReceive before it uses its fields.
 */
public abstract class Hilt_PostInstallationSetupHandler extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((PostInstallationSetupHandler_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPostInstallationSetupHandler(UnsafeCasts.<PostInstallationSetupHandler>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}

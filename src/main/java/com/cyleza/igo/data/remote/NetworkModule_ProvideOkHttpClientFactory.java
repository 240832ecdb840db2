/*
 * Assembles an OkHttpClient from three injected inputs: an Android Context, a Device and a
 * Settings object. get() resolves all three providers and forwards them to the static
 * provideOkHttpClient, which calls NetworkModule.INSTANCE and rejects a null client. The
 * constructor only stores the providers, so none of the three inputs is created until get() runs.
 */
package com.cyleza.igo.data.remote;

import android.content.Context;

import com.cyleza.igo.utils.Device;
import com.cyleza.igo.utils.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Settings> settingsProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<Settings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the providers are queried in the order context,
    // device, settings; each get() queries all three again.
    return provideOkHttpClient(contextProvider.get(), deviceProvider.get(), settingsProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<Settings> settingsProvider) {
    // Argument order must match the constructor's parameter order (context, device, settings),
    // because all three are distinct Provider types in the same positions.
    return new NetworkModule_ProvideOkHttpClientFactory(contextProvider, deviceProvider, settingsProvider);
  }

  public static OkHttpClient provideOkHttpClient(Context context, Device device, Settings settings) {
    // A null client from the module method fails here with a NullPointerException, not later at
    // the point of use.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(context, device, settings));
  }
}

/*
 * Fills the device field of a PriceListFragment from a Provider of Device stored at construction,
 * with create as a static factory for the same object. injectMembers fetches one Device per call
 * and passes it to injectDevice, a static setter that can also be called on its own to assign a
 * Device without the provider.
 */
package com.cyleza.igo.ui.androidtv.fragments;

import com.cyleza.igo.utils.Device;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PriceListFragment_MembersInjector implements MembersInjector<PriceListFragment> {
  private final Provider<Device> deviceProvider;

  public PriceListFragment_MembersInjector(Provider<Device> deviceProvider) {
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<PriceListFragment> create(Provider<Device> deviceProvider) {
    return new PriceListFragment_MembersInjector(deviceProvider);
  }

  @Override
  public void injectMembers(PriceListFragment instance) {
    // The provider is asked again on each call; nothing here caches the Device it returns.
    injectDevice(instance, deviceProvider.get());
  }

  @InjectedFieldSignature("com.cyleza.igo.ui.androidtv.fragments.PriceListFragment.device")
  public static void injectDevice(PriceListFragment instance, Device device) {
    instance.device = device;
  }
}

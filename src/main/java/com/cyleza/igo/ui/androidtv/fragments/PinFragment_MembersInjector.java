/*
 * Sets the device field of a PinFragment from a Provider of Device held since construction; create
 * is a static factory that does the same as the constructor. Each injectMembers call asks the
 * provider once and hands the result to injectDevice, which assigns the field directly, so that
 * field must be visible from this package.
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
public final class PinFragment_MembersInjector implements MembersInjector<PinFragment> {
  private final Provider<Device> deviceProvider;

  public PinFragment_MembersInjector(Provider<Device> deviceProvider) {
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<PinFragment> create(Provider<Device> deviceProvider) {
    return new PinFragment_MembersInjector(deviceProvider);
  }

  @Override
  public void injectMembers(PinFragment instance) {
    // get runs on every injection, so whether fragments share one Device depends on what the
    // provider returns.
    injectDevice(instance, deviceProvider.get());
  }

  @InjectedFieldSignature("com.cyleza.igo.ui.androidtv.fragments.PinFragment.device")
  public static void injectDevice(PinFragment instance, Device device) {
    instance.device = device;
  }
}

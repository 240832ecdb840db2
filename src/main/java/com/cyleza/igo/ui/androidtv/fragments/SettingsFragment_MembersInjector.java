/*
 * Populates the device field of a SettingsFragment from a Provider of Device held since
 * construction; create returns an equivalent injector. Each injectMembers call obtains one Device
 * and delegates to injectDevice, whose direct assignment means the field must be accessible from
 * this package.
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
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Device> deviceProvider;

  public SettingsFragment_MembersInjector(Provider<Device> deviceProvider) {
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Device> deviceProvider) {
    return new SettingsFragment_MembersInjector(deviceProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The provider is consulted on every call, so the Device's lifetime follows whatever the
    // provider supplies.
    injectDevice(instance, deviceProvider.get());
  }

  @InjectedFieldSignature("com.cyleza.igo.ui.androidtv.fragments.SettingsFragment.device")
  public static void injectDevice(SettingsFragment instance, Device device) {
    instance.device = device;
  }
}

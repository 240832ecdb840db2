/*
 * Injects the device field of a ServiceFragment from a Provider of Device saved at construction,
 * with create as an equivalent static factory. injectMembers takes one Device from the provider
 * per call and passes it to injectDevice, which writes it straight into the fragment's field
 * without checks or copying.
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
public final class ServiceFragment_MembersInjector implements MembersInjector<ServiceFragment> {
  private final Provider<Device> deviceProvider;

  public ServiceFragment_MembersInjector(Provider<Device> deviceProvider) {
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<ServiceFragment> create(Provider<Device> deviceProvider) {
    return new ServiceFragment_MembersInjector(deviceProvider);
  }

  @Override
  public void injectMembers(ServiceFragment instance) {
    // Fetches a Device from the provider each time, so repeated injection of the same fragment
    // overwrites its field.
    injectDevice(instance, deviceProvider.get());
  }

  @InjectedFieldSignature("com.cyleza.igo.ui.androidtv.fragments.ServiceFragment.device")
  public static void injectDevice(ServiceFragment instance, Device device) {
    instance.device = device;
  }
}

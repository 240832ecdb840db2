/*
 * Assigns the device field of a SearchFragment using a Provider of Device kept from construction;
 * create builds the same injector statically. Each injectMembers call pulls one Device from the
 * provider and routes it through injectDevice, whose plain field assignment needs the field to be
 * reachable from this package.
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
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Device> deviceProvider;

  public SearchFragment_MembersInjector(Provider<Device> deviceProvider) {
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<Device> deviceProvider) {
    return new SearchFragment_MembersInjector(deviceProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // One provider lookup per injected fragment, with no null check on the returned Device.
    injectDevice(instance, deviceProvider.get());
  }

  @InjectedFieldSignature("com.cyleza.igo.ui.androidtv.fragments.SearchFragment.device")
  public static void injectDevice(SearchFragment instance, Device device) {
    instance.device = device;
  }
}

/*
 * Supplies SendbirdService objects: get fetches a RegionConfigProvider from the typed provider and
 * passes it to newInstance, which calls the constructor, so each get gives a new service.
 */
package com.mimeza.fromm.data.datasource.sendbird;

import dagger.internal.Factory;

import region.RegionConfigProvider;

public final class SendbirdService_Factory implements Factory<SendbirdService> {
  private final javax.inject.Provider<RegionConfigProvider> regionConfigProvider;

  public SendbirdService_Factory(javax.inject.Provider<RegionConfigProvider> regionConfigProvider) {
    this.regionConfigProvider = regionConfigProvider;
  }

  @Override
  public SendbirdService get() {
    // The provider is generically typed, so unlike the raw-provider factories no cast is needed
    // here.
    return newInstance(regionConfigProvider.get());
  }

  public static SendbirdService_Factory create(
      javax.inject.Provider<RegionConfigProvider> regionConfigProvider) {
    return new SendbirdService_Factory(regionConfigProvider);
  }

  public static SendbirdService newInstance(RegionConfigProvider regionConfig) {
    return new SendbirdService(regionConfig);
  }
}

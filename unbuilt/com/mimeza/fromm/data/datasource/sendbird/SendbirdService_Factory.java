package com.mimeza.fromm.data.datasource.sendbird;

import E9.c_2;

import region.RegionConfigProvider;

/**
 * Each get constructs a new SendbirdService from whatever the region config provider currently
 * returns.
 */
public final class SendbirdService_Factory implements c_2 {
  private final c_2 regionConfigProvider;

  public SendbirdService_Factory(c_2 regionConfigProvider) {
    this.regionConfigProvider = regionConfigProvider;
  }

  @Override
  public SendbirdService get() {
    return newInstance((RegionConfigProvider) regionConfigProvider.get());
  }

  public static SendbirdService_Factory create(
      c_2 regionConfigProvider) {
    return new SendbirdService_Factory(regionConfigProvider);
  }

  public static SendbirdService newInstance(RegionConfigProvider regionConfig) {
    return new SendbirdService(regionConfig);
  }
}

/*
 * Creates an ApiCacheDataSource with no inputs; the factory itself is one shared object, while
 * each get builds a fresh data source.
 */
package com.mimeza.fromm.data.datasource.network.cache;

import dagger.internal.Factory;

public final class ApiCacheDataSource_Factory implements Factory {
  @Override
  public ApiCacheDataSource get() {
    return newInstance();
  }

  public static ApiCacheDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiCacheDataSource newInstance() {
    return new ApiCacheDataSource();
  }

  /**
   * Holds the shared factory, which the JVM initializes on first use.
   */
  public static final class InstanceHolder {
    static final ApiCacheDataSource_Factory INSTANCE = new ApiCacheDataSource_Factory();

    private InstanceHolder() {}
  }
}

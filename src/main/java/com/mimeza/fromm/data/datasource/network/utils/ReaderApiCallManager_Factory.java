/*
 * Supplies ReaderApiCallManager objects, which need no inputs; create hands back one lazily built
 * factory, and every get constructs a separate manager.
 */
package com.mimeza.fromm.data.datasource.network.utils;

import dagger.internal.Factory;

public final class ReaderApiCallManager_Factory implements Factory {
  @Override
  public ReaderApiCallManager get() {
    return newInstance();
  }

  public static ReaderApiCallManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderApiCallManager newInstance() {
    return new ReaderApiCallManager();
  }

  /**
   * Initialized by the JVM the first time create touches it.
   */
  public static final class InstanceHolder {
    static final ReaderApiCallManager_Factory INSTANCE = new ReaderApiCallManager_Factory();

    private InstanceHolder() {}
  }
}

package com.mimeza.fromm.data.datasource.network.utils;

import E9.c_2;

public final class ReaderApiCallManager_Factory implements c_2 {
  @Override
  public ReaderApiCallManager get() {
    return newInstance();
  }

  /**
   * All callers share one factory instance, but each get still creates a new ReaderApiCallManager.
   */
  public static ReaderApiCallManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderApiCallManager newInstance() {
    return new ReaderApiCallManager();
  }

  public static final class InstanceHolder {
    static final ReaderApiCallManager_Factory INSTANCE = new ReaderApiCallManager_Factory();

    private InstanceHolder() {}
  }
}

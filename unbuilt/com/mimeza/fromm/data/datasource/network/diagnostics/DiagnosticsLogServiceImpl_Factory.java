package com.mimeza.fromm.data.datasource.network.diagnostics;

import E9.c_2;

import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource;
import com.mimeza.fromm.data.datasource.network.service.AppApiService;

/**
 * On each get, the two providers are read in order: cache source first, then API service. A cast
 * fails if either returns the wrong type.
 */
public final class DiagnosticsLogServiceImpl_Factory implements c_2 {
  private final c_2 cacheDataSourceProvider;

  private final c_2 frommApiServiceProvider;

  public DiagnosticsLogServiceImpl_Factory(
      c_2 cacheDataSourceProvider,
      c_2 frommApiServiceProvider) {
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.frommApiServiceProvider = frommApiServiceProvider;
  }

  @Override
  public DiagnosticsLogServiceImpl get() {
    // These arguments are positional and must stay in constructor order: cache source, then API
    // service.
    return newInstance((ApiCacheDataSource) cacheDataSourceProvider.get(),
        (AppApiService) frommApiServiceProvider.get());
  }

  public static DiagnosticsLogServiceImpl_Factory create(
      c_2 cacheDataSourceProvider,
      c_2 frommApiServiceProvider) {
    return new DiagnosticsLogServiceImpl_Factory(cacheDataSourceProvider, frommApiServiceProvider);
  }

  public static DiagnosticsLogServiceImpl newInstance(ApiCacheDataSource cacheDataSource,
      AppApiService frommApiService) {
    return new DiagnosticsLogServiceImpl(cacheDataSource, frommApiService);
  }
}

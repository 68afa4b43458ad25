/*
 * Supplies DiagnosticsLogServiceImpl objects from two providers: get asks the cache provider for
 * an ApiCacheDataSource and the other for an AppApiService, in that order, then newInstance passes
 * both to the constructor. Each get builds a new service, and whether its inputs are shared
 * depends on what the providers return.
 */
package com.mimeza.fromm.data.datasource.network.diagnostics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource;
import com.mimeza.fromm.data.datasource.network.service.AppApiService;

public final class DiagnosticsLogServiceImpl_Factory implements Factory {
  private final Provider cacheDataSourceProvider;

  private final Provider frommApiServiceProvider;

  public DiagnosticsLogServiceImpl_Factory(
      Provider cacheDataSourceProvider,
      Provider frommApiServiceProvider) {
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.frommApiServiceProvider = frommApiServiceProvider;
  }

  @Override
  public DiagnosticsLogServiceImpl get() {
    // Both raw provider results are cast, and a wrong type from either fails with
    // ClassCastException before any service is built.
    return newInstance((ApiCacheDataSource) cacheDataSourceProvider.get(),
        (AppApiService) frommApiServiceProvider.get());
  }

  public static DiagnosticsLogServiceImpl_Factory create(
      Provider cacheDataSourceProvider,
      Provider frommApiServiceProvider) {
    return new DiagnosticsLogServiceImpl_Factory(cacheDataSourceProvider, frommApiServiceProvider);
  }

  public static DiagnosticsLogServiceImpl newInstance(ApiCacheDataSource cacheDataSource,
      AppApiService frommApiService) {
    return new DiagnosticsLogServiceImpl(cacheDataSource, frommApiService);
  }
}

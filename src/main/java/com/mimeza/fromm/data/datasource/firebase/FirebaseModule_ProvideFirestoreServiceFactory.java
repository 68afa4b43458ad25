/*
 * Builds a FirestoreService for dependency injection by fetching an ErrorLogger from its provider
 * and passing it to FirebaseModule.provideFirestoreService, then rejecting a null result.
 * Instances come from create, and get runs the whole path on every call, so the logger is fetched
 * again each time.
 */
package com.mimeza.fromm.data.datasource.firebase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import app.errors.ErrorLogger;

public final class FirebaseModule_ProvideFirestoreServiceFactory implements Factory {
  private final FirebaseModule module;

  private final Provider diagnosticsLoggerProvider;

  public FirebaseModule_ProvideFirestoreServiceFactory(FirebaseModule module,
      Provider diagnosticsLoggerProvider) {
    this.module = module;
    this.diagnosticsLoggerProvider = diagnosticsLoggerProvider;
  }

  @Override
  public FirestoreService get() {
    return provideFirestoreService(module, (ErrorLogger) diagnosticsLoggerProvider.get());
  }

  public static FirebaseModule_ProvideFirestoreServiceFactory create(FirebaseModule module,
      Provider diagnosticsLoggerProvider) {
    return new FirebaseModule_ProvideFirestoreServiceFactory(module, diagnosticsLoggerProvider);
  }

  public static FirestoreService provideFirestoreService(FirebaseModule instance,
      ErrorLogger diagnosticsLogger) {
    FirestoreService service = instance.provideFirestoreService(diagnosticsLogger);
    // Throws if the module method returned null, so callers of get never receive a null service.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}

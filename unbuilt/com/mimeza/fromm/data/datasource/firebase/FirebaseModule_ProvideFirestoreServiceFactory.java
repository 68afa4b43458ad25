package com.mimeza.fromm.data.datasource.firebase;

import E9.c_2;

import app.errors.ErrorLogger;

/**
 * Each get call asks the module for a new FirestoreService. Nothing in this class caches the
 * result.
 */
public final class FirebaseModule_ProvideFirestoreServiceFactory implements c_2 {
  private final FirebaseModule module;

  private final c_2 diagnosticsLoggerProvider;

  public FirebaseModule_ProvideFirestoreServiceFactory(FirebaseModule module,
      c_2 diagnosticsLoggerProvider) {
    this.module = module;
    this.diagnosticsLoggerProvider = diagnosticsLoggerProvider;
  }

  @Override
  public FirestoreService get() {
    // A provider that returns something other than an ErrorLogger makes this cast throw
    // ClassCastException.
    return provideFirestoreService(module, (ErrorLogger) diagnosticsLoggerProvider.get());
  }

  public static FirebaseModule_ProvideFirestoreServiceFactory create(FirebaseModule module,
      c_2 diagnosticsLoggerProvider) {
    return new FirebaseModule_ProvideFirestoreServiceFactory(module, diagnosticsLoggerProvider);
  }

  public static FirestoreService provideFirestoreService(FirebaseModule instance,
      ErrorLogger diagnosticsLogger) {
    FirestoreService service = instance.provideFirestoreService(diagnosticsLogger);
    Q.c_2.s(service);
    return service;
  }
}

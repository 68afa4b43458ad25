package com.mimeza.fromm.data.datasource.firebase;

import E9.c_2;

import app.errors.ErrorLogger;

/**
 * Each get builds a new FirestoreService and asks the provider for the logger every time.
 */
public final class FirestoreService_Factory implements c_2 {
  private final c_2 diagnosticsLoggerProvider;

  public FirestoreService_Factory(c_2 diagnosticsLoggerProvider) {
    this.diagnosticsLoggerProvider = diagnosticsLoggerProvider;
  }

  @Override
  public FirestoreService get() {
    return newInstance((ErrorLogger) diagnosticsLoggerProvider.get());
  }

  public static FirestoreService_Factory create(
      c_2 diagnosticsLoggerProvider) {
    return new FirestoreService_Factory(diagnosticsLoggerProvider);
  }

  public static FirestoreService newInstance(ErrorLogger diagnosticsLogger) {
    return new FirestoreService(diagnosticsLogger);
  }
}

/*
 * Supplies FirestoreService objects: get pulls an ErrorLogger from the stored provider and hands
 * it to newInstance, which calls the constructor, so each get yields a separate service.
 */
package com.mimeza.fromm.data.datasource.firebase;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.errors.ErrorLogger;

public final class FirestoreService_Factory implements Factory {
  private final Provider diagnosticsLoggerProvider;

  public FirestoreService_Factory(Provider diagnosticsLoggerProvider) {
    this.diagnosticsLoggerProvider = diagnosticsLoggerProvider;
  }

  @Override
  public FirestoreService get() {
    // The raw provider's result is cast, and a provider of any other type fails here with
    // ClassCastException.
    return newInstance((ErrorLogger) diagnosticsLoggerProvider.get());
  }

  public static FirestoreService_Factory create(
      Provider diagnosticsLoggerProvider) {
    return new FirestoreService_Factory(diagnosticsLoggerProvider);
  }

  public static FirestoreService newInstance(ErrorLogger diagnosticsLogger) {
    return new FirestoreService(diagnosticsLogger);
  }
}

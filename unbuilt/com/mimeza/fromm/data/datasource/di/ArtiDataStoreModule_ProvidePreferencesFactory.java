package com.mimeza.fromm.data.datasource.di;

import provider.ValueProvider;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Supplies the plain Arti SharedPreferences. Each get() resolves the context and calls the module
 * again.
 */
public final class ArtiDataStoreModule_ProvidePreferencesFactory implements ValueProvider {
  private final ValueProvider contextProvider;

  public ArtiDataStoreModule_ProvidePreferencesFactory(ValueProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ArtiDataStoreModule_ProvidePreferencesFactory create(ValueProvider contextProvider) {
    return new ArtiDataStoreModule_ProvidePreferencesFactory(contextProvider);
  }

  public static SharedPreferences providePreferences(Context context) {
    // The result is passed through requireProvided first, so this method and get() apply the same
    // check.
    SharedPreferences preferences = ArtiDataStoreModule.INSTANCE.providePreferences(context);
    checks.NullChecks.requireProvided(preferences);
    return preferences;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences((Context) contextProvider.get());
  }
}

/*
 * Typed read and write helpers for a Preferences DataStore: reads route the data flow through
 * recoverOrThrow so I/O failures look like empty preferences, and writes go through edit.
 */
package com.mimeza.fromm.data.datasource.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

suspend inline fun <T> DataStore<Preferences>.readValue(
    key: Preferences.Key<T>,
    defaultValue: T,
): T {
    // Only the first snapshot is taken; a missing key, or an IOException turned into empty
    // preferences, gives defaultValue.
    return this.data.catch { exception ->
        recoverOrThrow(exception)
    }.map { preferences ->
        preferences[key]
    }.firstOrNull() ?: defaultValue
}

fun <T> DataStore<Preferences>.readValueFlow(
    key: Preferences.Key<T>,
    defaultValue: T,
): Flow<T> {
    // Unlike readValue, this keeps emitting on every change, mapping each snapshot to the key's
    // value or defaultValue.
    return this.data.catch { exception ->
        recoverOrThrow(exception)
    }.map { preferences ->
        preferences[key] ?: defaultValue
    }
}

suspend inline fun <T> DataStore<Preferences>.readValueOrNull(
    key: Preferences.Key<T>,
): T? {
    return this.data.catch { exception ->
        recoverOrThrow(exception)
    }.map { preferences ->
        preferences[key]
    }.firstOrNull() // Reads the first value or null if empty
}

/**
 * Runs inside catch, so the emitted empty snapshot replaces the failed upstream.
 */
suspend fun FlowCollector<Preferences>.recoverOrThrow(exception: Throwable) {
    // Recover from IO exceptions, rethrow anything else
    if (exception is IOException) {
        emit(emptyPreferences()) // Emit empty preferences if an IOException occurs
    } else {
        throw exception // If it's another exception, throw it
    }
}

suspend inline fun <T> DataStore<Preferences>.storeValue(key: Preferences.Key<T>, value: T?) {
    // A null value deletes the key, so later reads return the default again.
    this.edit { preferences ->
        if (value == null) preferences.remove(key) else preferences[key] = value
    }
}

/*
 * Qualifier that picks the preferences DataStore binding ArtiDataStoreModule passes to
 * ArtiPreferenceDataSource.
 */
package com.mimeza.fromm.data.datasource.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ArtiDataStore

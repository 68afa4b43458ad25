/*
 * Qualifier that picks the DataStore that TeenModeDataStoreModule provides.
 */
package com.mimeza.fromm.data.datasource.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TeenModeDataStore

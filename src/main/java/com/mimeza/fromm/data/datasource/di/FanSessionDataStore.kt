/*
 * Qualifier that picks the fan DataStore stored in fan_pref.
 */
package com.mimeza.fromm.data.datasource.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FanSessionDataStore

/*
 * Qualifier that picks the encrypted fan SharedPreferences rather than the plain one.
 */
package com.mimeza.fromm.data.datasource.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FanEncryptedPreferences

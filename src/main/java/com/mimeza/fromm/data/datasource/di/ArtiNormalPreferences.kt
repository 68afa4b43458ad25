/*
 * Qualifier that picks the plain, unencrypted SharedPreferences binding rather than the encrypted
 * one.
 */
package com.mimeza.fromm.data.datasource.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ArtiNormalPreferences

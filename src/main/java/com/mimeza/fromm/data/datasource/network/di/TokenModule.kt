/*
 * Supplies a new TokenStorage instance on every call to provideTokenStorage.
 */
package com.mimeza.fromm.data.datasource.network.di

import com.mimeza.fromm.data.datasource.network.utils.TokenStorage

internal object TokenModule {
    fun provideTokenStorage() = TokenStorage()
}

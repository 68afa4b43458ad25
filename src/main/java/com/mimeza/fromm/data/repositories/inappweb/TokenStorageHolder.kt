/*
 * Carries one TokenStorage instance through a read-only tokenStorage property.
 */
package com.mimeza.fromm.data.repositories.inappweb

import com.mimeza.fromm.data.datasource.network.utils.TokenStorage

class TokenStorageHolder(val tokenStorage: TokenStorage)

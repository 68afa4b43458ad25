/*
 * Wraps a single pack id as a use-case parameter.
 */
package com.mimeza.fromm.domain.chat.usecases

data class PackIdParam(val packId: String)

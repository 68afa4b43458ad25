/*
 * Carries a server error code alongside the message of a failed call.
 */
package com.mimeza.fromm.core.network

class ApiException(private val code: Long, message: String) : Exception(message)

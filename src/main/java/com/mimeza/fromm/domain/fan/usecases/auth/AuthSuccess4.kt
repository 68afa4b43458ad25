/*
 * Wraps an auth Resource as a result within the AuthErrorBase hierarchy.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

import auth.Resource

data class AuthSuccess4(
    val authResource: Resource
) : AuthErrorBase() {
    override fun toString(): String = "Success(authResource=$authResource)"
}

/*
 * Successful auth state wrapping a Resource, printed as Success(authResource=...).
 */
package com.mimeza.fromm.domain.fan.usecases.auth

import auth.Resource

data class AuthSuccess3(val authResource: Resource) : AuthStateBase() {
    override fun toString(): String = "Success(authResource=$authResource)"
}

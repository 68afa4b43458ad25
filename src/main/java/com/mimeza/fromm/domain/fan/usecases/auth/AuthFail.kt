/*
 * Failed auth state carrying a reason string, printed as Fail(reason=...).
 */
package com.mimeza.fromm.domain.fan.usecases.auth

data class AuthFail(
    val reason: String
) : AuthStateBase() {
    override fun toString(): String = "Fail(reason=$reason)"
}

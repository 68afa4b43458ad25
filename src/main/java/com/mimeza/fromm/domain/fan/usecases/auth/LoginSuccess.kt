/*
 * Successful login result that PerformLoginUseCase builds from the repository's returned resource.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

import auth.Resource

data class LoginSuccess(
    val resource: Resource
) : AuthRequestBase() {
    override fun toString(): String = "Success(resource=$resource)"
}

/*
 * PerformLoginUseCase input; a null or empty verifiedKey selects password login.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

data class UsernameLoginParam(
    val username: String,
    val password: String?,
    val verifiedKey: String?,
) {
    override fun toString(): String =
        "Param(username=$username, password=$password, verifiedKey=$verifiedKey)"
}

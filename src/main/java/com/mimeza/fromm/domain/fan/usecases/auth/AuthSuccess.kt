/*
 * Pairs a user id with its access token.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

data class AuthSuccess(val userId: String, val accessToken: String) {
    override fun toString(): String = "Success(userId=$userId, accessToken=$accessToken)"
}

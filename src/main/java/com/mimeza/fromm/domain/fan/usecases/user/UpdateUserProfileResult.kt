/*
 * Carries the saved profile back; toString labels it Result.
 */
package com.mimeza.fromm.domain.fan.usecases.user

import auth.FanProfile

data class UpdateUserProfileResult(
    val fanProfile: FanProfile,
) {
    override fun toString() = "Result(fanProfile=$fanProfile)"
}

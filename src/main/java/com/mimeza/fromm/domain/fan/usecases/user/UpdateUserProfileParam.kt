/*
 * Wraps the profile to save; toString labels it Param.
 */
package com.mimeza.fromm.domain.fan.usecases.user

import auth.FanProfile

data class UpdateUserProfileParam(
    val fanProfile: FanProfile,
) {
    override fun toString() = "Param(fanProfile=$fanProfile)"
}

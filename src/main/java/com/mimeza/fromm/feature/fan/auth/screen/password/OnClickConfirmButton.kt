/*
 * A PasswordAction for the confirm press, carrying direction, email and the nullable
 * isMarketingAgree and verifiedKey.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password

import com.mimeza.fromm.feature.fan.auth.route.Direction

data class OnClickConfirmButton(
    val direction: Direction,
    val email: String,
    val isMarketingAgree: Boolean?,
    val verifiedKey: String?,
) : PasswordAction

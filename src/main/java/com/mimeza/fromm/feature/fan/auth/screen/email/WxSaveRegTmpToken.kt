/*
 * Carries a token that the handler stores as the repository's deviceId.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

data class WxSaveRegTmpToken(val regTmpToken: String) : EmailAction

/*
 * Wechat login result; the token is applied, then data is preloaded.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

data class WxLoginSuccess(val accessToken: String) : EmailAction

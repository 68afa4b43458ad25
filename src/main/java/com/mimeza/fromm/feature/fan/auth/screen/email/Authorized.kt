/*
 * Effect carrying the auth resource emitted after a Wechat login has finished preloading.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

data class Authorized(val resource: auth.Resource) : EmailEffect

/*
 * User intent to start Wechat login; the handler ignores direction.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

import com.mimeza.fromm.feature.fan.auth.route.Direction

data class OnClickWechat(val direction: Direction) : EmailAction

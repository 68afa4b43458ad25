/*
 * User intent to continue; the direction chooses the next step.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

import com.mimeza.fromm.feature.fan.auth.route.Direction

data class OnClickComplete(val direction: Direction) : EmailAction

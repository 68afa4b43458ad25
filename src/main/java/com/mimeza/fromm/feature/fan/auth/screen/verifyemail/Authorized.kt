/*
 * Effect of type VerifyEmailEffect that carries one Resource value, with data-class equality by
 * that value.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

import auth.Resource

data class Authorized(val resource: Resource) : VerifyEmailEffect

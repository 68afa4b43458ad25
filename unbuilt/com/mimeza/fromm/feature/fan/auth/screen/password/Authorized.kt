package com.mimeza.fromm.feature.fan.auth.screen.password

import auth.Resource

/**
 * Emitted as a PasswordEffect, so PasswordScreen's collector passes it to handleEffect.
 */
data class Authorized(val resource: Resource) : PasswordEffect

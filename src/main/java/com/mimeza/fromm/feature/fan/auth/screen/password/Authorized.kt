package com.mimeza.fromm.feature.fan.auth.screen.password

import auth.Resource

/**
 * Emitted as a PasswordEvent, so PasswordScreen's collector passes it to handleEffect.
 */
data class Authorized(val resource: Resource) : PasswordEvent

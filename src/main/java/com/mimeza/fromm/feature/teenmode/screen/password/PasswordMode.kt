package com.mimeza.fromm.feature.teenmode.screen.password

/**
 * What the password screen asks for: a new PIN, its confirmation, or the stored PIN.
 */
enum class PasswordMode {
    SET,
    CONFIRM,
    VERIFY,
}

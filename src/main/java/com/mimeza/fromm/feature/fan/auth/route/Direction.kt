package com.mimeza.fromm.feature.fan.auth.route

/**
 * The auth flow a screen runs in; the order is read by ordinal (0 sign-in, 1 sign-up, 2 reset).
 */
enum class Direction {
    SIGN_IN,
    SIGN_UP,
    RESET_PASSWORD,
}

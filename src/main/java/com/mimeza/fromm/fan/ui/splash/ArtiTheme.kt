/*
 * Holds two nullable splash settings, a background colour and an image URL, with a custom
 * toString.
 */
package com.mimeza.fromm.fan.ui.splash

import app.util.AppHelpers

public data class ArtiTheme(
    val backgroundColor: String?,
    val splashImageUrl: String?
): AppHelpers() {
    override fun toString(): String =
        "Arti(backgroundColor=$backgroundColor, splashImageUrl=$splashImageUrl)"
}

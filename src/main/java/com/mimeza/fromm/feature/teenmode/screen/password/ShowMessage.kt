/*
 * An effect that carries text for the screen to display.
 */
package com.mimeza.fromm.feature.teenmode.screen.password

internal data class ShowMessage(val message: String) : PasswordEffect

/*
 * Carries a snack bar's text, background and icon flag; the single-argument constructor picks
 * black.
 */
package com.mimeza.fromm.common.compose.components.snackbar

data class FrommSnackBarData(
    val message: String,
    val background: FrommSnackBarBackground,
    val showIcon: Boolean = false,
) {
    constructor(message: String) : this(message, FrommSnackBarBackground.BLACK)
}

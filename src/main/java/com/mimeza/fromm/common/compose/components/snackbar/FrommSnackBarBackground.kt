package com.mimeza.fromm.common.compose.components.snackbar

/** A snack bar's background: black, or the alternative color. */
enum class FrommSnackBarBackground {
    BLACK, ALTERNATIVE
}

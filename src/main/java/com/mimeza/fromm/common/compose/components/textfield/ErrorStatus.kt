package com.mimeza.fromm.common.compose.components.textfield

/** A text field whose input is rejected; it is drawn in the error color. */
data object ErrorStatus : TextFieldInput()

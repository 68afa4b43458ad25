package com.mimeza.fromm.common.compose.components.textfield

/** A text field with nothing wrong in it. */
data object NoErrorStatus : TextFieldInput()

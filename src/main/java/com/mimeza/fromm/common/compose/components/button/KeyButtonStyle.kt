package com.mimeza.fromm.common.compose.components.button

/** The look of a KeyButton: its colours. */
enum class KeyButtonType { Primary }

/** The height of a KeyButton, in dp. */
enum class KeyButtonSize(val height: Int) { Size32(32) }

package com.mimeza.fromm.core.model.apptheme

/**
 * Chat text size the user picks; stored by its name.
 */
enum class FontSize {
    SMALL, NORMAL, LARGE
}

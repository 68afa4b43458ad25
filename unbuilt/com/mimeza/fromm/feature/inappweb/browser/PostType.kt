/*
 * Share effect holding only a type; its toString prints Post(type=...).
 */
package com.mimeza.fromm.feature.inappweb.browser

import androidx.compose.ui.platform.b_2

data class PostType(val type: b_2) : ShareEffect {
    override fun toString(): String = "Post(type=$type)"
}

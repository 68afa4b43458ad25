/*
 * Share effect carrying a post's type, id, text and media for editing.
 */
package com.mimeza.fromm.feature.inappweb.browser

import androidx.compose.ui.platform.b_2

data class EditPost(val type: b_2, val postId: Long, val content: String, val media: List<UiMedia>) : ShareEffect

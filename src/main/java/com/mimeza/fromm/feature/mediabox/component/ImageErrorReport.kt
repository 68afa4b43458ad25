/*
 * Passes the current value of an image error state to a callback.
 */
package com.mimeza.fromm.feature.mediabox.component

import androidx.compose.runtime.State

private fun reportImageError(
    onImageError: (Boolean) -> Unit,
    imageError: State<Boolean>
) {
    onImageError(imageError.value)
}

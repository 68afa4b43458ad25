/*
 * Immutable snapshot of the screen: both image lists and the selected page index.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import com.mimeza.fromm.core.architecture.mvi.MviIntent

data class ImageUploadState(
    val originalImages: List<String>,
    val croppedImages: List<String>,
    val selectedPage: Int,
) : MviIntent

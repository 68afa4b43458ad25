/*
 * Carries the starting uris that seed both the original and cropped image lists.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

data class InitializeAction(
    val uris: List<String>,
) : UploadImageAction {
    override fun toString() = "Initialize(uris=$uris)"
}

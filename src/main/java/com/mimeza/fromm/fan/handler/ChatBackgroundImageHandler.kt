package com.mimeza.fromm.fan.handler

/**
 * Keeps chat-room background images in the app's own storage.
 */
interface ChatBackgroundImageHandler {
    /** Copies the image and returns the copy's path, or null when the copy fails. */
    suspend fun saveImageToInternalStorage(imageUri: String): String?

    suspend fun deleteBackgroundImage(imagePath: String)
}

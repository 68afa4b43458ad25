package com.mimeza.fromm.feature.chat.screen.fan.setting.background

/**
 * A data class representing an action triggered when an image is selected.
 *
 * @property imagePath The file path of the selected image.
 */
data class OnImageSelected(
    val imagePath: String
) : ChatBackgroundAction

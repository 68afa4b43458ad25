/*
 * Routes each ChatBackgroundAction to a view-model step: the initial load for a room, the default
 * background, a chosen image path, or one emitted effect for the screen to handle.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.background

/**
 * Exhaustive-`when` dispatcher for [ChatBackgroundAction], run by
 * [ChatBackgroundViewModel.action] in the view model scope.
 */
internal suspend fun ChatBackgroundViewModel.runAction(action: ChatBackgroundAction) {
    when (action) {
        is OnCreate -> initializeBackgroundImage(action.hostChatRoomId)
        BackAction -> emitEffect(ToBack.INSTANCE)
        CloseAction -> emitEffect(SelectImageFromGallery.INSTANCE)
        ShowPickerAction -> emitEffect(CloseEffect)
        ApplyDefaultAction -> applyDefaultBackground()
        is OnImageSelected -> applyBackgroundImage(action.imagePath)
    }
}

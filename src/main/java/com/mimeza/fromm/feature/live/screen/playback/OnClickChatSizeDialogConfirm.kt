/*
 * Carries the chat view size picked when the size dialog is confirmed.
 */
package com.mimeza.fromm.feature.live.screen.playback

import com.mimeza.fromm.feature.live.component.ChatViewSize

data class OnClickChatSizeDialogConfirm(
    val chatViewSize: ChatViewSize,
) : PlaybackAction

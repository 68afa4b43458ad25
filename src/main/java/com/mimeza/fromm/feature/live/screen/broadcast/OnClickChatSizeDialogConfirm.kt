/*
 * Intent carrying the chat view size confirmed in its selection dialog.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import com.mimeza.fromm.feature.live.component.ChatViewSize

data class OnClickChatSizeDialogConfirm(
    val chatViewSize: ChatViewSize,
) : BroadcastIntent

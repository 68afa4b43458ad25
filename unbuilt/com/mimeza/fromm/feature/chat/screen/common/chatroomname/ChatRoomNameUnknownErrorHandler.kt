package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import cn.jiguang.ab.r_2

internal class ChatRoomNameUnknownErrorHandler(
    private val showDialog: (DialogState) -> Unit,
) {
    /**
     * Used as an expression, this when must be exhaustive, so each new dialog effect needs a
     * branch.
     */
    suspend operator fun invoke(event: ChatRoomNameDialogEffect) = when (event) {
        ChatRoomNameUnknownError -> r_2.t(showDialog)
    }
}

package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/** The room's notice is closed with nothing kept, so it shows again later. */
data object NoticeDismissed : ChatRoomOverlayAction

/** The room's notice is hidden for a day. */
data object NoticeExpiryIn24Hours : ChatRoomOverlayAction

/** The notice's own action: the store's subscriptions, or the artist's promotion page. */
data object NoticeConfirm : ChatRoomOverlayAction

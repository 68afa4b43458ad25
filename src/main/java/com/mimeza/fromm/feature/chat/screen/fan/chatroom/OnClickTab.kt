/*
 * Preview action carrying the chosen TabType.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.compose.lambda2.TabType

data class OnClickTab(val tabType: TabType): ChatRoomPreviewAction

/*
 * Carries the chosen TabType as a ChatRoomActionGroup action, compared by value.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.compose.lambda2.TabType

data class OnClickTab(val tabType: TabType) : ChatRoomActionGroup

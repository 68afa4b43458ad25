/*
 * Preview action that names a pack only by its string id, like OnClickDownloadPack.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

data class OnClickRecommend(val packId: String) : ChatRoomPreviewAction

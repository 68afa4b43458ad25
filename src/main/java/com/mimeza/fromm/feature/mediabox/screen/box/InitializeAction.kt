/*
 * Start-up intent whose tabName picks the opening tab and whose hostChatRoomId selects the chat
 * room whose media is paged.
 */
package com.mimeza.fromm.feature.mediabox.screen.box

data class Initialize(
    val tabName: String,
    val hostChatRoomId: String
) : BoxAction

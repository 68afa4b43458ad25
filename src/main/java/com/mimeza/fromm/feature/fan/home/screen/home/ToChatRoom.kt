/*
 * Navigation action that opens a chat room by its host and room ids.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

data class ToChatRoom(
    val hostChatRoomId: String,
    val chatRoomId: String
) : HomeScreenAction()

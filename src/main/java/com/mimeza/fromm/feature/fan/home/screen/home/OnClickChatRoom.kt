/*
 * Command carrying the host and room ids of a tapped chat room.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

data class OnClickChatRoom(
    val hostChatRoomId: String,
    val chatRoomId: String
) : HomeScreenCommand

package com.mimeza.fromm.domain.fan.usecases.chatroom

import repository.ChatRoomRepository

/** The promotion link of a chat room's host; built by the graph for HomeViewModel. */
class GetChatRoomPromotionUrlUseCase(private val chatRoomRepository: ChatRoomRepository)

package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository

/** The order of the home chat-room list; built by the graph for HomeViewModel. */
class UpdateChatRoomOrderUseCase(private val chatRoomRepository: ChatRoomRepository)

package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository

/** The rooms' unread counts for home; built by the graph for HomeViewModel. */
class GetUnreadCountUseCase(private val chatRoomRepository: ChatRoomRepository)

package com.mimeza.fromm.domain.fan.usecases.chatroom

import repositories.CommonRepository

/** A chat-room list setting; [kind] tells which one (the graph builds it with 0 and with 2). */
class ChatRoomListPreferenceUseCase(private val commonRepository: CommonRepository, private val kind: Int)

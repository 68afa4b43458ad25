/*
 * Holds forbidden words and can be passed wherever a ChatStateListener or
 * UpdateChatRoomDetailResult is expected.
 */
package com.mimeza.fromm.domain.chat.usecases

data class ForbiddenContent(val words: List<String>) : ChatStateListener, UpdateChatRoomDetailResult

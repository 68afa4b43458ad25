/*
 * This is the success result of applying a background, and it carries the path of the saved image.
 */
package com.mimeza.fromm.domain.chat.usecases

data class ChatRoomBackgroundImageSuccess(
    val savedPath: String,
) : SetChatBackgroundResult {
    override fun toString(): String = "Success(savedPath=$savedPath)"
}

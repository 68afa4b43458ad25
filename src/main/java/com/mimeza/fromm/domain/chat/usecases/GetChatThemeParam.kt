/*
 * Carries the chat room ID for a theme lookup; toString labels it Param rather than with the class
 * name.
 */
package com.mimeza.fromm.domain.chat.usecases

// ============================================================================
// 파라미터
// ============================================================================

data class GetChatThemeParam(
    val chatRoomId: String
) {
    override fun toString(): String = "Param(chatRoomId=$chatRoomId)"
}

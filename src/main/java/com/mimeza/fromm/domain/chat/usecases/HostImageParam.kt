/*
 * Pairs a host chat room ID with an image path as one value; toString prints both under the label
 * Param.
 */
package com.mimeza.fromm.domain.chat.usecases

// ============================================================================
// 호스트 채팅방 이미지 파라미터
// ============================================================================

data class HostImageParam(
    val hostChatRoomId: String,
    val imagePath: String,
) {
    override fun toString(): String = "Param(hostChatRoomId=$hostChatRoomId, imagePath=$imagePath)"
}

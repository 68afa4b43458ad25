/*
 * Video encoder state variant holding a single string, filePath.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

data class Failure(val filePath: String) : ChatRoomContract.VideoEncoderState()

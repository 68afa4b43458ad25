/*
 * Video encoder state variant holding two strings, original and thumbnail.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

data class Success(val original: String, val thumbnail: String) : ChatRoomContract.VideoEncoderState()

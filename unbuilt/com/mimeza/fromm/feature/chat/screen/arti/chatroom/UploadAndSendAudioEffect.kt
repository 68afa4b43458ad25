/*
 * Emits UploadAudioEffect through the view model given as context receiver.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

context(ArtiChatRoomViewModel)
private suspend fun uploadAndSendAudioInlined() {
    emitEffect(UploadAudioEffect)
}

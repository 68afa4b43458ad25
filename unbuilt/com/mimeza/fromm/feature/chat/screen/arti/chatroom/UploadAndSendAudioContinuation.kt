/*
 * Holds the suspended state of uploadAndSendAudio so the view model call can resume where it
 * stopped.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import kotlin.coroutines.jvm.internal.ContinuationImpl

private class UploadAndSendAudioContinuation(
    val viewModel: ArtiChatRoomViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * Slots for values that must survive a suspension point.
     */
    var savedState0: Any? = null
    var savedState1: Any? = null
    var savedState2: Any? = null

    /**
     * Outcome of the last suspension, handed in on resume.
     */
    var result: Result<Any?>? = null

    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed so the state machine reuses it
        label = label or Int.MIN_VALUE
        return viewModel.uploadAndSendAudio(this)
    }
}

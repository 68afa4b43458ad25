/*
 * Bundles a paged flow of audio messages with the nick and profile URL shown alongside it.
 */
package com.mimeza.fromm.domain.chat.usecases

import androidx.paging.PagingData
import app.chat.message.AudioMessage
import kotlinx.coroutines.flow.Flow

data class ChatAudioResult(
    val audio: Flow<PagingData<AudioMessage>>,
    val nick: String,
    val profileUrl: String,
) {
    /**
     * The audio part prints the Flow object itself, not its messages.
     */
    override fun toString(): String = "Result(audio=$audio, nick=$nick, profileUrl=$profileUrl)"
}

/*
 * Wraps the repository's observed live streams in a LiveStreamResult.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.data.repositories.live.LiveChatRepositoryImpl
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository

class ObserveLiveStreamUseCase(val liveChatRepository: LiveChatRepository) {

    fun observeLiveStream(): LiveStreamResult {
        // Works only with LiveChatRepositoryImpl; any other implementation makes this cast throw
        // ClassCastException.
        val restOfVideoStreams = (liveChatRepository as LiveChatRepositoryImpl).observeLiveStream()

        return LiveStreamResult(restOfVideoStreams)
    }

}

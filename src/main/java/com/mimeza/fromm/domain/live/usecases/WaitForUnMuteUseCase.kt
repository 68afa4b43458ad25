/*
 * Suspends for the remaining mute duration, then reports WaitForUnMuteSuccess.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.repositories.LiveChatRepository
import kotlinx.coroutines.delay

class WaitForUnMuteUseCase(private val liveChatRepository: LiveChatRepository) {
    suspend operator fun invoke(): LiveEventBase {
        return try {
            // A zero or negative duration returns at once. A repository exception, or cancellation
            // during the wait, yields WaitForUnMuteFailure.
            delay(liveChatRepository.getRemainingMuteDuration())
            WaitForUnMuteSuccess
        } catch (e: Exception) {
            WaitForUnMuteFailure
        }
    }
}

/*
 * Runs a hashtag search through the channel repository and returns SearchHashtagsSuccess with the
 * result, or SearchHashtagsFailure on any other exception.
 */
package com.mimeza.fromm.domain.inappweb.usecases

import repositories.ChannelRepository
import java.util.concurrent.CancellationException

class SearchHashtagsUseCase(
    val channelRepository: ChannelRepository
) {
    suspend operator fun invoke(param: HashtagSearchParams): InAppWebEventBase {
        return try {
            SearchHashtagsSuccess(
                hashtags = channelRepository.searchHashtags(param.channelId, param.hashTagName)
            )
        } catch (e: CancellationException) {
            // Rethrows cancellation so it is not reported as a failure.
            throw e
        } catch (e: Exception) {
            SearchHashtagsFailure
        }
    }
}

package com.mimeza.fromm.domain.inappweb.usecases

import com.mimeza.fromm.data.repositories.inappweb.ChannelRepositoryImpl
import repositories.ChannelRepository
import java.util.concurrent.CancellationException

class SearchHashtagsUseCase(
    val channelRepository: ChannelRepository
) {
    suspend operator fun invoke(param: HashtagSearchParams): InAppWebEventBase {
        return try {
            // Any other repository implementation fails this cast, and the ClassCastException is
            // caught below as a failure.
            SearchHashtagsSuccess(
                hashtags = (channelRepository as ChannelRepositoryImpl).searchHashtags(param.channelId, param.hashTagName)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every other exception becomes the single SearchHashtagsFailure event, without its
            // cause.
            SearchHashtagsFailure
        }
    }
}

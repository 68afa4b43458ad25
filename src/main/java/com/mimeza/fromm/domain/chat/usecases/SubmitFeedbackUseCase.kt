/*
 * Submits a report by copying each ReportParams field into a FeedbackRequest and passing it to the
 * API's feedback call.
 */
package com.mimeza.fromm.domain.chat.usecases

import com.mimeza.fromm.data.datasource.network.body.FeedbackRequest
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import repository.ChatRoomRepository

class SubmitFeedbackUseCase(private val chatRoomRepository: ChatRoomRepository) {
    suspend fun submitFeedback(params: ReportParams) {
        // This needs a ChatRoomRepositoryImpl for its API service; any other implementation makes
        // the cast throw ClassCastException.
        val repository = chatRoomRepository as ChatRoomRepositoryImpl
        val api = repository.appApiService
        api.feedback(FeedbackRequest(params.type, params.content, params.targetType, params.targetId, params.platform, params.appVersion))
    }
}

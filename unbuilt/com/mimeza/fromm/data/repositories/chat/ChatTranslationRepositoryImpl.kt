package com.mimeza.fromm.data.repositories.chat

import com.mimeza.fromm.core.model.Translation
import com.mimeza.fromm.core.model.exceptions.BatchTranslationException
import com.mimeza.fromm.core.model.exceptions.TranslationException
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.BatchTranslationError
import com.mimeza.fromm.data.datasource.network.body.BatchTranslationRequest
import com.mimeza.fromm.data.datasource.network.body.TranslationError
import com.mimeza.fromm.data.datasource.network.body.TranslationRequest
import com.mimeza.fromm.data.datasource.network.service.TranslateApiService
import com.mimeza.fromm.data.datasource.network.toResult
import app.chat.TranslationRepository
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2

internal class ChatTranslationRepositoryImpl constructor(
    private val translateApi: TranslateApiService,
) : TranslationRepository {
    override suspend fun batchTranslateMessages(
        items: java.util.ArrayList<Pair<String, String>>,
        toLanguage: String
    ): List<Translation> {
        // Each pair is read as (id, content), so the caller must put the message id first.
        val messages =
            items.map { BatchTranslationRequest.Message(id = it.first, content = it.second) }
        val body = BatchTranslationRequest(
            messages = messages,
            targetLanguage = toLanguage,
            clientType = CLIENT_TYPE_CHAT
        )
        // Failures are mapped by BatchTranslationError.convert. Only InvalidRequestError becomes a
        // typed BatchTranslationException; any other error is rethrown as a plain Exception
        // carrying the error's toString().
        val result = translateApi.batchTranslate(body).toResult(BatchTranslationError.Companion::convert)
        when (result) {
            is ApiResult.Failure -> when (result.error) {
                BatchTranslationError.InvalidRequestError ->
                    throw BatchTranslationException.InvalidRequest
                else -> throw Exception(result.error.toString())
            }
            is ApiResult.Success -> return result.data!!.translates.map { h_2.k(it) }
        }
    }

    override suspend fun translateMentionMessage(
        toLanguage: String,
        content: String?,
        postId: String,
        fanId: String,
        fromLanguage: String?,
    ): Translation {

        // This is the same request as translateMessage plus additionalMessage holding postId and
        // fanId. A null content or fromLanguage is passed through unchanged.
        val body = TranslationRequest(
            content = content,
            targetLanguage = toLanguage,
            sourceLanguage = fromLanguage,
            clientType = CLIENT_TYPE_CHAT,
            additionalMessage = TranslationRequest.AdditionalMessage(
                id = postId,
                fanId = fanId
            )

        )
        val result = translateApi.translate(body).toResult(TranslationError.Companion::convert)
        // A Success with null data throws NullPointerException from the !! below, not a
        // TranslationException.
        when (result) {
            is ApiResult.Failure ->
                when (result.error) {
                    // Only these two errors map to typed TranslationExceptions, and callers can
                    // catch them separately. Any other error becomes a generic Exception with the
                    // error's text.
                    TranslationError.NotSupportTranslation ->
                        throw TranslationException.NotSupportLanguage
                    TranslationError.TranslationFail ->
                        throw TranslationException.TranslationFail
                    else -> throw Exception(result.error.toString())
                }
            is ApiResult.Success -> return h_2.k(result.data!!.translate)
        }
    }

    override suspend fun translateMessage(
        content: String?,
        fromLanguage: String?,
        toLanguage: String,
    ): Translation {
        val body = TranslationRequest(
            content = content,
            targetLanguage = toLanguage,
            sourceLanguage = fromLanguage,
            clientType = CLIENT_TYPE_CHAT,
        )
        val result = translateApi.translate(body).toResult(TranslationError.Companion::convert)
        when (result) {
            is ApiResult.Failure ->
                when (result.error) {
                    TranslationError.NotSupportTranslation ->
                        throw TranslationException.NotSupportLanguage
                    TranslationError.TranslationFail ->
                        throw TranslationException.TranslationFail
                    else -> throw Exception(result.error.toString())
                }
            is ApiResult.Success -> return h_2.k(result.data!!.translate)
        }
    }

    /**
     * Consts
     */
    companion object {
        /**
         * Sent as clientType on every single and batch request made by this repository.
         */
        private const val CLIENT_TYPE_CHAT = "fromm_message_chat"
    }
}

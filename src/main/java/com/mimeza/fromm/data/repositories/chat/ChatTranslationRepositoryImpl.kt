/*
 * Implements TranslationRepository on top of TranslateApiService. Each method builds a request
 * tagged with CLIENT_TYPE_CHAT and sends it. toResult, given an error converter, turns the reply
 * into an ApiResult. A success is mapped through toTranslatedMessage into TranslatedMessage
 * values. Recognised errors become domain exceptions, and every other error becomes a plain
 * Exception. The class keeps no state of its own beyond the injected API service.
 */
package com.mimeza.fromm.data.repositories.chat

import app.chat.message.TranslatedMessage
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
import com.mimeza.fromm.data.datasource.network.model.TranslationDataModel

/**
 * Only translateApi is injected, so each call here is one independent network request with no
 * caching.
 */
class ChatTranslationRepositoryImpl constructor(
    private val translateApi: TranslateApiService,
) : TranslationRepository {
    override suspend fun batchTranslateMessages(
        messageIds: List<String>,
        languageCode: String
    ): List<TranslatedMessage> {
        // The server holds the texts: only the ids travel.
        val messages =
            messageIds.map { BatchTranslationRequest.Message(messageId = it, additionalMessageId = null) }
        // The result list follows the order of the response's translates, which need not match the
        // order of messageIds.
        val body = BatchTranslationRequest(
            messages = messages,
            languageCode = languageCode,
            type = CLIENT_TYPE_CHAT
        )
        // BatchTranslationError.convert turns the raw error of the reply into a typed error so
        // that the when below can match it.
        val result = translateApi.batchTranslate(body).toResult(BatchTranslationError.Companion::convert)
        when (result) {
            is ApiResult.Failure -> when (result.error) {
                // Only InvalidRequestError has a domain exception; any other failure is thrown as
                // a generic Exception whose message is that error's toString().
                BatchTranslationError.InvalidRequestError ->
                    throw BatchTranslationException.InvalidRequest
                else -> throw Exception(result.error.toString())
            }
            is ApiResult.Success -> return result.data!!.translates.map { it.toTranslatedMessage() }
        }
    }

    /**
     * mentionedMessageId and mentionedMessage travel together in one AdditionalMessage, and the
     * reply is read as a single translate.
     */
    override suspend fun translateMentionMessage(
        messageId: String,
        content: String,
        mentionedMessageId: String,
        mentionedMessage: String,
        toLanguageCode: String,
    ): TranslatedMessage {

        // This is the same request as translateMessage plus additionalMessage holding the
        // mentioned message.
        val body = TranslationRequest(
            originalText = content,
            languageCode = toLanguageCode,
            messageId = messageId,
            type = CLIENT_TYPE_CHAT,
            additionalMessage = TranslationRequest.AdditionalMessage(
                messageId = mentionedMessageId,
                originalText = mentionedMessage
            )

        )
        // The same TranslationError converter as in translateMessage is used, so both methods map
        // failures identically.
        val result = translateApi.translate(body).toResult(TranslationError.Companion::convert)
        when (result) {
            is ApiResult.Failure ->
                when (result.error) {
                    // NotSupportTranslation maps to TranslationException.NotSupportLanguage, so
                    // callers see the domain name rather than the network one.
                    TranslationError.NotSupportTranslation ->
                        throw TranslationException.NotSupportLanguage
                    TranslationError.TranslationFail ->
                        throw TranslationException.TranslationFail
                    else -> throw Exception(result.error.toString())
                }
            is ApiResult.Success -> return result.data!!.translate.toTranslatedMessage()
        }
    }

    /**
     * This is the single-message path: the text is sent along with its id, unlike the batch call,
     * which sends ids only.
     */
    override suspend fun translateMessage(
        originalText: String,
        languageCode: String,
        messageId: String,
    ): TranslatedMessage {
        // additionalMessage is not passed, so TranslationRequest's default value for it is used.
        val body = TranslationRequest(
            originalText = originalText,
            languageCode = languageCode,
            messageId = messageId,
            type = CLIENT_TYPE_CHAT,
        )
        // The reply is converted with TranslationError, whose cases the when below checks in turn.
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
            is ApiResult.Success -> return result.data!!.translate.toTranslatedMessage()
        }
    }

    /**
     * The arguments are positional, so their order must match TranslatedMessage's constructor
     * parameters.
     */
    private fun TranslationDataModel.toTranslatedMessage() =
        TranslatedMessage(messageId, languageCode, translatedText, additionalTranslatedText)

    /**
     * Consts
     */
    companion object {
        // This value is sent as the request type by all three methods of this class.
        private const val CLIENT_TYPE_CHAT = "fromm_message_chat"
    }
}

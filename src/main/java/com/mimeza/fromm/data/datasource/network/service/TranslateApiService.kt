/*
 * Declares the two translation endpoints as a Retrofit interface. The single call and the batch
 * call each send a JSON request and resolve to an ApiResponse with their own payload type.
 */
package com.mimeza.fromm.data.datasource.network.service

import com.mimeza.fromm.data.datasource.network.ApiResponse
import com.mimeza.fromm.data.datasource.network.body.BatchTranslationBody
import com.mimeza.fromm.data.datasource.network.body.BatchTranslationRequest
import com.mimeza.fromm.data.datasource.network.body.TranslationBody
import com.mimeza.fromm.data.datasource.network.body.TranslationRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface TranslateApiService {
    @POST("/v1/chat/translate")
    suspend fun translate(
        @Body request: TranslationRequest
    ): ApiResponse<TranslationBody>
    /**
     * The batch call posts to the /messages subpath with a BatchTranslationRequest instead of
     * issuing one translate call per item.
     */
    @POST("/v1/chat/translate/messages")
    suspend fun batchTranslate(
        @Body request: BatchTranslationRequest
    ): ApiResponse<BatchTranslationBody>
}

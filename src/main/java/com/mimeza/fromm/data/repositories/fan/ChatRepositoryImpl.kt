package com.mimeza.fromm.data.repositories.fan

import com.mimeza.fromm.core.model.exceptions.ChatException
import com.mimeza.fromm.data.datasource.network.service.AppApiService

/** The fan's sign-in to the worldwide chat service. */
class ChatRepositoryImpl(private val appApiService: AppApiService) {
    /**
     * A token for [fanId]'s chat sign-in: from the sign-in API, or with [useStartApi] false from
     * its reader variant. No token in the answer is a failed connection.
     */
    suspend fun getChatToken(fanId: String, useStartApi: Boolean): String {
        val response = if (useStartApi) appApiService.getChatToken() else appApiService.getChatTokenReader()
        return response.data?.accessToken ?: throw ChatException.ConnectionFailed
    }
}

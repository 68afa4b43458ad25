/*
 * Turns a start-live-room failure into UnExceptedError carrying the type, or "Unknown Error" when
 * null; errorData is ignored.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class StartLiveRoomError {
    data class UnExceptedError(val message: String) : StartLiveRoomError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>): StartLiveRoomError {
            return UnExceptedError(type ?: "Unknown Error")
        }
    }
}

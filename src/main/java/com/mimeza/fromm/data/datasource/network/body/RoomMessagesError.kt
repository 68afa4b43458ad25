/*
 * Turns an error type into a RoomMessagesError; every type becomes UnExpectedError carrying it,
 * and a null type gives "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

internal sealed class RoomMessagesError {
    data class UnExpectedError(
        val message:String,
    ): RoomMessagesError()

    companion object {
        fun convert(type:String?, errorData:Map<String, Any>): RoomMessagesError {
            return when(type) {
                else -> UnExpectedError(message = type ?: "Unknown Error")
            }
        }
    }
}

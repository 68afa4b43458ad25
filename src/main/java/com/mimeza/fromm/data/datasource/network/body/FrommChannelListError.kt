/*
 * Builds the single error case from a type string, using the type as the message, or "Unknown
 * Error" when the type is null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class FrommChannelListError {

    data class UnExpectedError(
        val message: String
    ) : FrommChannelListError()


    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): FrommChannelListError {
            return when(type) {
                null -> UnExpectedError("Unknown Error")
                else -> UnExpectedError(type)
            }
        }
    }

}

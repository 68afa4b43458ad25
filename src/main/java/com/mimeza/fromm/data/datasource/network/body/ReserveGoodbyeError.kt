/*
 * Maps a server error type to a ReserveGoodbyeError. "NOT_ENOUGH_SLOT" gives the NotEnoughSlot
 * singleton, and anything else, null included, gives UnExceptedError with the type or "Unknown
 * Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ReserveGoodbyeError {

    data object NotEnoughSlot: ReserveGoodbyeError()

    data class UnExceptedError(
        val message: String
    ) : ReserveGoodbyeError()


    companion object{
        fun convert(type: String?, errorData: Map<String, Any>?): ReserveGoodbyeError {
            return when (type) {
                "NOT_ENOUGH_SLOT" -> NotEnoughSlot
                else -> UnExceptedError(type ?: "Unknown Error")
            }

        }
    }
}

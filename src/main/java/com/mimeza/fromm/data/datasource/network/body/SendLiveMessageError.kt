/*
 * Every input yields UnExceptedError holding type, or "Unknown Error" when type is null, because
 * the when has only an else branch.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class SendLiveMessageError {
    data class UnExceptedError(val message: String) : SendLiveMessageError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): SendLiveMessageError = when (type) {
            else -> UnExceptedError(type ?: "Unknown Error")
        }
    }
}

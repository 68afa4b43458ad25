/*
 * Turns a server error type string into one emoticon auto-renewal failure case: the two known
 * codes map to singletons, and anything else becomes UnExceptedError.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed interface ActivateEmoticonAutoRenewalError {
    companion object {
        fun convert(
            type: String?,
            errorData: Map<String, Any>?
        ): ActivateEmoticonAutoRenewalError {
            return when (type) {
                "NO_EMOTICON" -> NoEmoticon
                "NO_EMOTICON_PURCHASE_HISTORY" -> NoEmoticonPurchaseHistory
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }

    data object NoEmoticon : ActivateEmoticonAutoRenewalError
    data object NoEmoticonPurchaseHistory : ActivateEmoticonAutoRenewalError

    data class UnExceptedError(val message: String) : ActivateEmoticonAutoRenewalError
}

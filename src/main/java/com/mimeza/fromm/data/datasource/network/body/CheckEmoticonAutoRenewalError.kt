/*
 * Turns the error type string from the emoticon auto-renewal check into a sealed value. Three
 * exact type strings map to singleton objects, and every other type maps to UnExceptedError.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed interface CheckEmoticonAutoRenewalError {
    data object NoEmoticon : CheckEmoticonAutoRenewalError
    data object NoEmoticonPurchaseHistory : CheckEmoticonAutoRenewalError
    data object AutoRenewalAlreadyRenewed : CheckEmoticonAutoRenewalError
    data class UnExceptedError(val message: String) : CheckEmoticonAutoRenewalError

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): CheckEmoticonAutoRenewalError {
            return when (type) {
                "NO_EMOTICON" -> {
                    NoEmoticon
                }

                "NO_EMOTICON_PURCHASE_HISTORY" -> {
                    NoEmoticonPurchaseHistory
                }

                "AUTO_RENEWAL_ALREADY_RENEWED" -> {
                    AutoRenewalAlreadyRenewed
                }

                else -> {
                    // A null type gives the message "Unknown Error". Any other unrecognised type
                    // keeps its raw string as the message.
                    UnExceptedError(type ?: "Unknown Error")
                }
            }
        }
    }
}

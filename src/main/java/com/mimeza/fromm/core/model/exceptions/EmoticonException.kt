/*
 * Emoticon lookup, purchase-history and auto-renewal failures; every case inherits the base's
 * UNKNOWN_ERROR message.
 */
package com.mimeza.fromm.core.model.exceptions

import app.messages.ErrorMessages

sealed class EmoticonException : AppException(ErrorMessages.UNKNOWN_ERROR) {
    data object NoEmoticon : EmoticonException()
    data object NoEmoticonPurchaseHistory : EmoticonException()
    data object AutoRenewalAlreadyRenewed : EmoticonException()
}

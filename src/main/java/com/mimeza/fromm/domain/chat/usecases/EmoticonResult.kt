/*
 * Pairs an emoticon with a flag for whether its purchase button should be shown, and toString
 * labels it Result.
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.Emoticon

data class EmoticonResult(
    val emoticon: Emoticon,
    val isPurchaseButtonVisible: Boolean,
) {
    override fun toString(): String =
        "Result(emoticon=$emoticon, isPurchaseButtonVisible=$isPurchaseButtonVisible)"
}

/*
 * Pairs an artiId with one of two fixed expiry choices.
 */
package com.mimeza.fromm.domain.chat.usecases

data class NoticeExpiryParam(
    val artiId: String,
    val time: TIME
) {
    enum class TIME {
        THIRTY,
        DAY
    }

    override fun toString() = "Param(artiId=$artiId, time=$time)"
}

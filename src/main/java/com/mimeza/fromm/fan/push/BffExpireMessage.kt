/*
 * Immutable PushReceiver value carrying a BFF expiry push; equals, hashCode and copy come from its
 * six constructor properties.
 */
package com.mimeza.fromm.fan.push

/**
 * BFF 만료 Push 메시지
 */
data class BffExpireMessage(
    val messageId: String,
    val starId: String,
    val title: String,
    val message: String,
    val defaultMessage: String,
    val defaultTitle: String
) : PushReceiver {
    /**
     * Replaces the generated class-name prefix with the shorter BffExpire label.
     */
    override fun toString(): String =
        "BffExpire(messageId=$messageId, starId=$starId, title=$title, message=$message, " +
            "defaultMessage=$defaultMessage, defaultTitle=$defaultTitle)"
}

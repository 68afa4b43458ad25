/*
 * Immutable PushReceiver value for a promotion push; url stays a String while imageUrl is a
 * nullable Uri.
 */
package com.mimeza.fromm.fan.push

import android.net.Uri

/**
 * 프로모션 Push 메시지
 */
data class PromotionPushMessage(
    val messageId: String,
    val title: String,
    val body: String,
    val url: String,
    val imageUrl: Uri?
) : PushReceiver {
    /**
     * Prints under the Promotion label, and a missing imageUrl shows as null.
     */
    override fun toString(): String =
        "Promotion(messageId=$messageId, title=$title, body=$body, url=$url, imageUrl=$imageUrl)"
}

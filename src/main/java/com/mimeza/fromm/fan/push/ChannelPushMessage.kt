/*
 * Immutable PushReceiver value for a channel notification push, with imageUrl held as a nullable
 * Uri rather than a String.
 */
package com.mimeza.fromm.fan.push

import android.net.Uri

/**
 * 채널 알림 Push 메시지
 */
data class ChannelPushMessage(
    val messageId: String,
    val channelName: String,
    val message: String,
    val defaultTitle: String,
    val defaultMessage: String,
    val url: String,
    val content: String,
    val imageUrl: Uri?,
) : PushReceiver {
    /**
     * Lists all eight fields under the Channel label; a missing imageUrl prints as null.
     */
    override fun toString(): String =
        "Channel(messageId=$messageId, channelName=$channelName, message=$message, " +
            "defaultTitle=$defaultTitle, defaultMessage=$defaultMessage, url=$url, content=$content, " +
            "imageUrl=$imageUrl)"
}

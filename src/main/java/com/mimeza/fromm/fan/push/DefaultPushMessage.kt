/*
 * Immutable PushReceiver value holding a title, body and optional image Uri.
 */
package com.mimeza.fromm.fan.push

import android.net.Uri

data class DefaultPushMessage(
    val messageId: String,
    val title: String,
    val body: String,
    val imageUrl: Uri?,
) : PushReceiver {
    /**
     * Uses the Default label instead of the class name.
     */
    override fun toString(): String =
        "Default(messageId=$messageId, title=$title, body=$body, imageUrl=$imageUrl)"
}

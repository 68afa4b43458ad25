/*
 * Does the same index-to-content-type lookup as ContentTypeByIndexList, but over a read-only List.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.ChatMessage

/** 인덱스로 항목을 찾아 contentType 을 계산한다. */
class ItemContentTypeByIndex(
    private val items: List<ChatMessage>,
    private val contentType: (ChatMessage) -> String,
) : (Int) -> Any? {
    /**
     * An out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

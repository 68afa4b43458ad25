/*
 * Turns a per-message contentType function into an index-based lookup over items.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.ChatMessage

/** 인덱스로 메시지를 찾아 contentType 을 계산한다. */
class ContentTypeByIndexList(
    private val items: ArrayList<ChatMessage>,
    private val contentType: (ChatMessage) -> String,
) : (Int) -> Any? {
    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

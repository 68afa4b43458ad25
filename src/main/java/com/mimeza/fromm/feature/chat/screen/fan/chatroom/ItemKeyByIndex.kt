package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.ChatMessage

/** 인덱스로 항목을 찾아 key 를 계산한다. */
class ItemKeyByIndex(
    private val key: (ChatMessage) -> Any,
    private val items: ArrayList<ChatMessage>,
) : (Int) -> Any? {
    /**
     * This narrows the return type to non-null Any, so every item must yield a key.
     */
    override fun invoke(index: Int): Any = key(items[index])
}

package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyState
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomState
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2

// Merges new messages into the list and caps its size, trimming the side opposite to where they were added.
class MessageListReducer(val kind: Int, val messages: List<MessageBase>, val prepend: Boolean) : MviTransform {

    /**
     * Without a kind, the reducer works on ReplyState.
     */
    constructor(messages: List<MessageBase>, prepend: Boolean) : this(1, messages, prepend)

    /**
     * kind 0 expects ArtiChatRoomState, 1 ReplyState, and any other value FanChatRoomState. Any
     * other state type throws at the cast.
     */
    override fun transform(k: MviIntent): MviIntent {
        return when (kind) {
            0 -> {
                with(k as ArtiChatRoomState) {
                    copy(
                        poolMessages = a_2.c(
                            chatRoomDetail.id,
                            prepend,
                            poolMessages,
                            messages
                        ).let { list ->
                            val offset = 2000
                            // The merged pool is capped at 2000. A prepend drops from the end and
                            // an append drops from the start, so 2050 items lose 50.
                            when {
                                list.size <= offset -> list
                                prepend -> list.dropLast(list.size - offset)
                                else -> list.drop(list.size - offset)
                            }
                        })
                }
            }
            1 -> {
                with(k as ReplyState) {
                    if (prepend) {
                        (this@MessageListReducer.messages + messages).let { list ->
                            val offset = 100
                            copy(
                                messages = if (list.size > offset) {
                                    list.take(offset)
                                } else {
                                    list
                                }
                            )
                        }
                    } else {
                        (messages + this@MessageListReducer.messages).let { list ->
                            val offset = 100
                            copy(
                                messages = if (list.size > offset) {
                                    list.takeLast(offset)
                                } else {
                                    list
                                }
                            )
                        }
                    }
                }
            }
            else -> {
                with(k as FanChatRoomState) {
                    copy(
                        poolMessages = a_2.c(
                            chatRoomDetail.id,
                            prepend,
                            poolMessages,
                            messages
                        ).let { list ->
                            val offset = 2000
                            when {
                                list.size <= offset -> list
                                prepend -> list.dropLast(list.size - offset)
                                else -> list.drop(list.size - offset)
                            }
                        })
                }
            }
        }
    }
}

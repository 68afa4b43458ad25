/*
 * Applies a batch of incoming messages to one of three list states chosen by kind, and keeps each
 * list bounded. Room states (ArtiChatRoomState for 0, FanChatRoomState otherwise) go through
 * mergeMessages and a cap of 2000. ReplyState (kind 1) just joins the lists and caps them at 100.
 * prepend decides where the batch goes and also which end trimming removes from, so cuts always
 * fall on the side away from the batch.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyState
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomState
import app.chat.message.ChatMessage3 as MessageBase

// Merges new messages into the list and caps its size, trimming the side opposite to where they were added.
class MessageListReducer(val kind: Int, val messages: List<MessageBase>, val prepend: Boolean) : MviTransform {

    /**
     * This two-argument form fixes kind at 1, the ReplyState path.
     */
    constructor(messages: List<MessageBase>, prepend: Boolean) : this(1, messages, prepend)

    override fun transform(k: MviIntent): MviIntent {
        return when (kind) {
            0 -> {
                with(k as ArtiChatRoomState) {
                    copy(
                        poolMessages = mergeMessages(
                            chatRoomDetail.hostChatRoomId,
                            prepend,
                            poolMessages,
                            messages
                        ).let { list ->
                            val offset = 2000
                            when {
                                list.size <= offset -> list
                                // Example: 1990 pooled plus 30 merged gives 2020. Prepending drops
                                // the last 20, and otherwise drop removes the first 20.
                                prepend -> list.dropLast(list.size - offset)
                                else -> list.drop(list.size - offset)
                            }
                        })
                }
            }
            1 -> {
                // Inside with, a bare messages is ReplyState's list, and the qualified one is this
                // reducer's batch. No room filter or de-duplication runs on this path.
                with(k as ReplyState) {
                    if (prepend) {
                        (this@MessageListReducer.messages + messages).let { list ->
                            val offset = 100
                            copy(
                                messages = if (list.size > offset) {
                                    // take keeps the first 100, the prepended batch side.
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
                                    // takeLast keeps the last 100, the appended batch side.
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
                // Fan room branch, the same as kind 0, reached by any kind other than 0 and 1.
                with(k as FanChatRoomState) {
                    copy(
                        poolMessages = mergeMessages(
                            chatRoomDetail.hostChatRoomId,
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

/**
 * The pool with the room's [messages] put before it ([prepend]) or after it; a message the pool
 * already holds is kept once, as the incoming copy.
 */
internal fun mergeMessages(hostChatRoomId: String, prepend: Boolean, pool: List<MessageBase>, messages: List<MessageBase>): List<MessageBase> {
    // Messages from other rooms are dropped before merging.
    val incoming = messages.filter { it.hostChatRoomId == hostChatRoomId }
    val ids = incoming.mapNotNull { it.messageId }.toSet()
    // Pool entries with a null messageId are never removed, and incoming ones with a null id add
    // no keys.
    val kept = pool.filterNot { it.messageId != null && it.messageId in ids }
    // A replaced message moves to the batch side instead of keeping its old place. For example,
    // pool [a,b] with incoming [b,c] appended gives [a,b,c], holding the new b.
    return if (prepend) incoming + kept else kept + incoming
}

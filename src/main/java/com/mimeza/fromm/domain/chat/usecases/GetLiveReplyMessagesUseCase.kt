/*
 * Turns the room's live message flow into a stream of fan replies. Each received live message
 * triggers a fetch of replies created since a moving start time, and readable text replies are
 * sent downstream. The start time is one variable captured by the flow, so it advances across
 * triggers and is shared by every collection of the returned stream.
 */
package com.mimeza.fromm.domain.chat.usecases

import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import app.chat.ChatMessageRepository
import app.chat.message.ChatMessage3
import app.chat.message.DeletedMessage2
import app.chat.message.HiddenMessage2
import app.chat.message.OutdatedMessage2
import app.chat.message.ReportedMessage
import app.chat.message.TextMessage3
import app.chat.message.UndefinedMessage2

class GetLiveReplyMessagesUseCase @Inject constructor(
    private val chatMessageRepository: ChatMessageRepository
) {
    operator fun invoke(param: GetLiveReplyMessagesParam): StreamResult {
        // Starts five minutes before invoke is called, not before collection begins.
        var startTime = Date(Date().time - 60 * 5 * 1000)

        val stream = channelFlow<ChatMessage3> {
            chatMessageRepository.getLiveMessagesFlow(param.hostChatRoomId)
                .collect { chatMessage ->
                    if (!chatMessage.isReceiving) {
                        // Messages not marked as receiving trigger no fetch.
                        return@collect
                    }

                    try{
                        val messages = chatMessageRepository.getReplyMessages(
                            hostChatRoomId = param.hostChatRoomId,
                            startAt = startTime
                        )

                        messages.forEach { message ->
                            if (!message.isExpired && !message.contents.isNullOrEmpty()) {
                                channel.send(message)
                            }
                        }
                        // The next fetch starts 1 ms after the newest createdAt (newest 1000 gives
                        // 1001), so that reply is not sent twice; if no reply has a createdAt, it
                        // starts at now.
                        startTime = messages.mapNotNull { message -> message.createdAt?.time }
                            .maxOrNull()
                            ?.let {max ->
                                Date(max + 1)
                            }
                            ?: Date()
                    }catch (e:Exception){
                        // On failure, waits five minutes and keeps the old start time, so the next
                        // trigger retries the same window.
                        delay(5 * 60 * 1000)
                    }

                }
        }

        return StreamResult(stream)
    }
}

/** A reply the room no longer shows as written: deleted, hidden, reported or of a version the app can't read. */
private val ChatMessage3.isExpired: Boolean
    get() = this is DeletedMessage2 || this is HiddenMessage2 || this is ReportedMessage || this is OutdatedMessage2 || this is UndefinedMessage2

/** What a fan's reply says, for a text reply. */
private val ChatMessage3.contents: String?
    get() = (this as? TextMessage3)?.content

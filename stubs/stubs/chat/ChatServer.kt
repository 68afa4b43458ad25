/*
 * Stand-in for the Sendbird chat service behind the SDK (no registry serves the SDK, and the
 * service is a remote host): open channels held in memory for one run, with participants,
 * messages, metadata, meta counters, mutes, bans and freezing. The SDK stand-in
 * (com.sendbird.android.*) is its client; the API server replacement moderates through it, as the
 * real backend does through the chat platform's API.
 */
package stubs.chat

import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object ChatServer {
    class Message(val messageId: Long, val channelUrl: String, val userId: String, val nickname: String, val text: String, val createdAt: Long)

    /** What a participant's client hears about its channel. */
    sealed class Event {
        data class Received(val message: Message) : Event()
        data class Deleted(val messageId: Long) : Event()
        data class Frozen(val frozen: Boolean) : Event()
        data class MetaData(val values: Map<String, String>) : Event()
        data class MetaCounters(val values: Map<String, Int>) : Event()
        data class Muted(val userId: String) : Event()
        data class Banned(val userId: String) : Event()
        data class ParticipantCount(val count: Int) : Event()
    }

    class Channel(val url: String) {
        /** user id -> the listener of that user's client. */
        val participants = ConcurrentHashMap<String, (Event) -> Unit>()
        val messages = CopyOnWriteArrayList<Message>()
        val metaData = ConcurrentHashMap<String, String>()
        val metaCounters = ConcurrentHashMap<String, Int>()
        @Volatile var frozen = false
        /** user id -> muted until (epoch millis). */
        val mutedUntil = ConcurrentHashMap<String, Long>()
        val banned: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** Operators (the host) may send while the channel is frozen. */
        val operators: MutableSet<String> = ConcurrentHashMap.newKeySet()

        fun remainingMute(userId: String): Long = ((mutedUntil[userId] ?: 0L) - System.currentTimeMillis()).coerceAtLeast(0L)

        fun notify(event: Event) = participants.values.forEach { it(event) }

        /** As the chat service does, a sent message reaches every participant but its sender, who has it from the send call. */
        fun notifyOthers(senderId: String, event: Event) = participants.forEach { (userId, listener) -> if (userId != senderId) listener(event) }
    }

    private val ids = AtomicLong(System.currentTimeMillis())
    val channels = ConcurrentHashMap<String, Channel>()

    fun channel(url: String): Channel = channels.getOrPut(url) { Channel(url) }

    fun enter(url: String, userId: String, listener: (Event) -> Unit): Channel {
        val channel = channel(url)
        if (userId in channel.banned) throw SendbirdException("User is banned from the channel.")
        channel.participants[userId] = listener
        channel.notify(Event.ParticipantCount(channel.participants.size))
        return channel
    }

    fun exit(url: String, userId: String) {
        val channel = channel(url)
        if (channel.participants.remove(userId) != null) channel.notify(Event.ParticipantCount(channel.participants.size))
    }

    fun send(url: String, userId: String, nickname: String, text: String): Message {
        val channel = channel(url)
        if (!channel.participants.containsKey(userId) && userId !in channel.operators) throw SendbirdException("User is not in the channel.")
        if (channel.frozen && userId !in channel.operators) throw SendbirdException("Channel is frozen.")
        if (channel.remainingMute(userId) > 0) throw SendbirdException("User is muted.")
        val message = Message(ids.incrementAndGet(), url, userId, nickname, text, System.currentTimeMillis())
        channel.messages += message
        channel.notifyOthers(userId, Event.Received(message))
        return message
    }

    fun delete(url: String, messageId: Long) {
        val channel = channel(url)
        if (channel.messages.removeIf { it.messageId == messageId }) channel.notify(Event.Deleted(messageId))
    }

    fun freeze(url: String, frozen: Boolean) = channel(url).let { it.frozen = frozen; it.notify(Event.Frozen(frozen)) }

    fun mute(url: String, userId: String, seconds: Int) = channel(url).let {
        it.mutedUntil[userId] = System.currentTimeMillis() + seconds * 1000L
        it.notify(Event.Muted(userId))
    }

    /** Bans [userId]: it leaves the channel and may not enter again. */
    fun ban(url: String, userId: String) = channel(url).let {
        it.banned += userId
        it.notify(Event.Banned(userId))
        it.participants.remove(userId)
    }

    fun updateMetaData(url: String, values: Map<String, String>) = channel(url).let {
        it.metaData.putAll(values)
        it.notify(Event.MetaData(values))
    }

    fun increaseMetaCounters(url: String, values: Map<String, Int>): Map<String, Int> = channel(url).let { channel ->
        val updated = values.mapValues { (key, by) -> channel.metaCounters.merge(key, by, Int::plus)!! }
        channel.notify(Event.MetaCounters(updated))
        updated
    }
}

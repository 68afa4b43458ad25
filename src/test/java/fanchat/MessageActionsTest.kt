/*
 * Drives the hide, delete and report use cases against one room of three sent messages. It checks
 * each action where it lands: the device's list for hide, the server's stored messages for delete,
 * and the server's report set for report. Every step runs in order inside one blocking coroutine,
 * so each check sees what the steps before it left.
 */
package fanchat

import app.chat.message.TextMessage3
import com.mimeza.fromm.domain.chat.usecases.ChatMessageParam
import com.mimeza.fromm.domain.chat.usecases.DeleteMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.GetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.HideMessageParam
import com.mimeza.fromm.domain.chat.usecases.HideMessageUseCase
import com.mimeza.fromm.domain.chat.usecases.OpenChatListRequest
import com.mimeza.fromm.domain.chat.usecases.ReportMessageParam
import com.mimeza.fromm.domain.chat.usecases.ReportMessageUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A hidden message leaves the room's list, a deleted one leaves the server, a report is recorded. */
@RunWith(RobolectricTestRunner::class)
class MessageActionsTest {
    private val f = FanChatFixture()

    @After
    fun stop() = f.server.stop()

    @Test
    fun hideDeleteAndReport() = runBlocking {
        // Sends a, b and c a few milliseconds apart so their newest-first order does not rest on
        // equal send times; sent keeps each returned message for the later ids.
        val sent = listOf("a", "b", "c").map { f.messages.sendFanChatMessage(it, "c-$it", "room1", null).also { Thread.sleep(5) } }
        HideMessageUseCase(f.messages)(HideMessageParam("room1", sent[0].messageId!!))
        val shown = GetMessagesUseCase(f.messages, f.rooms)(OpenChatListRequest("room1", "room1", null, true)).messages
        // With a hidden, the room shows c then b, newest first.
        assertEquals(listOf("c", "b"), shown.map { (it as TextMessage3).content })

        DeleteMessageUseCase(f.messages)(ChatMessageParam("room1", sent[1]))
        // Deleting b leaves a and c on the server, in the order they were sent.
        assertEquals(listOf("a", "c"), f.server.roomMessages["room1"]!!.map { it["content"] })
        ReportMessageUseCase(f.messages)(ReportMessageParam("room1", sent[2].messageId!!))
        assertEquals(setOf("fan@example.com"), f.server.messageReports["room1:${sent[2].messageId}"])
    }
}

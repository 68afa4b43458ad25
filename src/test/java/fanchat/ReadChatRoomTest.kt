/*
 * Posts three messages straight to the server through the app api. It then opens the room with the
 * messages use case and pages older messages with the page use case. The first open should give
 * three, two, one, newest first, with hasMore false.
 */
package fanchat

import app.chat.message.TextMessage3
import com.mimeza.fromm.data.datasource.network.body.SendRoomMessageRequest
import com.mimeza.fromm.domain.chat.usecases.GetMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.LoadMessagePageUseCase
import com.mimeza.fromm.domain.chat.usecases.OpenChatListRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening a room the device holds nothing of loads its messages from the server, newest first. */
@RunWith(RobolectricTestRunner::class)
class ReadChatRoomTest {
    private val f = FanChatFixture()

    @After
    fun stop() = f.server.stop()

    @Test
    fun firstOpenFetchesThenPagesFromTheDevice() = runBlocking {
        for (text in listOf("one", "two", "three")) {
            // The sleeps give each message its own send time, so the newest-first order is fixed.
            f.fan.appApi.sendRoomMessage("room1", SendRoomMessageRequest("c-$text", text, null, null, null, "text"))
            Thread.sleep(5)
        }
        val opened = GetMessagesUseCase(f.messages, f.rooms)(OpenChatListRequest("room1", "room1", null, true))
        assertEquals(listOf("three", "two", "one"), opened.messages.map { (it as TextMessage3).content })
        assertEquals(false, opened.hasMore)

        // Paging from the createdAt of the second shown message, "two", should leave only "one",
        // the message older than it.
        val older = LoadMessagePageUseCase(f.messages, f.rooms)(OpenChatListRequest("room1", "room1", opened.messages[1].createdAt, false))
        assertEquals(listOf("one"), older.messages.map { (it as TextMessage3).content })
    }
}

/*
 * Goes through a room's settings use cases in order against one room added to the test server.
 * First come mute and push, each read back through the room detail. Then the device's messages are
 * cleared, and finally the room is exited. The translation setting saved before the clear is
 * checked after it, so clearing must leave the room's settings in place.
 */
package fanchat

import com.mimeza.fromm.domain.chat.usecases.ChatRoomIdsParam
import com.mimeza.fromm.domain.chat.usecases.ClearChatRoomMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.ExitChatRoomUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomDetailUseCase
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomIdParam
import com.mimeza.fromm.domain.chat.usecases.SetChatRoomMutedUseCase
import com.mimeza.fromm.domain.chat.usecases.SetChatRoomPushEnabledUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRoomParam2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Push and mute are kept by the server, clearing drops the device's messages, exit leaves the room. */
@RunWith(RobolectricTestRunner::class)
class RoomSettingsTest {
    private val f = FanChatFixture()

    @After
    fun stop() = f.server.stop()

    /**
     * Reads pushEnabled through a fresh room detail each time, so it reflects what the server now
     * holds.
     */
    private suspend fun pushEnabled() = GetChatRoomDetailUseCase(f.rooms)(ChatRoomIdsParam("room1", "room1")).chatRoomDetail.settings.pushEnabled

    @Test
    fun pushMuteClearAndExit() = runBlocking {
        f.server.addFanChatRoom("room1", "Arti")
        // Muting is expected to read back as push disabled.
        SetChatRoomMutedUseCase(f.rooms)("room1", true)
        assertEquals(false, pushEnabled())
        SetChatRoomPushEnabledUseCase(f.rooms)("room1", true)
        assertEquals(true, pushEnabled())

        // Join time and translation settings are written to the device store before the clear, so
        // there are room settings for the clear to keep.
        f.fanDbSource.updateLastJoinedAt("room1", 0L)
        f.fanDbSource.updateChatRoomTranslationSettings("room1", "ja", true)
        f.messages.sendFanChatMessage("hello", "c1", "room1", null)
        assertEquals(1, f.messages.getMessagesByLimit("room1", true, 10).size)
        ClearChatRoomMessagesUseCase(f.messages, f.rooms)(HostChatRoomIdParam("room1"))
        assertTrue(f.messages.getMessagesByLimit("room1", true, 10).isEmpty())
        // The settings come back as (enabled, language), the reverse order of the arguments saved
        // above ("ja", true).
        assertEquals(true to "ja", f.rooms.getChatRoomTranslationSettings("room1"))

        ExitChatRoomUseCase(f.messages, f.rooms).invoke(ChatRoomParam2("room1", "room1"))
        // Exit shows on the server as the user's email and the room id joined by a colon.
        assertTrue("fan@example.com:room1" in f.server.exitedFanChatRooms)
    }
}

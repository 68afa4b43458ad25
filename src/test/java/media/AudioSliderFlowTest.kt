package media

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import android.media.MediaPlayer
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import com.mimeza.fromm.R
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowMediaPlayer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** Audio messages: from the chat room's media box the audio slider plays, pauses and resumes where it paused; in the room, the message's bubble. */
@RunWith(RobolectricTestRunner::class)
class AudioSliderFlowTest {
    companion object {
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let { }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("api.baseUrl")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val room = MediaRoom(compose, server)

    @Test
    fun theAudioSliderPlaysPausesAndResumesWhereItPaused() {
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        room.openMediaBox("fan2@example.com", "room2", "s2" to "sound")
        room.click(hasText("AUDIO"))
        // The sound's cell opens the audio slider, which plays the sound shown at once.
        room.click(hasParent(hasScrollToIndexAction()) and hasClickAction())
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); players.any { shadowOf(it).state == ShadowMediaPlayer.State.STARTED } }
        val first = players.last()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The pause button pauses the sound; the resume button starts it again from where it paused.
        val controller = hasClickAction() and hasAnySibling(hasText(":", substring = true))
        room.click(controller)
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(first).state == ShadowMediaPlayer.State.PAUSED }
        val pausedAt = first.currentPosition
        // No other player of the sound goes on playing.
        assertTrue(players.none { shadowOf(it).state == ShadowMediaPlayer.State.STARTED })
        assertTrue(pausedAt >= 2000)
        // The view model marks the pause before it pauses the player, so the button resumes now: the same player goes on.
        compose.waitForIdle()
        room.click(controller)
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(first).state == ShadowMediaPlayer.State.STARTED }
        assertTrue(players.last() === first && first.currentPosition >= pausedAt)
    }

    /** The audio slider left while its sound still loads closes, and the sound's player is let go. */
    @Test
    fun theAudioSliderLeftWhileItsSoundLoadsCloses() {
        val players = mutableListOf<MediaPlayer>()
        // The sound never gets prepared, and a call the platform refuses in its state fails as on a device.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000_000, -1) }
        ShadowMediaPlayer.setCreateListener { player, shadow ->
            players += player
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT)
        }
        room.openMediaBox("fan7@example.com", "room7", "s7" to "sound")
        room.click(hasText("AUDIO"))
        room.click(hasParent(hasScrollToIndexAction()) and hasClickAction())
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); players.any { shadowOf(it).state == ShadowMediaPlayer.State.PREPARING } }
        (room.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); players.all { shadowOf(it).state == ShadowMediaPlayer.State.END } }
    }

    /** In the room: the artist's audio message plays on a press on its bubble, pauses on the next and plays again on the third. */
    @Test
    fun theRoomsAudioMessagePlaysAndPausesFromItsBubble() {
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val app = room.openRoom("fan6@example.com", "room6", "s6" to "sound") { "https://cdn/$it" }
        // The bubble in the room's list (not the room's own tap-to-hide-the-keyboard surface).
        fun bubble(description: Int) = hasParent(hasScrollToIndexAction()) and hasClickAction() and
            hasAnyDescendant(hasContentDescription(app.getString(description)))
        room.click(bubble(R.string.chat_audio_play))
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); players.any { shadowOf(it).state == ShadowMediaPlayer.State.STARTED } }
        room.click(bubble(R.string.chat_audio_pause))
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); players.none { shadowOf(it).state == ShadowMediaPlayer.State.STARTED } }
        room.click(bubble(R.string.chat_audio_play))
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); players.any { shadowOf(it).state == ShadowMediaPlayer.State.STARTED } }
    }
}

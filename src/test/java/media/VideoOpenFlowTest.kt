package media

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.fan.FanApplication
import androidx.compose.ui.test.hasAnyDescendant
import com.mimeza.fromm.feature.interf.player.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** Full-screen video (jobs 31, 33): with the room settings' in-app player and media-proxy switches on, a video in the media box opens the in-app player on its proxy URL. */
@RunWith(RobolectricTestRunner::class)
class VideoOpenFlowTest {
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
    fun aVideoInTheSliderOpensTheFullScreenPlayer() {
        val video = java.io.File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(64)) }
        val app = room.openMediaBox("fan3@example.com", "room3", "v3" to "video", settings = {
            room.switchOn(it.getString(R.string.setting_in_app_video_player))
            room.switchOn(it.getString(R.string.setting_media_proxy_mode))
        }) { "file://${video.path}" }
        room.click(hasParent(hasScrollAction()) and hasClickAction())
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("IMAGE"), true).fetchSemanticsNodes().isEmpty() }
        // The video's page opens it in the full-screen player.
        room.click(hasClickAction() and hasAnyDescendant(hasText("50:00")))
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        // The player itself is tested in wxvideo/VideoPlayerActivityTest.
        assertEquals("${server.baseUrl()}v1/chat/media-proxy/files/v3", started.getStringExtra("extra_video_url"))
    }
}

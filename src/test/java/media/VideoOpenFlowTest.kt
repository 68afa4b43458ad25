package media

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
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
        room.click(hasParent(hasScrollToIndexAction()) and hasClickAction())
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("IMAGE"), true).fetchSemanticsNodes().isEmpty() }
        // The video's page opens it in the full-screen player.
        room.click(hasClickAction() and hasAnyDescendant(hasText("50:00")))
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        // The player itself is tested in wxvideo/VideoPlayerActivityTest.
        assertEquals("${server.baseUrl()}v1/chat/media-proxy/files/v3", started.getStringExtra("extra_video_url"))
    }

    @Test
    fun aVideoInTheRoomsSliderOpensThePlayer() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        runBlocking { ((app.generatedComponent() as AppComponent).sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource).setInAppVideoPlayerEnabled(true) }
        room.openRoom("fan4@example.com", "room4", "i4" to "image", "v4" to "video") { "https://cdn/$it" }
        // The photo in the room opens the room's slider there; the next page is the video, whose play button opens the player.
        room.click(hasClickAction() and androidx.compose.ui.test.SemanticsMatcher.keyNotDefined(androidx.compose.ui.semantics.SemanticsProperties.Role) and !hasSetTextAction())
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasSetTextAction(), true).fetchSemanticsNodes().isEmpty() }
        room.waitFor(hasScrollAction())
        compose.onAllNodes(hasScrollAction(), true)[0].performTouchInput { swipeLeft() }
        room.click(hasClickAction() and hasAnyDescendant(hasText("50:00")))
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name to "https://cdn/v4", started.component!!.className to started.getStringExtra("extra_video_url"))
    }
}

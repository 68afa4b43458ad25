package media

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.hasAnyDescendant
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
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

/** Full-screen video (job 33): a video in the chat room's media box opens the in-app player. */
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
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        runBlocking { ((app.generatedComponent() as AppComponent).sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource).setInAppVideoPlayerEnabled(true) }
        room.openMediaBox("fan3@example.com", "room3", "v3" to "video") { "file://${video.path}" }
        room.click(hasParent(hasScrollAction()) and hasClickAction())
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("IMAGE"), true).fetchSemanticsNodes().isEmpty() }
        // The video's page opens it in the full-screen player.
        room.click(hasClickAction() and hasAnyDescendant(hasText("50:00")))
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        // The player itself is tested in wxvideo/VideoPlayerActivityTest.
        assertEquals("file://${video.path}", started.getStringExtra("extra_video_url"))
    }
}

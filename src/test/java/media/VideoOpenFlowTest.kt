/*
 * Runs the room's media slider under Robolectric against a stub API server that both tests share.
 * The companion starts the server when the class loads, points the app's base-URL system property
 * at it before any test, and stops it afterwards. MediaRoom wraps the compose rule and the server
 * to sign in and open a room. One test turns the media proxy setting on and searches the view tree
 * for a Media3 player on the proxied address. The other turns the in-app player flag on, swipes
 * from a photo to a video, and checks the activity the play button starts.
 */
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
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** Video: with the media proxy on, the slider plays a video in place through the proxy; else its play opens the full-screen player. */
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
            // Clearing the property keeps later classes in the same JVM from reading the address
            // of a server that is now stopped.
            System.clearProperty("api.baseUrl")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val room = MediaRoom(compose, server)

    @Test
    fun withTheMediaProxyOnAVideoPlaysInTheSliderThroughTheProxy() {
        // The room holds one video message; the settings block gets a context and uses it to find
        // the proxy switch by its label.
        val app = room.openMediaBox("fan3@example.com", "room3", "v3" to "video", settings = {
            room.switchOn(it.getString(R.string.setting_media_proxy_mode))
        })
        // Matches a clickable child of a node that can scroll to an index, which is an item of a
        // lazy list or pager.
        room.click(hasParent(hasScrollToIndexAction()) and hasClickAction())
        // The video's page plays it in place, from the address the media proxy gives; no player opens.
        val proxied = "${server.baseUrl()}v1/chat/media-proxy/files/v3"
        compose.waitUntil(30_000) {
            // Robolectric runs main-looper tasks only when the looper is idled, so each poll idles
            // it to let the player's posted callbacks run.
            shadowOf(Looper.getMainLooper()).idle()
            // A player with no media item gives the string "null", which never matches;
            // playWhenReady proves the player was told to play and not only prepared.
            players(room.activity.window.decorView).any { it.currentMediaItem?.localConfiguration?.uri.toString() == proxied && it.playWhenReady }
        }
        // A null peek means no activity was started, so the full-screen player never opened.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }

    /**
     * Stops at a PlayerView that has a player; any other ViewGroup, including a PlayerView with no
     * player, is searched through its children, and a leaf view gives an empty list.
     */
    private fun players(view: View): List<Player> = (view as? PlayerView)?.player?.let { listOf(it) }
        ?: (view as? ViewGroup)?.children?.flatMap { players(it) }?.toList().orEmpty()

    @Test
    fun aVideoInTheRoomsSliderOpensThePlayer() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        // The setter suspends, so runBlocking is used; the data source comes from the app's
        // generated component, the same instance the screens read.
        runBlocking { ((app.generatedComponent() as AppComponent).sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource).setInAppVideoPlayerEnabled(true) }
        room.openRoom("fan4@example.com", "room4", "i4" to "image", "v4" to "video") { "https://cdn/$it" }
        // The photo in the room's list (its row's picture, tagged with the message's id) opens the room's slider there;
        // the next page is the video, whose play button opens the player.
        room.click(androidx.compose.ui.test.hasTestTag("i4"))
        // Polls the unmerged tree until no node takes text input, and only then looks for the
        // slider.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasSetTextAction(), true).fetchSemanticsNodes().isEmpty() }
        room.waitFor(hasScrollAction())
        // The first scrollable node is the slider; swiping left moves it from the photo's page to
        // the video's page.
        compose.onAllNodes(hasScrollAction(), true)[0].performTouchInput { swipeLeft() }
        // Picks the clickable node that contains the "50:00" label, which is the video page's play
        // control.
        room.click(hasClickAction() and hasAnyDescendant(hasText("50:00")))
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent that the peek above only looked at.
        val started = shadowOf(app).nextStartedActivity
        // Comparing pairs checks the activity class and the URL extra in one assertion;
        // component!! fails if the intent was implicit.
        assertEquals(VideoPlayerActivity::class.java.name to "https://cdn/v4", started.component!!.className to started.getStringExtra("extra_video_url"))
    }
}

/*
 * The test sets the three static CDN signing values and launches the player with a url extra. It
 * finds the PlayerView in the window's view tree and checks that the media item's URI carries
 * those values as query parameters. It also checks that the screen stays on and playback was
 * requested. A second launch with no extra must finish at once.
 */
package wxvideo

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.feature.interf.player.VideoPlayerActivity
import media.ApiServiceGeneratorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** A chat video opens in the player signed with the session's CDN cookie; without a url it closes. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {
    /**
     * Depth-first: the view itself, then each child in order; the first PlayerView found wins, and
     * null means none.
     */
    private fun find(view: View): PlayerView? = view as? PlayerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    @Test
    fun playsTheSignedUrl() {
        // These three values become the Policy, Signature and Key-Pair-Id query parameters checked
        // below.
        ApiServiceGeneratorImpl.POLICY = "p1"; ApiServiceGeneratorImpl.SIGNATURE = "s1"; ApiServiceGeneratorImpl.KEY_PAIR_ID = "k1"
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoPlayerActivity::class.java)
            .putExtra("extra_video_url", "https://cdn.example/v/1.mp4")
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // Runs the work posted during setup before the player is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        val player = find(activity.window.decorView)!!.player!!
        assertEquals("https://cdn.example/v/1.mp4?Policy=p1&Signature=s1&Key-Pair-Id=k1",
            player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)

        // No extra_video_url is given here.
        assertTrue(Robolectric.buildActivity(VideoPlayerActivity::class.java).setup().get().isFinishing)
    }
}

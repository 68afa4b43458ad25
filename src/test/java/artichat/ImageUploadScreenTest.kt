/*
 * Checks through Compose and Robolectric that the picture upload screen, given two real PNG files,
 * shows its page counter and, when its back button is pressed, reports exactly one Exit event
 * holding the same paths in the same order.
 */
package artichat

import android.graphics.Bitmap
import androidx.activity.compose.LocalActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.Exit
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.ImageUploadScreen
import com.mimeza.fromm.feature.chat.screen.arti.uploadimage.UploadImageEvent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The artist's picked pictures open in the upload screen (a page each); leaving it hands them on to be sent. */
@RunWith(RobolectricTestRunner::class)
class ImageUploadScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun leavingTheScreenHandsThePicturesOn() {
        // Two 40x30 PNG files are written to temp files so the screen gets pictures it can decode;
        // only their paths are passed on.
        val pictures = List(2) {
            File.createTempFile("pick", ".png").apply {
                outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        }
        // Collects every UploadImageEvent the screen hands to its event callback.
        val events = mutableListOf<UploadImageEvent>()
        compose.setContent { ImageUploadScreen(LocalActivity.current!!, pictures, { events += it }, {}, viewModel()) }
        // "1/2" is the counter on the first of two pages, so back is only pressed once the screen
        // has composed its pages.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("1/2")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("back").performClick()
        compose.waitUntil(10_000) { events.isNotEmpty() }
        // single() fails if any other event came first, so back must produce one event only, and
        // it must be an Exit.
        assertEquals(pictures, (events.single() as Exit).filePaths)
    }
}

/*
 * Drives the in-app browser's post composer through the page's JavaScript bridge, against a local
 * ApiServer whose base URL is set as a system property for the whole class. Each test opens the
 * browser and takes its view model and the WebView's "Fromm" bridge. It then calls bridge methods
 * that open the composer for fan or artist posts, types through Compose test nodes, and reads the
 * results back from the server's channelPosts map. waitFor idles the main looper inside
 * compose.waitUntil, because answers arrive on other threads and the UI only moves as that looper
 * runs.
 */
package webpush

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.domain.inappweb.usecases.CreateFanFeedPostInvalidBoard
import com.mimeza.fromm.domain.inappweb.usecases.CreateFanFeedPostParam
import com.mimeza.fromm.fan.R
import com.mimeza.fromm.feature.inappweb.AppJavascriptBridge
import com.mimeza.fromm.feature.inappweb.browser.Completed
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserActivity
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel
import com.mimeza.fromm.feature.inappweb.util.MediaPickerLauncher
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ApiServer

/** Posts written and edited in the browser's composer reach the channel, and their hashtags are looked up as typed. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.webkit"], shadows = [ShadowWebViewFeature::class])
class FeedPostsTest {
    /**
     * One server serves every test in the class; port 0 lets it take a free port, and its URL is
     * published before the class runs and withdrawn after it.
     */
    companion object {
        private val server = ApiServer(0).start()

        /**
         * The trailing let {} makes the function return Unit instead of setProperty's String,
         * because JUnit needs static setup and teardown methods to be void.
         */
        @JvmStatic @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let {}

        @JvmStatic @AfterClass
        fun stopServer() = System.clearProperty("api.baseUrl").let { server.stop() }
    }

    // Holds compose's clock, so the screens' endless animations let the main looper go idle.
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Depth-first search of the view tree that returns the first WebView it meets, or null if
     * there is none.
     */
    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    /**
     * Each poll idles the main looper before checking, so posted work runs between checks;
     * waitUntil fails the test after 30 seconds.
     */
    private fun waitFor(done: () -> Boolean) = compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    /** Types [text] into the composer and sends it with the bar's [action] once the server holds [posts] posts after it. */
    private fun write(text: String, action: Int, posts: Int = server.channelPosts.size) {
        // onNode fails if more than one node accepts text, so write expects exactly one open text
        // field.
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithText(ApplicationProvider.getApplicationContext<android.app.Application>().getString(action)).performClick()
        // The write counts as done once the server holds the expected number of posts and no text
        // field remains, meaning the composer has closed. The default count is the size before the
        // call, which fits edits that add no post.
        waitFor { server.channelPosts.size == posts && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun fanAndArtistPostsAreWrittenEditedAndTagged() {
        signIn(server)
        server.addFeedBoard("ch1", 7, "Fan art")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch<InAppBrowserActivity>(Intent(app, InAppBrowserActivity::class.java).putExtra("url", "https://example.com/ch1")).use { scenario ->
            lateinit var vm: InAppBrowserViewModel
            lateinit var web: WebView
            // onActivity runs on the main thread; the lateinit vars carry the view model and the
            // WebView out of it for the rest of the test.
            scenario.onActivity { vm = ViewModelProvider(it)[InAppBrowserViewModel::class.java]; web = it.window.decorView.webView()!! }
            // Robolectric's WebView shadow keeps objects added with addJavascriptInterface, so the
            // test calls the bridge directly, as page script would.
            val page = shadowOf(web).getJavascriptInterface("Fromm") as AppJavascriptBridge
            // A board the channel does not have is refused.
            assertEquals(CreateFanFeedPostInvalidBoard, runBlocking { vm.createFanFeedPostUseCase(CreateFanFeedPostParam("ch1", "x", isMembershipOnly = false, boardId = 9)) })

            // The page's "write" opens the composer on its board; the post goes to that board.
            page.openPostFanFeed("""{"channelId":"ch1","isMembershipUser":false,"hasMembership":false,"boardId":7}""")
            // The composer counts as open once its write title is on screen.
            waitFor { compose.onAllNodesWithText(app.getString(R.string.main_desc_post_write)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Fan art").assertExists()
            write("Hi #nova", R.string.comm_publish, posts = 1)
            // single() also checks that the channel holds exactly one post at this point.
            val fanPost = server.channelPosts.entries.single()
            // Content and board are compared as a pair; the board must be 7 as a Long, the board
            // the bridge call named.
            assertEquals("Hi #nova" to 7L, fanPost.value["content"] to fanPost.value["boardId"])

            // Editing starts from the stored text; a tag typed there is looked up in the channel.
            page.openEditPostFanFeed("""{"postId":${fanPost.key},"channelId":"ch1","boardId":7,"hasMembership":false}""")
            waitFor { compose.onAllNodesWithText("Hi #nova").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput(" #nov")
            // Waits until the view model's Completed page state suggests exactly the tag "nova"
            // for the typed prefix "#nov", and that suggestion is shown.
            waitFor { ((vm.stateFlow.value.post?.pageState as? Completed)?.hashtags?.map { it.tagName }) == listOf("nova") &&
                compose.onAllNodesWithText("#nova").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(R.string.comm_save)).performClick()
            // Saving changes the same server entry, so fanPost.value is read again on each poll to
            // see the new content.
            waitFor { fanPost.value["content"] == "Hi #nova #nov" && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }

            // The artist writes a members-only post to the channel's feed, then edits it.
            page.openPostFeed("""{"hasMembership":true,"channelId":"ch1","channelPath":"c1","starId":"s1","artistName":"Star"}""")
            waitFor { compose.onAllNodesWithText(app.getString(R.string.main_desc_post_write)).fetchSemanticsNodes().isNotEmpty() }
            // Switches the post to members only before writing; the assertion below expects
            // isMembershipOnly to be true.
            compose.onNodeWithContentDescription("toggle_membership_only").performClick()
            // The artist's post is the second one in the channel, so the write waits for two
            // posts.
            write("Live at 8", R.string.comm_publish, posts = 2)
            val artiPost = server.channelPosts.entries.single { it.key != fanPost.key }
            // isMembershipOnly true and fan false set the artist's post apart from the fan's post
            // written earlier.
            assertEquals(true to false, artiPost.value["isMembershipOnly"] to artiPost.value["fan"])
            page.openEditPostArtiFeed("""{"postId":${artiPost.key},"channelId":"ch1","hasMembership":true}""")
            waitFor { compose.onAllNodesWithText("Live at 8").fetchSemanticsNodes().isNotEmpty() }
            // The count is left at its default because an edit adds no post; the server entry is
            // expected to hold the old text with the typed text appended.
            write(" or 9", R.string.comm_save)
            assertEquals("Live at 8 or 9", artiPost.value["content"])
        }
    }

    /** While picked images are resolved to files (the picker's start and end callbacks, as the browser's effects set them) the spinner shows. */
    @Test
    fun pickedImagesShowTheSpinnerWhileResolved() {
        // A separate user, so this test's sign-in does not reuse the first test's account on the
        // shared server.
        signIn(server, "picker@example.com")
        server.addFeedBoard("ch2", 8, "Photos")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch<InAppBrowserActivity>(Intent(app, InAppBrowserActivity::class.java).putExtra("url", "https://example.com/ch2")).use { scenario ->
            lateinit var activity: InAppBrowserActivity
            lateinit var vm: InAppBrowserViewModel
            scenario.onActivity { activity = it; vm = ViewModelProvider(it)[InAppBrowserViewModel::class.java] }
            val page = shadowOf(activity.window.decorView.webView()!!).getJavascriptInterface("Fromm") as AppJavascriptBridge
            page.openPostFanFeed("""{"channelId":"ch2","isMembershipUser":false,"hasMembership":false,"boardId":8}""")
            // Waits for the composer to be open and any loading to finish, so a later showLoading
            // of true can only come from the picker.
            waitFor { vm.stateFlow.value.post != null && !vm.stateFlow.value.showLoading }
            // Reads the activity's private mediaPicker field by reflection to reach the callbacks
            // the activity set on it.
            val picker = InAppBrowserActivity::class.java.getDeclaredField("mediaPicker").apply { isAccessible = true }.get(activity) as MediaPickerLauncher
            // onPicked must turn the spinner on at once, and onError must turn it off again.
            picker.onPicked.invoke()
            assertTrue(vm.stateFlow.value.showLoading)
            picker.onError.invoke()
            assertEquals(false, vm.stateFlow.value.showLoading)
        }
    }
}

package webpush

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.domain.inappweb.usecases.CreateArtiFeedPostParam
import com.mimeza.fromm.domain.inappweb.usecases.CreateFanFeedPostInvalidBoard
import com.mimeza.fromm.domain.inappweb.usecases.CreateFanFeedPostParam
import com.mimeza.fromm.domain.inappweb.usecases.CreateFanFeedPostSuccess
import com.mimeza.fromm.domain.inappweb.usecases.EditPostParams
import com.mimeza.fromm.domain.inappweb.usecases.PostIdSuccess
import com.mimeza.fromm.domain.inappweb.usecases.UpdateArtiFeedPostParam
import com.mimeza.fromm.domain.inappweb.usecases.UpdateArtiFeedPostSuccess
import com.mimeza.fromm.domain.inappweb.usecases.UpdateArtiFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.UpdateFanFeedPostSuccess
import com.mimeza.fromm.domain.inappweb.usecases.UpdateFanFeedPostUseCase
import com.mimeza.fromm.feature.inappweb.browser.Completed
import com.mimeza.fromm.feature.inappweb.browser.Edit
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserActivity
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel
import com.mimeza.fromm.feature.inappweb.browser.JsBridge
import com.mimeza.fromm.feature.inappweb.browser.OnSearchHashtag
import com.mimeza.fromm.feature.inappweb.browser.PostBuilder
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repositories.ChannelRepository
import stubs.server.ApiServer

/** Job 58: posts made and edited from the browser's composer reach the channel, and their hashtags are found. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.webkit"], shadows = [ShadowWebViewFeature::class])
class FeedPostsTest {
    companion object {
        private val server = ApiServer(0).start()

        @JvmStatic @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let {}

        @JvmStatic @AfterClass
        fun stopServer() = System.clearProperty("api.baseUrl").let { server.stop() }
    }

    // Holds compose's clock, so the screens' endless animations let the main looper go idle.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun fanAndArtistPostsAreCreatedEditedAndTagged() {
        signIn(server)
        server.addFeedBoard("ch1", 7, "Fan art")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch<InAppBrowserActivity>(Intent(app, InAppBrowserActivity::class.java).putExtra("url", "https://example.com/ch1")).use { scenario ->
            lateinit var vm: InAppBrowserViewModel
            scenario.onActivity { vm = ViewModelProvider(it)[InAppBrowserViewModel::class.java] }
            val repo = graph().inAppWebRepositoryProvider.get() as ChannelRepository
            runBlocking {
                assertEquals(CreateFanFeedPostSuccess, vm.createFanFeedPostUseCase(CreateFanFeedPostParam("ch1", "Hi #nova", isMembershipOnly = false, boardId = 7)))
                assertEquals(CreateFanFeedPostInvalidBoard, vm.createFanFeedPostUseCase(CreateFanFeedPostParam("ch1", "x", isMembershipOnly = false, boardId = 9)))
                val fanPost = server.channelPosts.keys.single()
                assertEquals(UpdateFanFeedPostSuccess, UpdateFanFeedPostUseCase(repo)(UpdateArtiFeedPostParam(fanPost, "ch1", "Hi #nova #novaart", 7, emptyList(), emptyList())))
                val arti = vm.createArtiFeedPostUseCase(CreateArtiFeedPostParam("ch1", "Live at 8 #nova", isMembershipOnly = true)) as PostIdSuccess
                assertEquals(UpdateArtiFeedPostSuccess, UpdateArtiFeedPostUseCase(repo)(EditPostParams(arti.postId, "ch1", "Live at 9 #nova", emptyList<Any>(), emptyList<Any>())))
                assertEquals("Live at 9 #nova", server.channelPosts.getValue(arti.postId)["content"])

                // The page opens the fan post for editing, and the composer looks up tags as they are typed.
                JsBridge(vm, PostBuilder(app, 0)).openEditPostFanFeed("""{"postId":$fanPost,"channelId":"ch1","boardId":7,"hasMembership":false}""")
                idleUntil { (vm.stateFlow.value.post as? Edit)?.content == "Hi #nova #novaart" }
                vm.send(OnSearchHashtag("nova"))
                idleUntil { (vm.stateFlow.value.post as Edit).hashtagSearchStatus is Completed }
                assertEquals(listOf("nova", "novaart"), ((vm.stateFlow.value.post as Edit).hashtagSearchStatus as Completed).hashtags.sorted())
            }
        }
    }
}

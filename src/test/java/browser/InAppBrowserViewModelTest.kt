/*
 * Builds InAppBrowserViewModel over a real Retrofit ChannelApiService aimed at the fake server.
 * Each test then drives it either through JsBridge with JSON the way the page sends it, or with
 * intents sent directly. Results are read from the state flow or from the posts the server
 * records. The last test skips the server and answers with an interceptor, to check how an error
 * body is mapped.
 */
package browser

import analytics.AnalyticsTracker
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.core.platform.media.VideoCompressor
import com.mimeza.fromm.data.datasource.network.service.ChannelApiService
import com.mimeza.fromm.data.datasource.network.utils.HeaderInterceptor
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.repositories.inappweb.ChannelRepositoryImpl
import com.mimeza.fromm.domain.inappweb.exceptions.ChannelException
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.inappweb.usecases.CreateArtiFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.CreateFanFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.SearchHashtagsUseCase
import com.mimeza.fromm.domain.inappweb.usecases.UpdateArtiFeedPostUseCase
import com.mimeza.fromm.domain.inappweb.usecases.UpdateFanFeedPostUseCase
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel
import com.mimeza.fromm.feature.inappweb.browser.JsBridge
import com.mimeza.fromm.feature.inappweb.browser.MediaPicked
import com.mimeza.fromm.feature.inappweb.browser.OpenPostArtiFeed
import com.mimeza.fromm.feature.inappweb.browser.PostBuilder
import com.mimeza.fromm.feature.inappweb.browser.SubmitPost
import com.mimeza.fromm.feature.inappweb.util.VideoSelection
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StorageRepositoryImpl
import upload.UploadMediaUseCase

/** The page's "write a fan post" call opens the composer on the channel's boards from the server. */
@RunWith(RobolectricTestRunner::class)
class InAppBrowserViewModelTest {
    @Test
    fun openPostFanFeedLoadsTheChannelBoards() = runBlocking {
        val fx = FanServerFixture()
        // The two boards come back in the order they are added: Free, then Fan art.
        fx.server.addFeedBoard("ch1", 3, "Free")
        fx.server.addFeedBoard("ch1", 7, "Fan art")
        val vm = viewModelOn(fx)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The JSON's boardId 7 is what makes "Fan art" the selected board.
        JsBridge(vm, PostBuilder(context, 0))
            .openPostFanFeed("""{"channelId":"ch1","isMembershipUser":false,"hasMembership":true,"boardId":7}""")

        // showPost turning true means the composer is open and its post state is filled in.
        val state = withTimeout(30_000) { vm.state.first { it.showPost } }
        assertEquals(listOf("Free", "Fan art"), state.post!!.feedBoards.map { it.name })
        assertEquals("Fan art", state.post!!.selectedBoard?.name)
        fx.server.stop()
    }

    private fun viewModelOn(fx: FanServerFixture): InAppBrowserViewModel {
        // Requests carry HeaderInterceptor headers built from the fixture's token storage and a
        // client version string.
        val channelApi = RetrofitFactory.create(fx.server.baseUrl(), listOf(HeaderInterceptor(fx.tokenStorage, "fan-1.2.5")))
            .create(ChannelApiService::class.java)
        val repo = ChannelRepositoryImpl(channelApi)
        return InAppBrowserViewModel(
            VideoCompressor, UploadMediaUseCase(StorageRepositoryImpl(fx.appApi), 0), CreateArtiFeedPostUseCase(repo),
            UpdateArtiFeedPostUseCase(repo), UpdateFanFeedPostUseCase(repo),
            SearchHashtagsUseCase(repo), CreateFanFeedPostUseCase(repo), AnalyticsTracker(null),
        )
    }

    /** A video picked in the artist's composer goes up with its thumbnail and is posted as the post's video. */
    @Test
    fun aPickedVideoIsPostedWithThePost() = runBlocking {
        val fx = FanServerFixture()
        val vm = viewModelOn(fx)
        // Opens the composer for an artist post, so the picked media belongs to that post.
        vm.send(OpenPostArtiFeed(false, "ch1", "c1", "s1", "Star"))
        val clip = java.io.File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(500) { it.toByte() }) }
        // The 12 given with the clip is what the server must record as runningTime.
        vm.send(MediaPicked(VideoSelection(android.net.Uri.fromFile(clip), 12, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))))
        vm.send(SubmitPost)
        // Submitting is asynchronous; the server's record of posts is polled until one arrives.
        withTimeout(30_000) { while (fx.server.channelPosts.isEmpty()) delay(20) }
        val media = fx.server.channelPosts.values.single()["media"] as List<*>
        // The post must have exactly one media entry, a video of length 12.
        assertEquals("video" to 12L, (media.single() as Map<*, *>).let { it["mediaType"] to (it["runningTime"] as Number).toLong() })
        fx.server.stop()
    }

    /** A forbidden-word answer that names no words still comes back as forbidden content. */
    @Test
    fun aForbiddenWordAnswerWithoutWordsIsStillForbiddenContent() {
        // Every request is answered with HTTP 200 carrying an error body with code 4003, errorType
        // FORBIDDEN_WORD and null errorData, so the mapping has to come from the body and not from
        // the status.
        val answer = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"code":4003,"data":null,"message":"Forbidden","errorType":"FORBIDDEN_WORD","errorData":null}""".toResponseBody()).build()
        }
        // The localhost address is never contacted, because the interceptor answers before any
        // network call.
        val repo = ChannelRepositoryImpl(RetrofitFactory.create("http://localhost/", listOf(answer)).create(ChannelApiService::class.java))
        assertThrows(ChannelException.ForbiddenContent::class.java) {
            // runBlocking sits inside the lambda because assertThrows takes a plain,
            // non-suspending block.
            runBlocking { repo.createFanFeedPost("ch1", "x", "", null, null, null, null, false, null) }
        }
    }
}

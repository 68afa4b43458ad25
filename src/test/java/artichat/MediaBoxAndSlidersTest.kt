/*
 * Runs the media box and the image and audio slider view models over the fixture's message store,
 * seeded with one room1 message of each stored type, and reads their paging flows through
 * firstPage. Each test sends an Initialize intent, then waits on the state flow until it reports
 * itself ready before checking ids. The last test drives a PagingDataPresenter by hand so that the
 * page before the first one is actually requested and loaded.
 */
package artichat

import app.chat.ChatMessageRepository
import app.chat.message.ChatMessage3
import app.chat.message.ImageMessage2
import com.mimeza.fromm.data.datasource.db.entity.fan.MessageEntity
import com.mimeza.fromm.domain.chat.usecases.LoadChatAudioSliderUseCase
import com.mimeza.fromm.domain.chat.usecases.LoadChatImageSliderUseCase
import com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderViewModel
import com.mimeza.fromm.feature.mediabox.screen.audioslider.Initialize as AudioInitialize
import com.mimeza.fromm.feature.mediabox.screen.box.Initialize
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxTab
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxViewModel
import com.mimeza.fromm.feature.mediabox.screen.imageslider.ImageSliderViewModel
import com.mimeza.fromm.feature.mediabox.screen.imageslider.Initialize as ImageInitialize
import javax.inject.Provider
import android.os.Looper
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaBoxAndSlidersTest {
    private val f = ArtiChatFixture()
    /**
     * Hands out the fixture's messages repository on each get, so every view model and use case
     * reads the store that fanDbSource writes.
     */
    private val repository = Provider<ChatMessageRepository> { f.messages }

    /**
     * Every stored message is in room1 from star1 with userType "star" and a content URL made from
     * its id; only id, type and time vary. The time orders the lists: the box shows newest first,
     * 3000, 1500, 1000.
     */
    private fun stored(id: String, type: String, at: Long) = MessageEntity(
        id, "room1", "star1", "star", at, type, "https://cdn/$id", null, null, null, null, 3000L,
        "", "", null, null, false, 1L, 1L, null, null,
    )

    /**
     * The room is added to the fake server so room lookups find the name "Star"; then four
     * messages are stored at 1000 to 4000: image, text, video, sound.
     */
    init {
        f.fan.server.addFanChatRoom("room1", "Star")
        runBlocking {
            f.fanDbSource.saveMessages(listOf(stored("i1", "image", 1000), stored("t1", "text", 2000), stored("v1", "video", 3000), stored("s1", "sound", 4000)))
        }
    }

    private fun ids(items: List<ChatMessage3>) = items.map { it.messageId }

    @Test
    fun mediaBoxListsPicturesAndSoundsApart() = runBlocking {
        // A fan's own picture is among the room's pictures.
        f.fanDbSource.saveMessages(listOf(stored("f1", "image", 1500).copy(userType = "fan")))
        val box = MediaBoxViewModel(repository)
        box.handleIntent(Initialize("image", "room1"))
        val state = withTimeout(5_000) { box.state.first { it.isInitialized } }
        assertEquals(MediaBoxTab.IMAGE, state.selectedTab)
        // The image tab holds the video and both pictures but not the text or the sound, newest
        // first: v1 at 3000, f1 at 1500, i1 at 1000.
        assertEquals(listOf("v1", "f1", "i1"), ids(firstPage(state.images)))
        // Index 1 is the fan's picture f1, which must still map to an ImageMessage2.
        assertTrue(firstPage(state.images)[1] is ImageMessage2)
        assertEquals(listOf("s1"), ids(firstPage(state.audioFiles)))
    }

    @Test
    fun slidersOpenAtTheTappedMessageUnderTheArtistsName() = runBlocking {
        val images = ImageSliderViewModel(LoadChatImageSliderUseCase(repository, f.rooms))
        // 3000 is v1's time; the first page is v1 and the older i1, without the newer sound or the
        // text.
        images.handleIntent(ImageInitialize(true, 3000, "room1", "room1"))
        // A non-empty nick shows that the room's name has loaded, which the check below needs.
        val imageState = withTimeout(5_000) { images.state.first { it.nick.isNotEmpty() } }
        assertEquals("Star", imageState.nick)
        assertEquals(listOf("v1", "i1"), ids(firstPage(imageState.items)))

        val audio = AudioSliderViewModel(LoadChatAudioSliderUseCase(repository, f.rooms))
        // 4000 is s1's time, and the sound is the only audio item in the room.
        audio.handleIntent(AudioInitialize(4000, "room1", "room1"))
        val audioState = withTimeout(5_000) { audio.state.first { it.nick.isNotEmpty() } }
        assertEquals(listOf("https://cdn/s1"), firstPage(audioState.items).map { it.audioUrl })
    }

    /** Opened at a video as the room opens it (oldest first), the slider pages back to the earlier pictures, each once and in order. */
    @Test
    fun theSliderPagesBackToEarlierMediaInOrder() = runBlocking {
        f.fanDbSource.saveMessages(listOf(stored("i0", "image", 500)))
        val images = ImageSliderViewModel(LoadChatImageSliderUseCase(repository, f.rooms))
        // Opened with false instead of true at v1's time; the earlier pictures i1 and i0 only show
        // up once the page before loads.
        images.handleIntent(ImageInitialize(false, 3000, "room1", "room1"))
        val pages = withTimeout(5_000) { images.state.first { it.nick.isNotEmpty() } }.items
        // The slider shows its first page, whose page before loads as it is shown, until none is left.
        val shown = coroutineScope {
            // No UI is needed: the presenter keeps the loaded pages in its snapshot, and reading
            // an item tells the pager where the list is being viewed.
            val presenter = object : PagingDataPresenter<ChatMessage3>(EmptyCoroutineContext) {
                override suspend fun presentPagingDataEvent(event: PagingDataEvent<ChatMessage3>) = Unit
            }
            // collectLatest hands each new PagingData to the presenter and drops the previous one.
            val job = launch { pages.collectLatest { presenter.collectFrom(it) } }
            withTimeout(10_000) {
                // Loops until something is loaded and prepend reports the end of pagination.
                // Reading presenter[0] marks the front as viewed, which is what asks for the page
                // before; idle runs the main-looper work Robolectric holds back, and delay lets
                // loads finish.
                while (presenter.loadStateFlow.value?.prepend?.endOfPaginationReached != true || presenter.size == 0) {
                    if (presenter.size > 0) presenter[0]
                    shadowOf(Looper.getMainLooper()).idle()
                    delay(20)
                }
            }
            // The collector is cancelled so coroutineScope can return the snapshot.
            job.cancel()
            presenter.snapshot().items
        }
        // Each earlier item appears once, oldest first: i0 at 500, i1 at 1000, v1 at 3000.
        assertEquals(listOf("i0", "i1", "v1"), ids(shown))
    }
}

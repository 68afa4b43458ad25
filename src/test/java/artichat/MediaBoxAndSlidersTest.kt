package artichat

import app.chat.ChatMessageRepository
import app.chat.message.ChatMessage3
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaBoxAndSlidersTest {
    private val f = ArtiChatFixture()
    private val repository = Provider<ChatMessageRepository> { f.messages }

    private fun stored(id: String, type: String, at: Long) = MessageEntity(
        id, "room1", "star1", "star", at, type, "https://cdn/$id", null, null, null, null, 3000L,
        "", "", null, null, false, 1L, 1L, null, null,
    )

    init {
        f.fan.server.addFanChatRoom("room1", "Star")
        runBlocking {
            f.fanDbSource.saveMessages(listOf(stored("i1", "image", 1000), stored("t1", "text", 2000), stored("v1", "video", 3000), stored("s1", "sound", 4000)))
        }
    }

    private fun ids(items: List<ChatMessage3>) = items.map { it.messageId }

    @Test
    fun mediaBoxListsPicturesAndSoundsApart() = runBlocking {
        val box = MediaBoxViewModel(repository)
        box.handleIntent(Initialize("image", "room1"))
        val state = withTimeout(5_000) { box.state.first { it.isInitialized } }
        assertEquals(MediaBoxTab.IMAGE, state.selectedTab)
        assertEquals(listOf("v1", "i1"), ids(firstPage(state.images)))
        assertEquals(listOf("s1"), ids(firstPage(state.audioFiles)))
    }

    @Test
    fun slidersOpenAtTheTappedMessageUnderTheArtistsName() = runBlocking {
        val images = ImageSliderViewModel(LoadChatImageSliderUseCase(repository, f.rooms))
        images.handleIntent(ImageInitialize(true, 3000, "room1", "room1"))
        val imageState = withTimeout(5_000) { images.state.first { it.nick.isNotEmpty() } }
        assertEquals("Star", imageState.nick)
        assertEquals(listOf("v1", "i1"), ids(firstPage(imageState.items)))

        val audio = AudioSliderViewModel(LoadChatAudioSliderUseCase(repository, f.rooms))
        audio.handleIntent(AudioInitialize(4000, "room1", "room1"))
        val audioState = withTimeout(5_000) { audio.state.first { it.nick.isNotEmpty() } }
        assertEquals(listOf("https://cdn/s1"), firstPage(audioState.items).map { it.audioUrl })
    }
}

/*
 * Uploads a 300-byte video, with a three-byte frame as its thumbnail, through the media use case
 * and the repository built on the app api. It then fetches both returned urls through java.net.URL
 * and compares the bytes with the files.
 */
package fanchat

import chat.ChatMediaRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.UploadChatMediaParam
import com.mimeza.fromm.domain.chat.usecases.UploadChatMediaUseCase
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A video and its thumbnail are uploaded and can be fetched back from the urls given. */
@RunWith(RobolectricTestRunner::class)
class UploadChatMediaTest {
    private val f = FanChatFixture()

    @After
    fun stop() = f.server.stop()

    @Test
    fun videoAndThumbnailAreStored() = runBlocking {
        // The values 0 to 299 are converted to bytes and wrap past 127, so the file has a varied
        // byte pattern.
        val video = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        val frame = File.createTempFile("frame", ".jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        val uploaded = UploadChatMediaUseCase(ChatMediaRepositoryImpl(f.fan.appApi))(
            UploadChatMediaParam(video.path, "video/mp4", 640, 360, frame.path),
        )
        // Byte-for-byte equality shows the stored video matches the file exactly.
        assertArrayEquals(video.readBytes(), URL(uploaded.url).readBytes())
        assertArrayEquals(frame.readBytes(), URL(uploaded.thumbnailUrl).readBytes())
    }
}

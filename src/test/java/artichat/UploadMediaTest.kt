/*
 * Uploads a 300-byte temp file through UploadMediaUseCase, which is backed by the fake server's
 * storage API, and checks that the returned URL serves back exactly the bytes that were written.
 */
package artichat

import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.StorageRepositoryImpl
import storage.UploadRequest
import upload.UploadMediaUseCase

@RunWith(RobolectricTestRunner::class)
class UploadMediaTest {
    @Test
    fun anUploadedPictureIsServedBackFromTheUrlItGets() = runBlocking {
        val fan = FanServerFixture()
        // The bytes follow it*7, so the content is not uniform and any truncated or altered upload
        // fails the comparison.
        val picture = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(300) { (it * 7).toByte() }) }
        val url = UploadMediaUseCase(StorageRepositoryImpl(fan.appApi), 1)(UploadRequest(picture.path, 800, 600))
        assertArrayEquals(picture.readBytes(), URL(url).readBytes())
    }
}

/*
 * Round-trips text through AesCipher. encrypt returns lowercase hex that differs from the input,
 * and decrypt with the same key turns it back into the input. A different key, or input that is
 * not hex, makes decrypt throw a GeneralSecurityException.
 */
package crypto

import java.security.GeneralSecurityException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AesCipherTest {
    private val key = "0123456789abcdef0123456789abcdef"

    @Test
    fun encryptedPlaybackUrlDecryptsWithTheSameKey() {
        val url = "https://live.example/stream/42.m3u8"
        val hex = AesCipher.encrypt(url, key, key)
        assertNotEquals(url, hex)
        // Comparing the hex with its own lowercase form checks that it has no capital letters.
        assertEquals(hex.lowercase(), hex)
        assertEquals(url, AesCipher.decrypt(hex, key))
    }

    @Test
    fun decryptWithAnotherKeyOrBadInputThrows() {
        val hex = AesCipher.encrypt("secret", key, key)
        assertThrows(GeneralSecurityException::class.java) { AesCipher.decrypt(hex, "fedcba9876543210fedcba9876543210") }
        assertThrows(GeneralSecurityException::class.java) { AesCipher.decrypt("zz", key) }
    }
}

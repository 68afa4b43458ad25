/*
 * Encrypts and decrypts UTF-8 text with AES/CBC/PKCS7Padding and carries the ciphertext as
 * lowercase hex. The key is the first 32 characters of the key string. encrypt takes its IV from a
 * separate string, while decrypt reuses the key string's first 16 characters as the IV.
 */
package crypto

import java.nio.charset.StandardCharsets
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    fun toHex(str: ByteArray): String {
        val result = CharArray(str.size * 2)

        var localIndex = 0

        for (i in str.indices) {
            val currentByte = str[i].toInt() and 0xFF
            // Each byte becomes two hex digits, high nibble first, so 0xAF gives "AF", which is
            // later lowercased to "af".
            result[localIndex++] = "0123456789ABCDEF"[currentByte ushr 4]
            result[localIndex++] = "0123456789ABCDEF"[currentByte and 0x0F]
        }

        return String(result).lowercase(Locale.US)
    }

    fun decrypt(str: String, pSecretKey: String): String {
        return try {
            // slice throws if pSecretKey is shorter than 32 characters, and the IV is the same
            // text as the key's first half.
            val iv = pSecretKey.slice(0..15)
            val key = pSecretKey.slice(0..31)

            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val kk = SecretKeySpec(key.toByteArray(charset = Charsets.UTF_8), "AES")
            cipher.init(Cipher.DECRYPT_MODE, kk, IvParameterSpec(iv.toByteArray(charset = Charsets.UTF_8)))

            val length = str.length
            val buffer = ByteArray(length / 2)

            // Only even indices are read, and each is paired with the next character, so an
            // odd-length input throws on its unpaired last character.
            str.forEachIndexed { i, ch ->
                if (i % 2 == 1) return@forEachIndexed
                buffer[i / 2] = ((Character.digit(ch, 16) shl 4) + Character.digit(str[i + 1], 16)).toByte()
            }

            cipher.doFinal(buffer).toString(charset = StandardCharsets.UTF_8)
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }

    fun encrypt(text: String, pSecretKey: String, piv: String): String {
        val iv = piv.slice(0..15)
        val key = pSecretKey.slice(0..31)

        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val kk = SecretKeySpec(key.toByteArray(charset = Charsets.UTF_8), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, kk, IvParameterSpec(iv.toByteArray(charset = Charsets.UTF_8)))

        val enc = cipher.doFinal(text.toByteArray(charset = Charsets.UTF_8))

        return toHex(enc)
    }
}

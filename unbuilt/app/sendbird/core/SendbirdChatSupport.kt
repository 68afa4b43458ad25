/*
 * Holds process-wide chat support state: a single-thread executor built with a factory named
 * "sbc_we", concurrent maps of users and tokens keyed by string, and fixed platform and product
 * values. throwNotInitialized logs an error through AppLogger and then throws. ensureInitialized
 * calls it and catches the exception.
 */
package app.sendbird.core

import com.sendbird.android.internal.log.InternalLogLevel
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.logging.AppLogger
import threading.NamedThreadFactory

object SendbirdChatSupport {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("sbc_we"))
    private val currentUsers = ConcurrentHashMap<String, User>()
    /**
     * Although the value type is nullable, ConcurrentHashMap rejects null values, so putting a
     * null token throws NullPointerException.
     */
    private val currentUserTokens = ConcurrentHashMap<String, String?>()
    private val platform: SendbirdPlatform = SendbirdPlatform.ANDROID
    private val product: SendbirdProduct = SendbirdProduct.CHAT

    // Reports the missing initialization; the resulting exception is swallowed.
    @JvmStatic
    fun ensureInitialized() {
        try {
            throwNotInitialized()
        } catch (e: Exception) {

        }
    }

    @JvmStatic
    fun throwNotInitialized(): Nothing {
        val message = "SendbirdChat instance hasn't been initialized yet. Try SendbirdChat.init()."
        AppLogger.printLog(AppLogger.tag.tag(), InternalLogLevel.ERROR, message)
        throw RuntimeException(message)
    }
}

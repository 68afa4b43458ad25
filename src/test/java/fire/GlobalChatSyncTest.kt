package fire

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.mimeza.fromm.core.environment.RegionType
import region.RegionConfigProvider
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repositories.FanRepository
import stubs.server.ApiServer

/**
 * Firestore: in the global region the chat connection (ConnectChatUseCase ->
 * RegionalChatRepository -> GlobalChatCoreRepositoryImpl -> FirestoreService) signs in with the
 * server's token and listens to the fan's rooms; a star's message document and a best friend's
 * welcome ("star_welcome") written to a room's collection, as the server writes them, land in the
 * room's stored messages.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalChatSyncTest {
    companion object {
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServer() {
            System.setProperty("api.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("api.baseUrl")
        }
    }

    @Test
    fun storeMessageReachesRoomMessages() {
        val fx = FanServerFixture(server = server).apply { server.addStar("star1", "Star"); server.addNormalFriend(user, "star1") }
        val component = ApplicationProvider.getApplicationContext<FanApplication>().generatedComponent() as AppComponent
        (component.tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        // The global region, as the splash sets it with China optimisation off.
        (component.regionConfigProviderProvider.get() as RegionConfigProvider).region = RegionType.GLOBAL
        val room = "room-${fx.user}-star1"
        val databaseId = runBlocking {
            (component.fanRepositoryProvider.get() as FanRepository).getFanProfile(true)
            (component.chatHandlerProvider.get() as ChatHandlerImpl).updateNotificationSetting(true)
            (component.chatRoomRepositoryProvider.get() as ChatRoomRepositoryImpl).getChatUser().databaseId
        }
        val now = Timestamp.now()
        val messages = FirebaseFirestore.getInstance(databaseId).collection("chat").document(room).collection("messages")
        // The star's message and, a moment later, the welcome a best friend gets.
        listOf("m1" to "star", "m2" to "star_welcome").forEachIndexed { i, (id, userType) ->
            val at = Timestamp(now.seconds + i, now.nanoseconds)
            messages.document(id).set(mapOf("hostChatRoomId" to room, "roomId" to room, "userId" to "star1", "userType" to userType,
                "type" to "text", "content" to "hello from the store", "createdAt" to at, "updatedAt" to at))
        }
        val stored = component.createFanDbDataSource()
        val both = (1..100).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { stored.getMessagesByLimit(room, true, 10) }.takeIf { it.size == 2 } ?: run { Thread.sleep(100); null }
        }
        assertEquals(listOf("m2", "m1"), both?.map { it.id })
    }
}

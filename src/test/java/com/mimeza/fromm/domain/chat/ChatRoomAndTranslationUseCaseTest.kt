/*
 * Robolectric tests that wire the real chat repositories and use cases to in-memory Room databases
 * and to preference stores in a temporary directory. The API is either an address where no server
 * is started or a stub ApiServer. JUnit makes a new instance for each test, so each test gets its
 * own cache, temp directory and preference sources. chatRoomRepository builds new databases on
 * every call. withLoggedInFan starts a server, logs a fan in through AuthRepositoryImpl, runs the
 * test body with a Retrofit that carries the login headers, and then stops the server.
 */
package com.mimeza.fromm.domain.chat

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.ArtiAppDatabase
import com.mimeza.fromm.data.datasource.db.DaoModule
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.service.AuthApiService
import com.mimeza.fromm.data.datasource.network.service.TranslateApiService
import com.mimeza.fromm.data.datasource.network.utils.HeaderInterceptor
import com.mimeza.fromm.data.datasource.network.utils.ReaderApiCallManager
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatTranslationRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.BatchTranslateMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.MediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.SetMediaProxyModeUseCase
import com.mimeza.fromm.domain.chat.usecases.TranslateMessagesParam
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer
import retrofit2.Retrofit
import region.RegionConfigProvider
import java.util.Date
import app.errors.ErrorLogger
import com.mimeza.fromm.data.datasource.firebase.FirestoreService
import com.mimeza.fromm.data.datasource.network.diagnostics.DiagnosticsLogServiceImpl
import com.mimeza.fromm.data.repositories.chat.GlobalChatCoreRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.RegionalChatRepository

@RunWith(RobolectricTestRunner::class)
class ChatRoomAndTranslationUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Holds the DataStore files of both preference sources; a new directory per test instance
     * keeps DataStore files from being shared across tests.
     */
    private val dir = Files.createTempDirectory("chat").toFile()
    /**
     * One cache feeds every repository built here, so the user level set on it in a test is the
     * level the repositories see.
     */
    private val cache = ApiCacheDataSource()
    /**
     * Each preference source needs a plain SharedPreferences, an "_enc" one and its own DataStore
     * file; fan and arti use different names so their data stays apart.
     */
    private val fanPrefs = FanSessionPreferenceDataSource(
        context.getSharedPreferences("fan", Context.MODE_PRIVATE), context.getSharedPreferences("fan_enc", Context.MODE_PRIVATE),
        PreferenceDataStoreFactory.create { File(dir, "fan.preferences_pb") },
    )
    private val artiPrefs = ArtiPreferenceDataSource(
        context.getSharedPreferences("arti", Context.MODE_PRIVATE), context.getSharedPreferences("arti_enc", Context.MODE_PRIVATE),
        PreferenceDataStoreFactory.create { File(dir, "arti.preferences_pb") },
    )

    /**
     * Both databases are built because ChatRoomRepositoryImpl takes a fan source and an arti
     * source; each call gets empty tables, so two repositories from two calls share only the cache
     * and the preference sources.
     */
    private fun chatRoomRepository(appApi: AppApiService): ChatRoomRepositoryImpl {
        val fanDb = Room.inMemoryDatabaseBuilder(context, FanAppDatabase::class.java).build()
        val artiDb = Room.inMemoryDatabaseBuilder(context, ArtiAppDatabase::class.java).build()
        return ChatRoomRepositoryImpl(
            cache, appApi,
            FanDbDataSource(fanDb, DaoModule.provideArtiThemeDao(fanDb), DaoModule.provideMessageDao(fanDb),
                DaoModule.provideFanChatRoomDao(fanDb), DaoModule.provideFanEmoticonDao(fanDb)),
            ArtiDbDataSource(artiDb, DaoModule.provideArtiMessageDao(artiDb), DaoModule.provideArtiChatRoomDao(artiDb),
                DaoModule.provideTranslationDao(artiDb), DaoModule.provideArtiEmoticonDao(artiDb)),
            ReaderApiCallManager(), fanPrefs, artiPrefs,
        )
    }

    @Test
    fun mediaProxyModeIsKeptInTheStoreOfTheUsersLevel() = runBlocking {
        // No server is started at this address, so this test relies on preference storage alone.
        val repository = chatRoomRepository(RetrofitFactory.create("http://127.0.0.1:1/", emptyList()).create(AppApiService::class.java))
        cache.setUserLevel("star")
        // The mode is set while the level is "star"; switching to "fan" then reading false shows
        // that the value is kept per user level and that the fan store still holds its default.
        SetMediaProxyModeUseCase(repository)(true)
        assertEquals(true, MediaProxyModeUseCase(repository).getMediaProxyModeFlow().first())
        cache.setUserLevel("fan")
        assertEquals(false, MediaProxyModeUseCase(repository).getMediaProxyModeFlow().first())
    }

    /**
     * The block is a suspend lambda run inside runBlocking; the finally block stops the server
     * even when login or an assertion throws.
     */
    private fun withLoggedInFan(block: suspend (ApiServer, Retrofit) -> Unit) = runBlocking {
        // Port 0 lets the server pick a free port; the user must be added before the login below.
        val server = ApiServer(0).start().apply { addUser("fan@example.com", "secret1") }
        try {
            // The same TokenStorage goes to the interceptor and to the auth repository, so what
            // login stores there is what requests made through retrofit read.
            val tokens = TokenStorage()
            // The auth API is built with no interceptors, so the login request is sent without the
            // app headers.
            val authApi = RetrofitFactory.create(server.baseUrl(), emptyList()).create(AuthApiService::class.java)
            val retrofit = RetrofitFactory.create(server.baseUrl(), listOf(HeaderInterceptor(tokens, "fan-1.2.5")))
            AuthRepositoryImpl(authApi, retrofit.create(AppApiService::class.java), fanPrefs, tokens, cache, null)
                .login(LoginType.PASSWORD, "fan@example.com", "secret1", "")
            // The body gets the server, to seed its maps, and the authenticated retrofit, to build
            // any service it needs.
            block(server, retrofit)
        } finally {
            server.stop()
        }
    }

    @Test
    fun usersMetaFillsTheLastJoinsTheDeviceLacks() = withLoggedInFan { server, retrofit ->
        val appApi = retrofit.create(AppApiService::class.java)
        val rooms = chatRoomRepository(appApi)
        // The global repository is given the room repository's own database sources, so what
        // fetchUsersMeta writes there can be read back through rooms.
        val global = GlobalChatCoreRepositoryImpl(rooms.fanDbDataSource, rooms.artiDbDataSource, appApi, cache, FirestoreService(ErrorLogger(DiagnosticsLogServiceImpl(cache, appApi))))
        val chat = RegionalChatRepository(global, global, RegionConfigProvider())
        // The server keeps, per user, a map from room id to last join time in epoch milliseconds;
        // the device database has no entry for room1 yet.
        server.lastJoinedAt["fan@example.com"] = mutableMapOf("room1" to 1_700_000_000_000L)
        cache.setUserLevel("fan")

        chat.fetchUsersMeta("room1")
        // The stored value must be a Date with exactly the server's milliseconds.
        assertEquals(Date(1_700_000_000_000L), rooms.getLastJoinedAt("room1"))
    }

    @Test
    fun batchTranslationReturnsOnlyTheMessagesTheServerCanTranslate() = withLoggedInFan { server, retrofit ->
        server.messageTexts.putAll(mapOf("m1" to "안녕", "m2" to "사랑해"))
        // Dictionary keys are the target language, a colon and the source text; only m1's text has
        // an entry, so m2 has no translation.
        server.dictionary["en:안녕"] = "Hello"
        val batch = BatchTranslateMessagesUseCase(ChatTranslationRepositoryImpl(retrofit.create(TranslateApiService::class.java)))

        val result = batch(TranslateMessagesParam(arrayListOf("m1", "m2"), "en"))
        // m2 is absent from the result rather than returned untranslated, and m1 comes back as
        // "Hello".
        assertEquals(listOf("m1" to "Hello"), result.translatedMessages.map { it.messageId to it.translatedText })
    }
}

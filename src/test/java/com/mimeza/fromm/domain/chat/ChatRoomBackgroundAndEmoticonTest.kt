/*
 * Robolectric tests of chat-room background images, emoticon item order and per-room translation
 * settings. Each test instance builds one ChatRoomRepositoryImpl over in-memory fan and arti
 * databases and preference files in a temp directory. The API points at an address where no server
 * is started, so these tests rely only on the databases, preferences and files on disk. The
 * background and translation tests insert room1 into the fan chat-room table first. The
 * translation test shows that room2, which is never inserted, keeps its defaults.
 */
package com.mimeza.fromm.domain.chat

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.message.EmoticonItem
import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.ArtiAppDatabase
import com.mimeza.fromm.data.datasource.db.DaoModule
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.entity.fan.FanChatRoomEntity
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.utils.ReaderApiCallManager
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.EmoticonRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.ApplyChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.ChatRoomBackgroundImageSuccess
import com.mimeza.fromm.domain.chat.usecases.DefaultBackgroundReset
import com.mimeza.fromm.domain.chat.usecases.EmoticonPackParam
import com.mimeza.fromm.domain.chat.usecases.GetEmoticonItemsUseCase
import com.mimeza.fromm.domain.chat.usecases.HostChatRoomIdParam
import com.mimeza.fromm.domain.chat.usecases.HostImageParam
import com.mimeza.fromm.domain.chat.usecases.RemoveChatRoomBackgroundImageUseCase
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomTranslationSettingsParam
import com.mimeza.fromm.domain.chat.usecases.UpdateChatRoomTranslationSettingsUseCase
import com.mimeza.fromm.fan.handler.ChatBackgroundImageHandlerImpl
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatRoomBackgroundAndEmoticonTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dir = Files.createTempDirectory("chatroom").toFile()
    /**
     * The level is set at construction, before rooms is built, so every test here runs as a
     * fan-level user.
     */
    private val cache = ApiCacheDataSource().apply { setUserLevel("fan") }
    /**
     * Main-thread queries are allowed on the fan database because the tests call its DAO directly
     * from the test thread.
     */
    private val fanDb = Room.inMemoryDatabaseBuilder(context, FanAppDatabase::class.java).allowMainThreadQueries().build()
    private val artiDb = Room.inMemoryDatabaseBuilder(context, ArtiAppDatabase::class.java).build()
    private val fanDbSource = FanDbDataSource(fanDb, DaoModule.provideArtiThemeDao(fanDb), DaoModule.provideMessageDao(fanDb),
        DaoModule.provideFanChatRoomDao(fanDb), DaoModule.provideFanEmoticonDao(fanDb))
    private val artiDbSource = ArtiDbDataSource(artiDb, DaoModule.provideArtiMessageDao(artiDb), DaoModule.provideArtiChatRoomDao(artiDb),
        DaoModule.provideTranslationDao(artiDb), DaoModule.provideArtiEmoticonDao(artiDb))
    private val appApi = RetrofitFactory.create("http://127.0.0.1:1/", emptyList()).create(AppApiService::class.java)

    /**
     * Returns the three stores a preference source takes; for example, prefs("fan") gives
     * SharedPreferences "fan" and "fan_enc" and the DataStore file dir/fan.preferences_pb.
     */
    private fun prefs(name: String) = Triple(context.getSharedPreferences(name, Context.MODE_PRIVATE),
        context.getSharedPreferences("${name}_enc", Context.MODE_PRIVATE), PreferenceDataStoreFactory.create { File(dir, "$name.preferences_pb") })

    private val rooms = ChatRoomRepositoryImpl(cache, appApi, fanDbSource, artiDbSource, ReaderApiCallManager(),
        prefs("fan").let { FanSessionPreferenceDataSource(it.first, it.second, it.third) },
        prefs("arti").let { ArtiPreferenceDataSource(it.first, it.second, it.third) })

    @Test
    fun aNewBackgroundReplacesTheOldFileAndTheDefaultClearsIt() = runBlocking {
        // room1 must exist in the fan chat-room table before a background is saved for it.
        DaoModule.provideFanChatRoomDao(fanDb).insertChatRoomEntity(FanChatRoomEntity("room1", 0L, 0L))
        val handler = ChatBackgroundImageHandlerImpl(context)
        val apply = ApplyChatRoomBackgroundImageUseCase(handler, rooms)
        val picked = File(dir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        // Both calls copy the same picked file, and each result gives the path of its own saved
        // copy.
        val first = apply(HostImageParam("room1", picked.path)) as ChatRoomBackgroundImageSuccess
        val second = apply(HostImageParam("room1", picked.path)) as ChatRoomBackgroundImageSuccess
        // The stored path is the second copy's, and the first copy has been deleted, so only one
        // saved file is left per room.
        assertEquals(second.savedPath, rooms.getChatRoomBackgroundImage("room1"))
        assertFalse(File(first.savedPath).exists())

        // Removing returns DefaultBackgroundReset, clears the stored path to null and deletes the
        // saved file.
        assertEquals(DefaultBackgroundReset, RemoveChatRoomBackgroundImageUseCase(handler, rooms)(HostChatRoomIdParam("room1")))
        assertNull(rooms.getChatRoomBackgroundImage("room1"))
        assertFalse(File(second.savedPath).exists())
    }

    @Test
    fun aDownloadedPackListsItsItemsMostRecentlyUsedFirst() = runBlocking {
        // The emoticon repository shares the same database sources and cache as rooms.
        val emoticons = EmoticonRepositoryImpl(cache, fanDbSource, artiDbSource, appApi)
        // Item a has no thumbnail and item b has "b_t.png", so thumbnailOrImage can be checked
        // both ways.
        emoticons.saveDownloadedEmoticonPack("pack1", listOf(
            EmoticonItem("a", "pack1", "a.png", null, false, 0),
            EmoticonItem("b", "pack1", "b.png", "b_t.png", false, 1),
        ))
        // Only b gets a last-used time (5), and b is then expected first.
        emoticons.updateEmoticonItemLastUsedAt("b", 5L)

        val items = GetEmoticonItemsUseCase(emoticons)(EmoticonPackParam("pack1")).items
        // b is listed first with its thumbnail, and a falls back to its image "a.png".
        assertEquals(listOf("b" to "b_t.png", "a" to "a.png"), items.map { it.id to it.thumbnailOrImage })
    }

    @Test
    fun translationSettingsAreKeptForAStoredRoomOnly() = runBlocking {
        // Only room1 is inserted; room2 has no row in the chat-room table.
        DaoModule.provideFanChatRoomDao(fanDb).insertChatRoomEntity(FanChatRoomEntity("room1", 0L, 0L))
        val update = UpdateChatRoomTranslationSettingsUseCase(rooms)
        update(UpdateChatRoomTranslationSettingsParam("room1", true to "ja"))
        // The update for room2 has no stored room, so reading it back gives the defaults false and
        // an empty language.
        update(UpdateChatRoomTranslationSettingsParam("room2", true to "ja"))
        assertEquals(true to "ja", rooms.getChatRoomTranslationSettings("room1"))
        assertEquals(false to "", rooms.getChatRoomTranslationSettings("room2"))
    }
}

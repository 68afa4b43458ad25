/*
 * Sends fan chat messages through SendFanMessageUseCase and ChatMessageRepositoryImpl, checks them
 * both in the server's room store and in local storage, then restores them into a second
 * repository whose databases are empty. Each repository gets its own in-memory fan and arti
 * databases, but both share one FanServerFixture, so the fixture's server and API client are what
 * carry the messages from the first repository to the second.
 */
package com.mimeza.fromm.data.repositories.chat

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.EmoticonRepository
import app.chat.message.TextMessage3
import app.errors.ErrorLogger
import com.mimeza.fromm.data.datasource.db.ArtiAppDatabase
import com.mimeza.fromm.data.datasource.db.DaoModule
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.firebase.FirestoreService
import com.mimeza.fromm.data.datasource.network.diagnostics.DiagnosticsLogServiceImpl
import com.mimeza.fromm.domain.chat.usecases.MessageSuccess2
import com.mimeza.fromm.domain.chat.usecases.RestoreRecentMessagesParam
import com.mimeza.fromm.domain.chat.usecases.RestoreRecentMessagesUseCase
import com.mimeza.fromm.domain.chat.usecases.SendArtiMessageParam
import com.mimeza.fromm.domain.chat.usecases.SendFailed
import com.mimeza.fromm.domain.chat.usecases.SendFanMessageUseCase
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ChatMessageRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Shared by every repository this test builds, so the second repository sees what the first
     * one posted.
     */
    private val fixture = FanServerFixture()

    /** A repository over fresh in-memory databases, as a newly installed app has them. */
    private fun repository(): ChatMessageRepositoryImpl {
        val fanDb = Room.inMemoryDatabaseBuilder(context, FanAppDatabase::class.java).build()
        val artiDb = Room.inMemoryDatabaseBuilder(context, ArtiAppDatabase::class.java).build()
        // The data sources are wired through DaoModule's providers over the new databases; appApi,
        // the cache and the FirestoreService's logger come from the fixture.
        return ChatMessageRepositoryImpl(
            FanDbDataSource(fanDb, DaoModule.provideArtiThemeDao(fanDb), DaoModule.provideMessageDao(fanDb),
                DaoModule.provideFanChatRoomDao(fanDb), DaoModule.provideFanEmoticonDao(fanDb)),
            ArtiDbDataSource(artiDb, DaoModule.provideArtiMessageDao(artiDb), DaoModule.provideArtiChatRoomDao(artiDb),
                DaoModule.provideTranslationDao(artiDb), DaoModule.provideArtiEmoticonDao(artiDb)),
            fixture.appApi, fixture.cache, FirestoreService(ErrorLogger(DiagnosticsLogServiceImpl(fixture.cache, fixture.appApi))),
        )
    }

    @Test
    fun sentMessagesAreStoredPostedAndRestoredOnAnotherDevice() = runBlocking {
        val sender = repository()
        // No emoticon is sent, so the emoticon repository is never called.
        val emoticons = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EmoticonRepository::class.java)) { _, m, _ -> error(m.name) } as EmoticonRepository
        val send = SendFanMessageUseCase(sender, emoticons)
        for (text in listOf("hello", "again")) {
            val result = send(SendArtiMessageParam(false, "room-1", "host-1", text, "c-$text", null))
            assertEquals(text, ((result as MessageSuccess2).message).content)
            // The pause keeps the two sends' timestamps apart, and the ordering checks below rely
            // on that.
            Thread.sleep(5)
        }
        // Empty text yields SendFailed, and the server list on the next line shows it was never
        // posted.
        assertEquals(SendFailed, send(SendArtiMessageParam(false, "room-1", "host-1", "", "c-empty", null)))
        // The server keeps the posted messages in send order under host-1, the value given as the
        // third parameter.
        assertEquals(listOf("hello", "again"), fixture.server.roomMessages["host-1"]!!.map { it["content"] })
        // With true, getMessagesByLimit returns the newest first; with false, as after the
        // restore, the oldest first.
        assertEquals(listOf("again", "hello"), sender.getMessagesByLimit("host-1", true, 10).map { (it as TextMessage3).content })

        val restored = repository()
        // Fills the new repository's empty databases from the server's messages for host-1.
        RestoreRecentMessagesUseCase(restored)(RestoreRecentMessagesParam("host-1"))
        assertEquals(listOf("hello", "again"), restored.getMessagesByLimit("host-1", false, 10).map { (it as TextMessage3).content })
    }
}

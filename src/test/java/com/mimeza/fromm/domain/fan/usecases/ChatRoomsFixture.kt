/*
 * Builds a ChatRoomImpl-backed fixture for server-backed use-case tests: a ChatRoomRepositoryImpl
 * over fresh in-memory fan and arti databases, the cache, API and fan session of a
 * FanServerFixture, and an arti preference source. The databases and data sources are public so
 * tests can seed or read tables directly or hand them to other repositories. errorLogger uses the
 * same cache and API. Because the FanServerFixture constructor runs the login, the API calls made
 * here carry that fan's tokens.
 */
package com.mimeza.fromm.domain.fan.usecases

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.errors.ErrorLogger
import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.ArtiAppDatabase
import com.mimeza.fromm.data.datasource.db.DaoModule
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.network.diagnostics.DiagnosticsLogServiceImpl
import com.mimeza.fromm.data.datasource.network.utils.ReaderApiCallManager
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import java.io.File
import java.nio.file.Files

/** The chat-room repository over in-memory databases, for the fan that [fx] logged in. */
class ChatRoomsFixture(fx: FanServerFixture) {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    val fanDb = Room.inMemoryDatabaseBuilder(context, FanAppDatabase::class.java).build()
    val artiDb = Room.inMemoryDatabaseBuilder(context, ArtiAppDatabase::class.java).build()
    /**
     * The data sources take their DAOs from DaoModule, the same providers the app module uses.
     */
    val fanDbSource = FanDbDataSource(fanDb, DaoModule.provideArtiThemeDao(fanDb), DaoModule.provideMessageDao(fanDb),
        DaoModule.provideFanChatRoomDao(fanDb), DaoModule.provideFanEmoticonDao(fanDb))
    val artiDbSource = ArtiDbDataSource(artiDb, DaoModule.provideArtiMessageDao(artiDb), DaoModule.provideArtiChatRoomDao(artiDb),
        DaoModule.provideTranslationDao(artiDb), DaoModule.provideArtiEmoticonDao(artiDb))
    /**
     * fx.session stands as the fan preference source, so room data is read against the logged-in
     * session.
     */
    val rooms = ChatRoomRepositoryImpl(fx.cache, fx.appApi, fanDbSource, artiDbSource, ReaderApiCallManager(), fx.session,
        ArtiPreferenceDataSource(context.getSharedPreferences("arti", Context.MODE_PRIVATE), context.getSharedPreferences("arti_enc", Context.MODE_PRIVATE),
            PreferenceDataStoreFactory.create { File(Files.createTempDirectory("arti").toFile(), "a.preferences_pb") }))
    /**
     * Built on the fixture's cache and API so diagnostics go to the same stub server.
     */
    val errorLogger = ErrorLogger(DiagnosticsLogServiceImpl(fx.cache, fx.appApi))
}

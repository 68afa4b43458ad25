/*
 * Builds, by hand, the dependencies the auth view model tests need, over one FanServerFixture. The
 * loggers are built eagerly. preload is built lazily, the first time it is read, from two
 * in-memory Room databases, the chat repositories and handler, MQTT push, and a region set to
 * CHINA. One graph shares a single fixture, so its server, session and tokens are the ones the
 * view models under test use. The caller owns the fixture and stops its server.
 */
package com.mimeza.fromm.feature.fan.auth

import analytics.AnalyticsTracker
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.EventLogger
import app.errors.ErrorLogger
import app.holder.SubscriptionInfo
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.ArtiAppDatabase
import com.mimeza.fromm.data.datasource.db.DaoModule
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.firebase.FirestoreService
import com.mimeza.fromm.data.datasource.mqtt.service.PushMqttServiceImpl
import com.mimeza.fromm.data.datasource.mqtt.transport.PahoMqttTransport
import com.mimeza.fromm.data.datasource.network.diagnostics.DiagnosticsLogServiceImpl
import com.mimeza.fromm.data.datasource.network.utils.ReaderApiCallManager
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.GlobalChatCoreRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.ChatRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.MqttPushRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.domain.chat.usecases.ConnectAndFetchChatUseCase
import com.mimeza.fromm.domain.chat.usecases.ConnectChatUseCase
import com.mimeza.fromm.domain.chat.usecases.GetChatRoomIdUseCase
import com.mimeza.fromm.domain.chat.usecases.GetFriendsAndChatRoomsUseCase
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase
import com.mimeza.fromm.fan.handler.AppContextHandler
import com.mimeza.fromm.fan.handler.ContextHolder
import com.mimeza.fromm.fan.handler.HandlerFactory
import com.mimeza.fromm.fan.handler.JPushHandler
import com.mimeza.fromm.fan.handler.MqttServiceController
import com.mimeza.fromm.fan.handler.NotificationHandler
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import java.io.File
import java.nio.file.Files
import push.FlarelaneService
import region.RegionConfigProvider

/** What the auth view models are built from, joined as the app's graph joins them, over [fx]'s API server. */
class AuthTestGraph(val fx: FanServerFixture = FanServerFixture()) {
    /**
     * The Robolectric application context, shared by every Android-facing piece below.
     */
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * AnalyticsTracker is built with null here and in the other tests as well.
     */
    val eventLogger = EventLogger(AnalyticsTracker(null))
    /**
     * Error reports go through the fixture's cache and app API.
     */
    val errorLogger = ErrorLogger(DiagnosticsLogServiceImpl(fx.cache, fx.appApi))

    /**
     * Being lazy, the databases and chat stack are built once per graph, and only by tests that
     * read preload.
     */
    val preload: PreLoadDataWhenAuthorizedUseCase by lazy {
        val fanDb = Room.inMemoryDatabaseBuilder(context, FanAppDatabase::class.java).build()
        val artiDb = Room.inMemoryDatabaseBuilder(context, ArtiAppDatabase::class.java).build()
        // The DAOs come from the same DaoModule providers the app uses, so each data source is
        // wired as it is in the app.
        val fanDbSource = FanDbDataSource(fanDb, DaoModule.provideArtiThemeDao(fanDb), DaoModule.provideMessageDao(fanDb),
            DaoModule.provideFanChatRoomDao(fanDb), DaoModule.provideFanEmoticonDao(fanDb))
        val artiDbSource = ArtiDbDataSource(artiDb, DaoModule.provideArtiMessageDao(artiDb), DaoModule.provideArtiChatRoomDao(artiDb),
            DaoModule.provideTranslationDao(artiDb), DaoModule.provideArtiEmoticonDao(artiDb))
        // The Arti preferences get a new temporary directory each time, so no two graphs share one
        // DataStore file.
        val rooms = ChatRoomRepositoryImpl(fx.cache, fx.appApi, fanDbSource, artiDbSource, ReaderApiCallManager(), fx.session,
            ArtiPreferenceDataSource(context.getSharedPreferences("arti", Context.MODE_PRIVATE), context.getSharedPreferences("arti_enc", Context.MODE_PRIVATE),
                PreferenceDataStoreFactory.create { File(Files.createTempDirectory("arti").toFile(), "a.preferences_pb") }))
        // A single FirestoreService is shared by the chat core and message repositories.
        val firestore = FirestoreService(errorLogger)
        val chat = GlobalChatCoreRepositoryImpl(fanDbSource, artiDbSource, fx.appApi, fx.cache, firestore)
        // The subscription info is given the same chat core and room repositories as the handler's
        // use cases.
        val chatHandler = ChatHandlerImpl(ConnectChatUseCase(rooms, chat), chat,
            ConnectAndFetchChatUseCase(chat, ChatMessageRepositoryImpl(fanDbSource, artiDbSource, fx.appApi, fx.cache, firestore), rooms),
            SubscriptionInfo().apply { chatCoreRepository = chat; chatRoomRepository = rooms },
            GetFriendsAndChatRoomsUseCase(rooms), GetChatRoomIdUseCase(rooms))
        // The same CHINA provider is passed to FlarelaneService and to the use case, so both see
        // one region.
        val region = RegionConfigProvider().apply { this.region = RegionType.CHINA }
        // The CommonRepositoryImpl here reports the same "fan-1.2.5" version as the other tests.
        PreLoadDataWhenAuthorizedUseCase(
            fx.auth, FanRepositoryImpl(fx.session, fx.cache, fx.appApi), ArtiRepositoryImpl(fx.session, fx.cache, fx.appApi),
            SubscriptionRepositoryImpl(fx.session, fx.cache, fx.appApi),
            MqttPushRepositoryImpl(PushMqttServiceImpl(PahoMqttTransport(context, "tcp://127.0.0.1:1", "PUSH")), fx.appApi, fx.session),
            ChatRepositoryImpl(fx.appApi), chatHandler, AnalyticsTracker(null), FlarelaneService(context, region),
            NotificationHandler(), HandlerFactory(), ContextHolder(context), AppContextHandler(context), MqttServiceController(context),
            region, CommonRepositoryImpl(fx.appApi, fx.session, fx.persistent, fx.cache, fx.tokenStorage, "fan-1.2.5"), JPushHandler(context),
        )
    }
}

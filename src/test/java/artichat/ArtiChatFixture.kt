package artichat

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.errors.ErrorLogger
import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.ArtiAppDatabase
import com.mimeza.fromm.data.datasource.db.DaoModule
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.db.entity.arti.ArtiMessageEntity
import com.mimeza.fromm.data.datasource.firebase.FirestoreService
import com.mimeza.fromm.data.datasource.network.diagnostics.DiagnosticsLogServiceImpl
import com.mimeza.fromm.data.datasource.network.utils.ReaderApiCallManager
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import stubs.server.ApiServer
import java.io.File
import java.nio.file.Files
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf

/** A logged-in fan with the app's chat repositories over fresh in-memory databases. */
class ArtiChatFixture {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    val fan = FanServerFixture()
    private val fanDb = Room.inMemoryDatabaseBuilder(context, FanAppDatabase::class.java).build()
    private val artiDb = Room.inMemoryDatabaseBuilder(context, ArtiAppDatabase::class.java).build()
    val fanDbSource = FanDbDataSource(fanDb, DaoModule.provideArtiThemeDao(fanDb), DaoModule.provideMessageDao(fanDb),
        DaoModule.provideFanChatRoomDao(fanDb), DaoModule.provideFanEmoticonDao(fanDb))
    private val artiDbSource = ArtiDbDataSource(artiDb, DaoModule.provideArtiMessageDao(artiDb), DaoModule.provideArtiChatRoomDao(artiDb),
        DaoModule.provideTranslationDao(artiDb), DaoModule.provideArtiEmoticonDao(artiDb))
    private val artiPrefs = ArtiPreferenceDataSource(
        context.getSharedPreferences("arti_t", Context.MODE_PRIVATE), context.getSharedPreferences("arti_t_enc", Context.MODE_PRIVATE),
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("arti").toFile(), "arti.preferences_pb") },
    )
    val rooms = ChatRoomRepositoryImpl(fan.cache, fan.appApi, fanDbSource, artiDbSource, ReaderApiCallManager(), fan.session, artiPrefs)
    val messages = ChatMessageRepositoryImpl(fanDbSource, artiDbSource, fan.appApi, fan.cache,
        FirestoreService(ErrorLogger(DiagnosticsLogServiceImpl(fan.cache, fan.appApi))))
}

/**
 * The items a list on screen shows once the first page of [pages] has loaded; the main looper runs
 * meanwhile, as pages a view model caches are shared from there.
 */
suspend fun <T : Any> firstPage(pages: Flow<PagingData<T>>): List<T> = coroutineScope {
    val presenter = object : PagingDataPresenter<T>(EmptyCoroutineContext) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
    }
    val job = launch { pages.collectLatest { presenter.collectFrom(it) } }
    withTimeout(10_000) {
        while (presenter.snapshot().items.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(20)
        }
    }
    job.cancel()
    presenter.snapshot().items
}

/** The artist "Star" of room1 as the server knows them; the app signs in as them through its own sign-in. */
fun signInArtist(server: ApiServer): AppComponent {
    server.addUser("star@example.com", "secret1")
    server.addArtistUser("star@example.com", "Star")
    server.addFanChatRoom("room1", "Star")
    val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    runBlocking { (component.authRepositoryProvider.get() as AuthRepository).login(AuthRepository.LoginType.PASSWORD, "star@example.com", "secret1", "") }
    return component
}

/** The artist's own text message in room1, stored as the room's message feed stores it on the artist's side. */
fun AppComponent.storeArtistMessage(id: String, text: String, at: Long = 1767225600000) = runBlocking {
    createArtiDbDataSource().saveMessages(listOf(ArtiMessageEntity(id, "room1", "star@example.com", "star", at, "text", text,
        null, null, null, 0, null, false, 1, 1, null, null)))
}

/**
 * Compose's AndroidUiDispatcher.Main is one per JVM, and Robolectric drops the main looper's queue
 * after each test: a dispatch still posted when a test ends leaves the dispatcher marked as
 * scheduled with nothing left to run it, so every later dispatch waits forever, and LazyPagingItems,
 * which presents its pages there, never shows them. This runs what it holds and clears the marks.
 */
fun runStrandedUiDispatches() {
    val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
    (dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher) as Runnable).run()
}

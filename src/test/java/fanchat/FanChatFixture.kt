package fanchat

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.errors.ErrorLogger
import com.mimeza.fromm.data.datasource.datastore.ArtiPreferenceDataSource
import com.mimeza.fromm.data.datasource.db.ArtiAppDatabase
import com.mimeza.fromm.data.datasource.db.DaoModule
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.source.ArtiDbDataSource
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.firebase.FirestoreService
import com.mimeza.fromm.data.datasource.network.diagnostics.DiagnosticsLogServiceImpl
import com.mimeza.fromm.data.datasource.network.utils.ReaderApiCallManager
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import com.mimeza.fromm.data.repositories.chat.ChatRoomRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import java.io.File
import java.nio.file.Files
import org.robolectric.Shadows.shadowOf

/** A logged-in fan with the app's chat repositories over in-memory databases and the API server replacement. */
class FanChatFixture {
    val fan = FanServerFixture()
    val server get() = fan.server
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dir = Files.createTempDirectory("fanchat").toFile()
    private val fanDb = Room.inMemoryDatabaseBuilder(context, FanAppDatabase::class.java).allowMainThreadQueries().build()
    private val artiDb = Room.inMemoryDatabaseBuilder(context, ArtiAppDatabase::class.java).build()
    val fanDbSource = FanDbDataSource(fanDb, DaoModule.provideArtiThemeDao(fanDb), DaoModule.provideMessageDao(fanDb),
        DaoModule.provideFanChatRoomDao(fanDb), DaoModule.provideFanEmoticonDao(fanDb))
    val artiDbSource = ArtiDbDataSource(artiDb, DaoModule.provideArtiMessageDao(artiDb), DaoModule.provideArtiChatRoomDao(artiDb),
        DaoModule.provideTranslationDao(artiDb), DaoModule.provideArtiEmoticonDao(artiDb))
    val rooms = ChatRoomRepositoryImpl(fan.cache, fan.appApi, fanDbSource, artiDbSource, ReaderApiCallManager(), fan.session,
        ArtiPreferenceDataSource(context.getSharedPreferences("fc_arti", 0), context.getSharedPreferences("fc_arti_enc", 0),
            PreferenceDataStoreFactory.create { File(dir, "arti.preferences_pb") }))
    val messages = ChatMessageRepositoryImpl(fanDbSource, artiDbSource, fan.appApi, fan.cache,
        FirestoreService(ErrorLogger(DiagnosticsLogServiceImpl(fan.cache, fan.appApi))))

    /** Runs the main looper (where view models launch their actions) until [done] holds. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}

/**
 * Waits up to 30 s for [done], running the main looper. Compose's test rule runs the composition's coroutines
 * undispatched, so one started or resumed inside a measure pass (Material's switch thumb starts its animation there)
 * can ask for a pass while one runs. A device runs them after the pass; here the rule hands the refusal to the next
 * wait (seen in CI at a fan room's first wait, in FanChatRoomPagesTest and FanChatRoomTest). The pass is asked for
 * again, so the wait goes on.
 */
fun ComposeTestRule.waitPastMeasureRefusals(done: () -> Boolean) = waitUntil(30_000) {
    shadowOf(Looper.getMainLooper()).idle()
    try {
        done()
    } catch (e: IllegalArgumentException) {
        if (e.message?.contains("called during measure layout") != true) throw e
        false
    }
}

/*
 * Runs the theme download and apply use cases against an in-memory Room database and a fixture
 * server that serves two themes. The test checks two outcomes: a theme whose splash image URL
 * can't be fetched gives Failure and leaves no row, while the other theme is saved with a splash
 * file name and can then be applied. The repository joins the fixture's session, cache and API to
 * a database data source. A reflective ChatService proxy records whether disconnect was called
 * while the theme was applied.
 */
package start2

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatService
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.repositories.fan.AppThemeRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.apptheme.AppThemeIconParam
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyArtiThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.DownloadArtiThemeParam
import com.mimeza.fromm.domain.fan.usecases.apptheme.DownloadArtiThemeResult
import com.mimeza.fromm.domain.fan.usecases.apptheme.DownloadArtiThemeUseCase
import com.mimeza.fromm.fan.handler.AppThemeHandlerImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A served theme whose image can't be fetched fails and saves nothing; one without images is saved, then applied. */
@RunWith(RobolectricTestRunner::class)
class AppThemeHandlerImplTest {
    /**
     * Both themes are registered when the test instance is built, so they are served before the
     * test first asks the repository for themes.
     */
    private val fixture = FanServerFixture().apply { server.addTheme("t1", "Spring"); server.addTheme("t2", "Broken") }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * allowMainThreadQueries lets the runBlocking body call the DAO on the test's own thread,
     * which Robolectric treats as the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FanAppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = AppThemeRepositoryImpl(
        fixture.session, FanDbDataSource(db, db.artiThemeDao(), db.messageDao(), db.chatRoomDao(), db.emoticonDao()), fixture.cache, fixture.appApi,
    )
    private var disconnected = false
    /**
     * The proxy returns null for every ChatService call and only notes a call to disconnect, so
     * the handler's other chat calls do nothing here.
     */
    private val chat = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatService::class.java)) { _, m, _ ->
        if (m.name == "disconnect") disconnected = true; null
    } as ChatService

    /**
     * Each test instance builds its own server fixture and database, so both are released after
     * every test.
     */
    @After
    fun stop() { fixture.server.stop(); db.close() }

    @Test
    fun downloadsAndAppliesServedTheme() = runBlocking {
        // The splashImage points at a path the server does not serve, so downloading t2 must fail
        // on the image fetch; it is set before the themes are read so the fetched t2 carries it.
        fixture.server.themes["t2"] = fixture.server.themes["t2"]!! + ("splashImage" to "${fixture.server.baseUrl()}no/such.png")
        val handler = AppThemeHandlerImpl(context, chat)
        // Sorting by id fixes the destructuring order: t1 sorts before t2, so spring is t1 and
        // broken is t2.
        val (spring, broken) = repository.getArtiThemes().sortedBy { it.id }
        val download = DownloadArtiThemeUseCase(handler, repository)

        assertEquals(DownloadArtiThemeResult.Failure, download(DownloadArtiThemeParam(broken)))
        assertNull(db.artiThemeDao().getCurrentTheme("t2"))
        assertEquals(DownloadArtiThemeResult.Success, download(DownloadArtiThemeParam(spring)))
        assertTrue(db.artiThemeDao().getCurrentTheme("t1")!!.splashImageFileName!!.endsWith("_splash"))

        // Applying t1 must both record it as the applied theme and make the handler disconnect
        // chat, which the proxy's flag shows.
        ApplyArtiThemeUseCase(handler, repository)(AppThemeIconParam("t1", spring.iconId))
        assertEquals("t1", repository.getAppliedArtiThemeId())
        assertTrue(disconnected)
    }
}

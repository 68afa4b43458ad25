/*
 * Builds ArtiThemeViewModel over repositories wired to the fixture server and an in-memory Room
 * database, plus a local AppThemeHandler object that records the launcher icon key. The first test
 * loads two themes, expects the one with minVersion 9.0 to be refused with VersionError, downloads
 * the other into the database, applies it, and checks that it is reported as applied after a
 * reload. The second test drives ArtThemeSelectAction with two indices. The server, database and
 * handler belong to each test instance, and @After stops the server and closes the database.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import analytics.AnalyticsTracker
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.errors.ErrorLogger
import com.mimeza.fromm.core.model.apptheme.SettingsArtiThemeItem.DownloadableType
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.datasource.network.diagnostics.DiagnosticsLogServiceImpl
import com.mimeza.fromm.data.repositories.fan.AppThemeRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyArtiThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.DownloadArtiThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.LoadArtiThemeSceneUseCase
import com.mimeza.fromm.domain.fan.usecases.user.BuildUrlWithUserInfoUseCase
import handler.AppThemeHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.AppliedArtiTheme
import theme.ArtiThemeInfo
import theme.ArtiThemeResult

/** The theme list comes from the server; a theme is downloaded into the database and applied, a too-new one is refused. */
@RunWith(RobolectricTestRunner::class)
class ArtiThemeViewModelTest {
    /**
     * Two themes are seeded, and t2 alone carries minVersion "9.0". The test expects that theme to
     * come back as VERSION_NOT_MATCHED.
     */
    private val fixture = FanServerFixture().apply { server.addTheme("t1", "Spring"); server.addTheme("t2", "Future", minVersion = "9.0") }
    /**
     * allowMainThreadQueries lets the test query the DAO directly from its own thread, as the
     * check on the stored splash file name does.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), FanAppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository = AppThemeRepositoryImpl(
        fixture.session, FanDbDataSource(db, db.artiThemeDao(), db.messageDao(), db.chatRoomDao(), db.emoticonDao()), fixture.cache, fixture.appApi,
    )
    /**
     * Written by applyLauncherIcon and polled by the first test to learn when the apply has
     * reached the handler.
     */
    private var icon = ""

    /** Image files and launcher aliases are the platform's; here the file names and the enabled icon are recorded. */
    private val handler = object : AppThemeHandler {
        override var themeInfo: AppliedArtiTheme? = null
        // Returns file names built from the theme id, so t1 gives "t1_icon" and "t1_splash". The
        // stored row can then be checked for "t1_splash".
        override suspend fun downloadArtiThemeImages(selectedArtiTheme: ArtiThemeInfo) =
            ArtiThemeResult("${selectedArtiTheme.id}_icon", "${selectedArtiTheme.id}_splash", "", "")
        override fun applyLauncherIcon(artiSigil: String?, iconKey: String) { icon = iconKey }
    }

    @After
    fun stop() { fixture.server.stop(); db.close() }

    /**
     * Each call builds a new view model over the same repositories, handler and database.
     */
    private fun viewModel() = ArtiThemeViewModel(
        LoadArtiThemeSceneUseCase(repository, ArtiRepositoryImpl(fixture.session, fixture.cache, fixture.appApi),
            SubscriptionRepositoryImpl(fixture.session, fixture.cache, fixture.appApi)),
        ApplyArtiThemeUseCase(handler, repository), DownloadArtiThemeUseCase(handler, repository), handler,
        BuildUrlWithUserInfoUseCase(FanRepositoryImpl(fixture.session, fixture.cache, fixture.appApi)), AnalyticsTracker(null),
        ErrorLogger(DiagnosticsLogServiceImpl(fixture.cache, fixture.appApi)),
    )

    @Test
    fun themesLoadDownloadAndApply() = runBlocking {
        val viewModel = viewModel()
        viewModel.action(ArtThemeOnCreate())
        // Waits until both themes are in state and loading has ended. sortedBy id makes the
        // destructuring give t1 then t2 whatever order the server used.
        val (spring, future) = withTimeout(10000) { viewModel.state.first { it.themes.size == 2 && !it.isLoading } }.themes.sortedBy { it.artiTheme.id }
        assertEquals(DownloadableType.VERSION_NOT_MATCHED, future.downloadableType)

        // The collector starts before the click so the refusal effect is not missed.
        val refused = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
        viewModel.action(OnClickDownloadTheme(future))
        // Downloading a too-new theme yields a VersionError that carries the same item.
        assertEquals(VersionError(future), withTimeout(10000) { refused.await() })

        viewModel.action(OnClickDownloadTheme(spring))
        // Waits until some theme reports ALREADY_DOWNLOADED, and only then reads the database row.
        withTimeout(10000) { viewModel.state.first { s -> s.themes.any { it.downloadableType == DownloadableType.ALREADY_DOWNLOADED } } }
        // The splash name the handler returned is the one saved for t1. The !! fails the test if
        // no row was written.
        assertEquals("t1_splash", db.artiThemeDao().getCurrentTheme("t1")!!.splashImageFileName)

        viewModel.action(OnClickConfirmApplyDialog(spring))
        // The icon key is a plain field and not a flow, so the test checks it every 50 ms until
        // the apply has set "icon_t1".
        withTimeout(10000) { while (icon != "icon_t1") delay(50) }
        // A second ArtThemeOnCreate reloads the scene, so currentAppliedTheme is read back from
        // storage rather than carried over from the apply.
        viewModel.action(ArtThemeOnCreate())
        assertEquals("t1", withTimeout(10000) { viewModel.state.first { it.currentAppliedTheme != null } }.currentAppliedTheme!!.artiTheme.id)
    }

    /** The screen's click handler: retry loads the list, close leaves. */
    @Test
    fun retryLoadsTheThemesAndCloseLeaves() = runBlocking {
        val viewModel = viewModel()
        // Index 2 is expected to load the list, since the test then waits for both themes.
        ArtThemeSelectAction(viewModel, 2).invoke()
        withTimeout(10000) { viewModel.state.first { it.themes.size == 2 } }
        // The collector starts before index 1 is invoked, and index 1 must emit ArtThemeBack.
        val left = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
        ArtThemeSelectAction(viewModel, 1).invoke()
        assertEquals(ArtThemeBack, withTimeout(10000) { left.await() })
    }
}

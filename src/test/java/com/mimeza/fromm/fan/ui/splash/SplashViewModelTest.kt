/*
 * Builds a SplashViewModel by hand over the FanServerFixture API stub and drives its launch and
 * update-dialog paths. Repositories run over the fixture and an in-memory Room database, and the
 * chat handler and error logger come from the app's own generated component. splash() builds a new
 * view model for each launch, but the fixture, the database and the repositories are shared within
 * a test, so state written by one launch is seen by the next. effectsOf runs one action and
 * collects a fixed number of the effects that follow it.
 */
package com.mimeza.fromm.fan.ui.splash

import analytics.AnalyticsTracker
import app.errors.ErrorLogger
import appcontext.AppContext
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.domain.fan.usecases.apptheme.ClearThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.common.ApplyAppContextUseCase
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.db.FanAppDatabase
import com.mimeza.fromm.data.datasource.db.source.FanDbDataSource
import com.mimeza.fromm.data.repositories.fan.AppThemeRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.apptheme.ApplyScreenModeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.GetAppThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.apptheme.InitAppThemeUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.AutoLoginUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.CheckEmailUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.SetupAppStartUseCase
import com.mimeza.fromm.domain.fan.usecases.common.CheckAvailabilityUseCase
import com.mimeza.fromm.domain.fan.usecases.common.GetSavedLanguageUseCase
import com.mimeza.fromm.domain.fan.usecases.common.UpdateSkippedVersionUseCase
import com.mimeza.fromm.fan.handler.SocialLoginHandler
import com.mimeza.fromm.fan.ui.splash.SplashEffect.GoToHome
import com.mimeza.fromm.fan.ui.splash.SplashEffect.NavigateToAuth
import com.mimeza.fromm.fan.ui.splash.SplashEffect.Ready
import handler.AppThemeHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import region.RegionConfigProvider
import system.DeviceInfoProvider
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.fan.home.ChatHandlerImpl
import theme.AppliedArtiTheme
import theme.ArtiThemeInfo
import theme.ArtiThemeResult
import update.AppUpdateManager

/** The splash against the API server replacement: config, force update, skipped version, auto-login. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    /**
     * A fresh fixture per test instance, whose server is stopped in stop().
     */
    private val fixture = FanServerFixture()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * allowMainThreadQueries lets Room run queries on the thread that calls runBlocking, which is
     * Robolectric's main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FanAppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The repository reports the app version "fan-1.2.5", which is what the server's version
     * settings in the tests below are compared against.
     */
    private val common = CommonRepositoryImpl(fixture.appApi, fixture.session, fixture.persistent, fixture.cache, fixture.tokenStorage, "fan-1.2.5")
    private val themes = AppThemeRepositoryImpl(
        fixture.session, FanDbDataSource(db, db.artiThemeDao(), db.messageDao(), db.chatRoomDao(), db.emoticonDao()), fixture.cache, fixture.appApi,
    )
    /**
     * Only themeInfo holds state. The other two members throw through error(), so any call to them
     * fails the test at once.
     */
    private val themeHandler = object : AppThemeHandler {
        override var themeInfo: AppliedArtiTheme? = null
        override suspend fun downloadArtiThemeImages(selectedArtiTheme: ArtiThemeInfo): ArtiThemeResult = error("not used")
        override fun applyLauncherIcon(artiSigil: String?, iconKey: String) = error("not used")
    }

    /**
     * The chat handler and error logger come from the application's real graph and are cast to the
     * concrete types that the constructor takes.
     */
    private val component = ApplicationProvider.getApplicationContext<FanApplication>().generatedComponent() as AppComponent

    private fun splash(): SplashViewModel {
        // Each view model gets its own RegionConfigProvider, while all other dependencies are the
        // ones shared by the test.
        val region = RegionConfigProvider()
        return SplashViewModel(
            AutoLoginUseCase(fixture.auth, SocialLoginHandler(fixture.session), region), CheckEmailUseCase(fixture.auth),
            SetupAppStartUseCase(fixture.auth, common, AnalyticsTracker(null), region),
            GetAppThemeUseCase(themes, AnalyticsTracker(null), themeHandler), CheckAvailabilityUseCase(common, region),
            InitAppThemeUseCase(), ApplyScreenModeUseCase(themeHandler, themes), GetSavedLanguageUseCase(themes),
            UpdateSkippedVersionUseCase(common), DeviceInfoProvider(), fixture.auth, AppUpdateManager(),
            component.chatHandlerProvider.get() as ChatHandlerImpl, ClearThemeUseCase(themeHandler, themes), ApplyAppContextUseCase(themes),
            component.errorLoggerProvider.get() as ErrorLogger,
        )
    }

    /** The first [count] effects the view model emits after [action]. */
    private fun SplashViewModel.effectsOf(action: SplashViewModelBase, count: Int) = runBlocking {
        // The local effects shadows the view model's property, which is why the next line reaches
        // the property through this@effectsOf. Collection runs on IO and stops after count items.
        val effects = async(Dispatchers.IO) { effects.take(count).toList() }
        // Waits until the collector has subscribed before acting, so that effects emitted right
        // after the action are not lost.
        this@effectsOf.effects.subscriptionCount.first { it > 0 }
        // action(action) calls the view model's action method with this helper's parameter.
        action(action)
        // A 10-second limit turns a missing effect into a failure instead of a hang.
        withTimeout(10_000) { effects.await() }
    }

    @After
    fun stop() {
        // Closes the database and stops the stub server after each test.
        db.close()
        fixture.server.stop()
    }

    @Test
    fun storedTokensGoHomeAndNoAccountGoesToAuth() {
        // The launch chain puts the stored font size into the app context before going home.
        runBlocking { themes.setFontSize(FontSize.SMALL) }
        // A stored session leads to Ready and then GoToHome.
        assertEquals(listOf(Ready, GoToHome), splash().effectsOf(OnLaunched("Splash"), 2))
        // The font size stored before launch has been copied into the global AppContext.
        assertEquals(FontSize.SMALL, AppContext.fontSize)
        // Clearing the fixture's auth removes the session, so the next launch goes to auth.
        runBlocking { fixture.auth.clear() }
        assertEquals(listOf(Ready, NavigateToAuth), splash().effectsOf(OnLaunched("Splash"), 2))
    }

    @Test
    fun serverConfigAskingForNewerVersionForcesUpdate() {
        // The server asks for at least 1.3.0, which is newer than the "fan-1.2.5" the repository
        // reports.
        fixture.server.config["fanForceUpdateVersion"] = mapOf("version" to "1.3.0")
        assertEquals(listOf(Ready, SplashEffect.ShowForceUpdateDialog), splash().effectsOf(OnLaunched("Splash"), 2))
    }

    @Test
    fun skippedVersionIsNotOfferedAgain() {
        // China optimization is turned on before the latest-version dialog is expected.
        runBlocking { fixture.persistent.setChinaOptimizationEnabled(true) }
        fixture.server.config["fan_latest_version_android"] = "1.3.0"
        assertEquals(listOf(Ready, SplashEffect.ShowLatestVersionUpdateDialog), splash().effectsOf(OnLaunched("Splash"), 2))
        // Cancelling the dialog emits a single GoToHome. The skipped version is written through
        // the shared repository, so the next view model sees it.
        assertEquals(listOf(GoToHome), splash().effectsOf(OnClickCancelChinaAppUpdateDialog("Splash"), 1))
        // The same server config no longer offers the dialog, because 1.3.0 is now the skipped
        // version.
        assertEquals(listOf(Ready, GoToHome), splash().effectsOf(OnLaunched("Splash"), 2))
    }
}

package settings

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import com.mimeza.fromm.R
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import com.mimeza.fromm.feature.fan.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.user.WithdrawalUseCase
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalLifecycleHandler
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import repositories.CommonRepository
import repository.AppThemeRepository

/** The settings' own pages, each from the settings page the app opens, against the API server replacement. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest : SettingsTestBase() {
    private fun openAt(row: Int) {
        signIn()
        controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        activity = controller.get()
        waitFor("fan@example.com")
        tap(text(row))
    }

    private lateinit var controller: ActivityController<SettingsActivity>
    private lateinit var activity: SettingsActivity

    /** The preview switch, once the page has drawn it in the given position. */
    private fun previewSwitch(on: Boolean) = waitForNode(isToggleable() and if (on) isOn() else isOff())

    @Test
    fun alarmPreviewIsStored() {
        // Previews are on until the fan turns them off.
        openAt(R.string.settings_alarm)
        waitFor(text(R.string.alarm_title))
        previewSwitch(on = true).performClick()
        previewSwitch(on = false)
        // Back on the main page the settings are read again, and the alarm page opens with them.
        activity.onBackPressedDispatcher.onBackPressed()
        tap(text(R.string.settings_alarm))
        waitFor(text(R.string.alarm_title))
        previewSwitch(on = false)
        // Settings opened anew read the stored value too, and the page opens with it.
        controller.pause().stop().destroy()
        openAt(R.string.settings_alarm)
        waitFor(text(R.string.alarm_title))
        previewSwitch(on = false)
    }

    @Test
    fun themesListAndScreenModeFollows() {
        server.addTheme("t1", "Spring")
        openAt(R.string.settings_display_options)
        tap(text(R.string.display_options_theme))
        waitFor("Spring")
        // The page's own back (its bar's first button) leaves it.
        waitForNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        // The chat font size page lists the three sizes.
        tap(text(R.string.display_options_font_size))
        tap(text(R.string.font_size_screen_font_size_large))
        // Display options reads the stored size when it opens: leave once the choice is stored.
        val themes = component.appThemeRepositoryProvider.get() as AppThemeRepository
        until("the large font size stored") { runBlocking { themes.getFontSize() } == FontSize.LARGE }
        // The page's own back leaves it; a back pressed while the page still settles is dropped: press again until
        // display options shows.
        for (attempt in 1..5) {
            waitForNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
            if (runCatching { until("display options", 5_000) { compose.onAllNodes(hasText(text(R.string.display_options_screen_mode))).fetchSemanticsNodes().isNotEmpty() } }.isSuccess) break
        }
        // The display options page shows the chosen size beside its row.
        waitFor(text(R.string.display_options_screen_mode))
        waitFor(text(R.string.display_options_font_large))
        tap(text(R.string.display_options_screen_mode))
        // Dark recreates the activity, asked from the view model's worker thread. No node is fetched until the new one
        // is up: compose's wait for a frame of the old window, gone meanwhile, would never end.
        tap("dark")
        until("the activity recreated in dark mode") { controller.get() !== activity }
        waitFor("✓ dark")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun myEmoticonPacks() {
        server.addEmoticonPack("fan@example.com", "p1", "Hearts", "purchase_common")
        server.addEmoticonPack("fan@example.com", "p2", "Stars", "free")
        openAt(R.string.settings_my_emoticon)
        // The page's bar carries its title.
        waitFor(text(R.string.my_emoticon_title))
        // A bought pack's row turns its auto renewal on, and says so.
        tap("Hearts")
        waitFor(text(R.string.emoticon_auto_renewal_activated))
        assertEquals(true, server.emoticonPacks["fan@example.com"]!!["p1"]!!["isAutoRenewal"])
        // A free pack can't renew: the fan is told it failed.
        tap("Stars")
        waitFor(text(R.string.error_title_common))
    }

    @Test
    fun chinaOptimisationIsStoredAndStartsOver() {
        // The test device's region is China, where the optimisation starts on.
        openAt(R.string.greater_china_optimization)
        waitFor(text(R.string.global_setting_china_optimization))
        waitForNode(isToggleable() and isOn()).performClick()
        tap(text(R.string.understood))
        assertEquals(SplashActivity::class.java.name, nextStarted().component?.className)
        assertFalse(runBlocking { (component.commonRepositoryProvider.get() as CommonRepository).isChinaOptimizationEnabled() })
    }

    @Test
    fun versionAndTerms() {
        // A newer version in the loaded config: the first commit's version row says an update is there.
        server.config["fan_latest_version_android"] = "1.3.0"
        try {
            signIn()
            runBlocking { (component.commonRepositoryProvider.get() as CommonRepository).getConfig() }
        } finally {
            server.config["fan_latest_version_android"] = "1.2.5"
        }
        openSettings()
        waitFor(text(R.string.settings_version_update_available))
        tap(text(R.string.settings_version_title))
        // The latest-version row asks the store for the update.
        val latest = text(R.string.settings_latest_version, "")
        waitFor(latest, substring = true)
        compose.onAllNodes(hasText(latest, substring = true))[0].performClick()
        assertEquals(Intent.ACTION_VIEW, nextStarted().action)
        tap(text(R.string.settings_service_terms))
        tap(text(R.string.settings_terms_of_use))
        val web = nextStarted()
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertTrue(web.dataString!!.endsWith("/terms/service"))
    }

    @Test
    fun deleteAccountStartsOverSignedOut() {
        openAt(R.string.settings_delete_account)
        tap(text(R.string.settings_main_dialog_delete_account_retry_confirm))
        tap(text(R.string.settings_delete_account_agree))
        // The delete button shows once the agreement is ticked.
        waitFor("✓ " + text(R.string.settings_delete_account_agree))
        tap(text(R.string.settings_delete_account))
        tap(text(R.string.withdrawal_popup_confirm_yes))
        tap(text(R.string.common_success_confirm))
        assertEquals(SplashActivity::class.java.name, nextStarted().component?.className)
        assertNull(auth.loadLocalAuth())
        // The account is gone from the server too.
        assertTrue(runCatching { runBlocking { auth.login(LoginType.PASSWORD, "fan@example.com", "secret1", "") } }.isFailure)
        // Back on the server for the class's other tests, which sign in with it in whatever order they run.
        server.addUser("fan@example.com", "secret1")
    }

    /** A deletion whose request fails is told by the page's error dialog. */
    @Test
    fun aFailedDeleteShowsTheErrorDialog() {
        // Nothing listens on this port: the deletion's request fails.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        val api = retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:$closed/")
            .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create()).build().create(AppApiService::class.java)
        val session = component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource
        val viewModel = WithdrawalViewModel(WithdrawalUseCase(FanRepositoryImpl(session, ApiCacheDataSource(), api), auth))
        val shown = java.util.concurrent.CopyOnWriteArrayList<Any>()
        val scope = MainScope()
        // The page's own effect handler, as the withdrawal page starts it.
        WithdrawalLifecycleHandler(viewModel, {}, { shown += it })(scope)
        viewModel.onConfirmWithdrawal()
        until("the error dialog's content shown") { shown.isNotEmpty() }
        scope.cancel()
        assertTrue(shown.single() is DialogUnknownErrorContent)
    }
}

package home

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.fan.home.FanHomeActivity
import com.mimeza.fromm.feature.fan.home.PhoneActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import com.mimeza.fromm.R
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/**
 * Home's launch popups, through the first commit's HomeLifecycleEffect and navigation
 * handler (NavEffectHandler kind 9). In Japan the battery guide shows first, its OK opens the
 * system's exemption and it is stored as shown once closed; the next launch shows the first commit's
 * first launch dialog as the phone-number ad, whose confirm opens PhoneActivity and stores the ad's
 * expiry. A fan with a number sees the second as the marketing ad, whose confirm records the consent.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchPopupTest {
    companion object {
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let { }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("api.baseUrl")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Waits for the popup showing [text] (what it is about) and presses its [confirm] button. */
    private fun confirmPopup(text: Int, confirm: Int = R.string.button_ok) {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(app.getString(text))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(confirm)).performClick()
    }

    @Test
    fun batteryGuideThenPhoneAdOpensPhoneActivity() {
        val fx = FanServerFixture(server = server)
        server.config["show_marketing_banner"] = true
        server.profileOf(fx.user)["countryCode"] = "JP"
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        val component = app.generatedComponent() as AppComponent
        (component.tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        val session = component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource

        // The guide's OK asks the system to exempt the app from battery optimisation.
        ActivityScenario.launch(FanHomeActivity::class.java).use { confirmPopup(R.string.home_battery_guide_title) }
        compose.waitUntil(10_000) { runBlocking { session.getBatteryGuideShown() } }
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.action == "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS" })

        ActivityScenario.launch(FanHomeActivity::class.java).use {
            confirmPopup(R.string.feature_intro_body_first, R.string.feature_intro_confirm_first)
            compose.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == PhoneActivity::class.java.name }
            }
        }
        assertTrue(runBlocking { session.getMarketingAdExpiryTime() } > System.currentTimeMillis())
    }

    @Test
    fun marketingAdOkRecordsTheConsent() {
        val fx = FanServerFixture(user = "fan2@example.com", server = server)
        server.config["show_marketing_banner"] = true
        server.profileOf(fx.user).apply { put("countryCode", "JP"); put("phone", "01012345678"); put("phoneCountryCode", "KR") }
        val component = ApplicationProvider.getApplicationContext<FanApplication>().generatedComponent() as AppComponent
        (component.tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        runBlocking { (component.sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource).setBatteryGuideShown(true) }

        // A fan with a phone number who has not agreed sees the marketing ad; its OK agrees.
        ActivityScenario.launch(FanHomeActivity::class.java).use {
            confirmPopup(R.string.feature_intro_body_second, R.string.feature_intro_confirm_second)
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); server.marketing[fx.user]?.get("isMarketingAgree") == true }
        }
        // The profile now says so, which keeps the ad away.
        assertTrue(runBlocking { FanRepositoryImpl(fx.session, fx.cache, fx.appApi).getFanProfile(true) }.isMarketingAgree)
    }
}


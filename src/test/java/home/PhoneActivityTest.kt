/*
 * Launches PhoneActivity for a result under Robolectric, with a class-wide stub server and a
 * fixture fan signed in through the app's token storage. The test picks a country from the picker,
 * types a number too short to enable the confirm node and then a valid one. It then waits until
 * the server has stored the number and the activity is finishing, and reads the result extras.
 */
package home

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.fan.home.PhoneActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** PhoneActivity (opened by home's phone-number popup) refuses a too-short number and saves a valid one. */
@RunWith(RobolectricTestRunner::class)
class PhoneActivityTest {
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

    @Test
    fun shortNumberIsRefusedValidOneIsSaved() {
        val fx = FanServerFixture(server = server)
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        // launchActivityForResult lets scenario.result be read below. The next node is looked up
        // by a resource id, and the interaction is resolved again on every assertion, so it tracks
        // the button as its state changes.
        ActivityScenario.launchActivityForResult(PhoneActivity::class.java).use { scenario ->
            val next = compose.onNodeWithText(app.getString(2131952949))
            // The country picker lists the server's countries; picking one closes it.
            compose.onNodeWithText("+82").performClick()
            // The picker's entries come from the server, so the test waits up to 30 seconds for
            // one of them to appear.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("Japan (+81)")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("South Korea (+82)").performClick()
            // Four digits must leave next disabled; waitForIdle lets validation settle before the
            // check.
            compose.onNode(hasSetTextAction()).performTextReplacement("0101")
            compose.waitForIdle()
            next.assertIsNotEnabled()
            compose.onNode(hasSetTextAction()).performTextReplacement("01012345678")
            // assertIsEnabled throws until the button turns on, so runCatching turns it into a
            // condition that can be polled.
            compose.waitUntil(10_000) { runCatching { next.assertIsEnabled() }.isSuccess }
            next.performClick()
            // Waits for both the server's stored record and the activity finishing, so the result
            // below is the final one.
            compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.marketing[fx.user] != null && finishing(scenario) }
            // One more idle runs the main-thread work still pending before scenario.result is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            assertEquals(true, scenario.result.resultData.getBooleanExtra("marketing_agree", false))
            assertEquals("01012345678", server.marketing[fx.user]!!["phoneNumber"])
        }
    }

    /**
     * onActivity throws once the activity is gone, and getOrDefault(true) counts that as finished.
     */
    private fun finishing(scenario: ActivityScenario<PhoneActivity>): Boolean =
        runCatching { var done = false; scenario.onActivity { done = it.isFinishing }; done }.getOrDefault(true)
}

package commerce

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker
import app.ui5.TicketLauncher
import com.mimeza.fromm.R
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.subscription.GetPurchasableTicketUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.GetPurchaseTicketUseCase
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.fan.handler.NotificationHandler
import com.mimeza.fromm.feature.ticket.TicketActivity
import com.mimeza.fromm.feature.ticket.screen.main.OnReload
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.billing.PlayBilling
import stubs.server.ApiServer

/** The ticket list shows only the server's tickets the store sells; an unpaid fan has none in use. */
@RunWith(RobolectricTestRunner::class)
class TicketMainViewModelTest {
    companion object {
        private val server = ApiServer(0).start().apply {
            addSubscription("t1", "ticket.one", "One", 1)
            addSubscription("t5", "ticket.five", "Five", 5)
        }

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

    private val fixture = FanServerFixture(server = server)

    // The composition runs on a standard test dispatcher: with the default unconfined one, a state
    // change from a network thread could recompose on that thread (its dialogs then fail there).
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @After
    fun stop() {
        PlayBilling.connected = false
        PlayBilling.products.clear()
        PlayBilling.purchases.clear()
        PlayBilling.acknowledged.clear()
    }

    private val five = PlayBilling.ProductDetails("¥1,200", 1_200_000_000L, "JPY")

    /** Each ticket listed carries the price of the store's product details. */
    @Test
    fun onlyTicketsTheStoreSellsAreListed() = runBlocking {
        PlayBilling.products["ticket.five"] = five
        val repository = SubscriptionRepositoryImpl(fixture.session, fixture.cache, fixture.appApi)
        val viewModel = TicketMainViewModel(GetPurchaseTicketUseCase(repository),
            GetPurchasableTicketUseCase(repository, NotificationHandler()), AnalyticsTracker(null))
        viewModel.action(OnReload)
        val state = withTimeout(10000) { viewModel.state.first { it.tickets.isNotEmpty() && !it.isLoading } }
        assertEquals(listOf("t5"), state.tickets.map { it.id })
        assertEquals(listOf(Triple("JPY", "¥1,200", 1200f)), state.tickets.map { Triple(it.currency, it.currencyPrice, it.numericPrice) })
        assertEquals(null, state.usingTicket)
    }

    private fun shows(text: String) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) {
        shows(text)
        compose.onNodeWithText(text).performClick()
    }

    // The paid-service terms, agreed under the ticket before the buy button is tried, as a fan reads the terms first.
    private fun agree() {
        val agreement = ApplicationProvider.getApplicationContext<FanApplication>().getString(R.string.agreement_confirm_text)
        click(agreement)
        click(ApplicationProvider.getApplicationContext<FanApplication>().getString(R.string.ok_button))
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(agreement)).fetchSemanticsNodes().isEmpty() }
    }

    /** From the ticket list to the detail's buy button: the unpaid store fails it; only a paid store answer registers the ticket. */
    @Test
    fun detailBuysOnlyWithThePaidStoresAnswer() {
        val fx = FanServerFixture("buyer@example.com", server)
        PlayBilling.products["ticket.five"] = five
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken(), 3600, fx.user)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TicketLauncher().openTicket(host)
        Robolectric.buildActivity(TicketActivity::class.java, shadowOf(host).nextStartedActivity).setup()

        click("Five")
        agree()
        click(app.getString(R.string.ticket_buy_button))
        shows(app.getString(R.string.ticket_error))
        assertNull(fx.server.usingTickets[fx.user])
        click(app.getString(R.string.button_confirm_common))

        PlayBilling.connected = true
        click(app.getString(R.string.ticket_buy_button))
        shows(app.getString(R.string.purchase_complete_title))
        assertEquals("buyer@example.com-t5", fx.server.usingTickets[fx.user]!!["id"])
        assertEquals(PlayBilling.purchases.map { it.purchaseToken }.toSet(), PlayBilling.acknowledged)
    }

    /** A ticket in use changes through the store purchase it was bought with: up at once, down after the change dialog (renewing as the lower one). */
    @Test
    fun aTicketInUseChangesThroughItsStorePurchase() {
        val fx = FanServerFixture("changer@example.com", server)
        PlayBilling.connected = true
        PlayBilling.products += mapOf("ticket.one" to PlayBilling.ProductDetails("¥400", 400_000_000L, "JPY"), "ticket.five" to five)
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken(), 3600, fx.user)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A first purchase is bought with the Buy button, a change of the ticket in use with Change.
        fun openTicket(title: String, button: Int) {
            TicketLauncher().openTicket(host)
            val page = Robolectric.buildActivity(TicketActivity::class.java, shadowOf(host).nextStartedActivity).setup()
            click(title)
            shows(app.getString(button))
            if (compose.onAllNodes(hasText(app.getString(R.string.agreement_confirm_text))).fetchSemanticsNodes().isNotEmpty()) agree()
            click(app.getString(button))
            pages.add(page)
        }
        openTicket("One", R.string.ticket_buy_button)
        shows(app.getString(R.string.purchase_complete_title))
        pages.removeAt(0).destroy()
        // Five is an upgrade: bought at once, since the store holds the purchase the ticket in use came from.
        openTicket("Five", R.string.ticket_change_button)
        shows(app.getString(R.string.purchase_complete_title))
        assertEquals("changer@example.com-t5", fx.server.usingTickets[fx.user]!!["id"])
        pages.removeAt(0).destroy()
        // One is now a downgrade, asked first; its confirm button says what it does.
        openTicket("One", R.string.ticket_change_button)
        shows(app.getString(R.string.ticket_change_button))
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(app.getString(R.string.ticket_change_button))).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasText(app.getString(R.string.ticket_change_button))).onLast().performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); PlayBilling.purchases.size == 3 }
        shows(app.getString(R.string.purchase_complete_title))
        // Five stays in use until it ends, renewing as One.
        assertEquals("changer@example.com-t5", fx.server.usingTickets[fx.user]!!["id"])
        assertEquals("t1", fx.server.usingTickets[fx.user]!!["nextSubscriptionId"])
        assertEquals(PlayBilling.purchases.map { it.purchaseToken }.toSet(), PlayBilling.acknowledged)
    }

    private val pages = mutableListOf<org.robolectric.android.controller.ActivityController<TicketActivity>>()
}

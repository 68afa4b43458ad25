package commerce

import analytics.AnalyticsTracker
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.subscription.GetPurchasableTicketUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.GetPurchaseTicketUseCase
import com.mimeza.fromm.fan.handler.NotificationHandler
import com.mimeza.fromm.feature.ticket.screen.main.OnReload
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.billing.PlayBilling

/** The ticket list shows only the server's tickets the store sells; an unpaid fan has none in use. */
@RunWith(RobolectricTestRunner::class)
class TicketMainViewModelTest {
    private val fixture = FanServerFixture().apply {
        server.addSubscription("t1", "ticket.one", "One", 1)
        server.addSubscription("t5", "ticket.five", "Five", 5)
    }

    @After
    fun stop() {
        fixture.server.stop()
        PlayBilling.products.clear()
    }

    @Test
    fun onlyTicketsTheStoreSellsAreListed() = runBlocking {
        PlayBilling.products.add("ticket.five")
        val repository = SubscriptionRepositoryImpl(fixture.session, fixture.cache, fixture.appApi)
        val viewModel = TicketMainViewModel(GetPurchaseTicketUseCase(repository),
            GetPurchasableTicketUseCase(repository, NotificationHandler()), AnalyticsTracker(null))
        viewModel.action(OnReload)
        val state = withTimeout(10000) { viewModel.state.first { it.tickets.isNotEmpty() && !it.isLoading } }
        assertEquals(listOf("t5"), state.tickets.map { it.id })
        assertEquals(null, state.usingTicket)
    }
}

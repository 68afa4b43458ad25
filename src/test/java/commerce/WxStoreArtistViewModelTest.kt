/*
 * Checks the WX store's artist view model against a fixture server: OnLaunch loads the server's
 * merch artists into state, and OnClickArti on one of them emits a ToPlanList effect. An IO
 * coroutine collects the effects. The test waits until that collector is subscribed before sending
 * any action. waitFor idles the main looper between checks until each expected result shows.
 */
package commerce

import android.os.Looper
import app.model2.MerchArti
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.subscription.LoadMerchArtisUseCase
import com.mimeza.fromm.feature.wxstore.screen.artist.OnClickArti
import com.mimeza.fromm.feature.wxstore.screen.artist.OnLaunch
import com.mimeza.fromm.feature.wxstore.screen.artist.ToPlanList
import com.mimeza.fromm.feature.wxstore.screen.artist.WxStoreArtistViewModel
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The WX store lists the server's merch artists; a tapped one opens its plan list. */
@RunWith(RobolectricTestRunner::class)
class WxStoreArtistViewModelTest {
    /**
     * Two artists are seeded, a1 with a null picture and a2 with one; the assertion below expects
     * the null to come back as an empty string.
     */
    private val fixture = FanServerFixture().apply { server.addMerchArti("a1", "Bora", null); server.addMerchArti("a2", "Ari", "p.png") }

    @After
    fun stop() = fixture.server.stop()

    // The view model runs its actions on the main looper.
    private fun waitFor(cond: () -> Boolean) {
        // Up to 1000 rounds of idle, check and a 10 ms sleep, so about ten seconds of sleeping
        // before it gives up. The condition is checked after each idle, so a condition already
        // true still costs one idle.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun artistsLoadAndATapOpensThePlanList() {
        val repository = SubscriptionRepositoryImpl(fixture.session, fixture.cache, fixture.appApi)
        val viewModel = WxStoreArtistViewModel(LoadMerchArtisUseCase(repository))
        val effects = CopyOnWriteArrayList<Any>()
        CoroutineScope(Dispatchers.IO).launch { viewModel.effects.collect { effects.add(it) } }
        // Actions are sent only after the collector subscribes, so an effect emitted earlier can't
        // be missed by the list.
        waitFor { viewModel.effects.subscriptionCount.value == 1 }

        viewModel.action(OnLaunch)
        waitFor { !viewModel.state.value.isLoading }
        val artis = viewModel.state.value.artis
        assertEquals(listOf(MerchArti("a1", "Bora", ""), MerchArti("a2", "Ari", "p.png")), artis)

        // The cast narrows the element type; tapping the second artist should yield ToPlanList
        // with its id and name, a2 and Ari.
        viewModel.action(OnClickArti(artis[1] as MerchArti))
        waitFor { effects.isNotEmpty() }
        assertEquals(listOf(ToPlanList("a2", "Ari")), effects)
    }
}

/*
 * Seeds a star and a best-friend link on the stub server, then drives BestFriendInfoViewModel. The
 * view model uses three use cases that all share one ArtiRepositoryImpl. The state flow shows the
 * load and the renewal, and the server's record confirms the renewal. Each effect is collected
 * before the action that should emit it.
 */
package profiles

import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.arti.ActivateAutoRenewalUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.CheckAutoRenewalUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.LoadBestFriendUseCase
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.*
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The best friend info screen loads the friend, asks to renew and turns renewal on; a back then reports no update (the renewal's reducer clears autoRenewalUpdated). */
@RunWith(RobolectricTestRunner::class)
class BestFriendInfoViewModelTest {
    private val fx = FanServerFixture()

    @After
    fun stop() = fx.server.stop()

    @Test
    fun renewalIsConfirmedActivatedAndReportedOnBack() = runBlocking {
        fx.server.addStar("s1", "Aria")
        // The link is made for the fixture's own user, the one the session is signed in as.
        fx.server.addBestFriend(fx.user, "s1")
        val repo = ArtiRepositoryImpl(fx.session, fx.cache, fx.appApi)
        val vm = BestFriendInfoViewModel(LoadBestFriendUseCase(repo), ActivateAutoRenewalUseCase(repo), CheckAutoRenewalUseCase(repo))
        vm.handleAction(OnLaunched("s1"))
        // Waits for the state whose friend id matches, then checks the name loaded with it.
        assertEquals("Aria", withTimeout(30000) { vm.state.first { it.friend.arti.id == "s1" } }.friend.arti.name)

        var effect = async(start = CoroutineStart.UNDISPATCHED) { vm.effects.first() }
        vm.handleAction(Refresh)
        // Refresh does not reload here; it emits the renewal confirmation effect.
        assertEquals(RenewalConfirm, withTimeout(30000) { effect.await() })

        vm.handleAction(ActivateRenewal)
        // Waiting for loading to end as well as the flag ensures the request has finished before
        // the server is checked.
        withTimeout(30000) { vm.state.first { it.friend.isAutoRenewal && !it.showLoading } }
        // The server's own record must show renewal on; each !! fails if the user or the star is
        // missing.
        assertEquals(true, fx.server.bestFriends[fx.user]!!["s1"]!!["isAutoRenewal"])

        effect = async(start = CoroutineStart.UNDISPATCHED) { vm.effects.first() }
        vm.handleAction(Back)
        // After the renewal, Back reports false.
        assertEquals(ToBack(false), withTimeout(30000) { effect.await() })
    }
}

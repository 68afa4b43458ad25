/*
 * Seeds one star as a normal friend on the stub server and builds FriendDetailViewModel. Its use
 * case combines the arti and subscription repositories. The state flow must list that friend, and
 * a profile click must emit a navigation effect.
 */
package profiles

import analytics.AnalyticsTracker
import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.subscription.GetFriendAndPurchaseTicketUseCase
import com.mimeza.fromm.feature.frienddetail.screen.main.*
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

/** The friend detail screen lists the fan's friends from the server and opens a clicked friend's profile. */
@RunWith(RobolectricTestRunner::class)
class FriendDetailViewModelTest {
    private val fx = FanServerFixture()

    @After
    fun stop() = fx.server.stop()

    @Test
    fun friendsAreLoadedAndAClickOpensTheProfile() = runBlocking {
        fx.server.addStar("s1", "Aria")
        // A normal friend, not a best friend, is what this list is expected to show.
        fx.server.addNormalFriend(fx.user, "s1")
        val vm = FriendDetailViewModel(
            GetFriendAndPurchaseTicketUseCase(ArtiRepositoryImpl(fx.session, fx.cache, fx.appApi), SubscriptionRepositoryImpl(fx.session, fx.cache, fx.appApi)),
            AnalyticsTracker(null),
        )
        vm.action(OnLaunch)
        // The exact list means the friend appears once, with the name seeded on the server.
        assertEquals(listOf("Aria"), withTimeout(30000) { vm.state.first { it.friends.isNotEmpty() } }.friends.map { it.arti.name })

        // Collection starts before the click, so the ToProfile effect is not lost.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { vm.effects.first() }
        vm.action(OnClickProfile("s1"))
        assertEquals(ToProfile("s1"), withTimeout(30000) { effect.await() })
    }
}

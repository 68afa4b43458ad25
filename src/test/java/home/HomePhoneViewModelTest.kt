/*
 * Checks the phone-number step of home at two levels. The first test drives HomePhoneViewModel
 * with actions and reads what the fixture's server stored. The second calls FanRepositoryImpl
 * directly to see how the profile's phone number survives marketing updates.
 */
package home

import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.auth.UpdateMarketingInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.common.LoadPhoneCountriesUseCase
import com.mimeza.fromm.feature.fan.home.screen.phone.HomePhoneViewModel
import com.mimeza.fromm.feature.fan.home.screen.phone.OnPhoneChanged
import com.mimeza.fromm.feature.fan.home.screen.phone.PhoneLaunchAction
import com.mimeza.fromm.feature.fan.home.screen.phone.ToHome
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

/** Registering a phone number from home stores it with the consent on the server. */
@RunWith(RobolectricTestRunner::class)
class HomePhoneViewModelTest {
    private val f = FanServerFixture()

    @After
    fun stop() = f.server.stop()

    @Test
    fun aTypedNumberIsSavedWithConsent() = runBlocking {
        val common = CommonRepositoryImpl(f.appApi, f.session, f.persistent, f.cache, f.tokenStorage, "1.2.5")
        val vm = HomePhoneViewModel(LoadPhoneCountriesUseCase(common), UpdateMarketingInfoUseCase(FanRepositoryImpl(f.session, f.cache, f.appApi)))
        // An 11-digit number; both 11s equal its length.
        vm.action(OnPhoneChanged("01012345678", 11, 11))
        // Waits until the state marks the number valid, so the consent click below is not sent
        // ahead of validation.
        withTimeout(5000) { vm.state.first { it.isPhoneValid() } }
        // UNDISPATCHED subscribes to effects at once, before the click, so the effect the click
        // produces cannot be emitted before anyone is collecting.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { vm.effects.first() }
        vm.action(PhoneLaunchAction.ClickMarketingAgree)
        assertEquals(ToHome(true), withTimeout(10000) { effect.await() })
        // The server keys stored marketing data by user; the !! fails the test if nothing was
        // stored.
        val stored = f.server.marketing[f.user]!!
        assertEquals(true, stored["isMarketingAgree"])
        assertEquals("01012345678", stored["phoneNumber"])
    }

    /** The cached profile shows a newly registered number; a later consent alone keeps it. */
    @Test
    fun theCachedProfileKeepsTheRegisteredNumber() = runBlocking {
        val fan = FanRepositoryImpl(f.session, f.cache, f.appApi)
        // Called before any update, so the reads with false below see what the updates left in the
        // profile.
        fan.getFanProfile(true)
        fan.updateMarketingInfo(true, "KR", "+82", "01012345678")
        assertEquals("01012345678", fan.getFanProfile(false).phoneNumber)
        // Null country, code and number on a second consent must not clear the number stored by
        // the first.
        fan.updateMarketingInfo(true, null, null, null)
        assertEquals("01012345678", fan.getFanProfile(false).phoneNumber)
    }
}

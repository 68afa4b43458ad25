/*
 * Drives EditPhoneViewModel only through its actions and waits on its state flow for each expected
 * result. The country list comes through LoadPhoneCountriesUseCase from the fixture's stub server.
 * The final results are read from the effects flow.
 */
package profile

import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.common.LoadPhoneCountriesUseCase
import com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.*
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing my phone: typed digits are formatted, the country comes from the server's list; submit hands back the edit, cancel the original. */
@RunWith(RobolectricTestRunner::class)
class EditPhoneViewModelTest {
    @Test
    fun submitReturnsTheEditAndCancelTheOriginal() = runBlocking {
        val fx = FanServerFixture()
        val common = CommonRepositoryImpl(fx.appApi, fx.session, fx.persistent, fx.cache, fx.tokenStorage, "fan-1.2.5")
        val vm = EditPhoneViewModel(LoadPhoneCountriesUseCase(common))
        // The launch values are the original phone, its country code and its dial code; Cancel
        // hands back these values.
        vm.action(OnLaunch("01012345678", "KR", "+82"))
        // The stored digits "01012345678" are shown as "010-1234-5678".
        withTimeout(30000) { vm.state.first { it.formattedEditPhone == "010-1234-5678" } }
        // The two 12s are the selection start and end, a cursor after the last of the 12
        // characters; the edited phone keeps only digits, so "010-9876-543" becomes "0109876543".
        vm.action(OnPhoneChanged("010-9876-543", 12, 12))
        withTimeout(30000) { vm.state.first { it.editedPhone == "0109876543" } }
        // The picker lists the server's countries.
        vm.action(EditPhoneLaunchIntent.OpenCountrySelection)
        // The list fills only after the picker is opened and the load finishes, so the test waits
        // for a non-empty list.
        val countries = withTimeout(30000) { vm.state.first { it.selectPhoneCountry.countries.isNotEmpty() } }.selectPhoneCountry.countries
        val japan = countries.first { it.phoneCountryCode == "JP" }
        // The name, code and dial code are taken from the server's entry, so "+81" in the submit
        // result comes from that list.
        vm.action(OnSelectCountry(japan.name, japan.phoneCountryCode, japan.phoneCountryCodeNumber))
        withTimeout(30000) { vm.state.first { it.editedPhoneCountryCode == "JP" } }

        // UNDISPATCHED starts collecting right away, before the action runs, so an effect emitted
        // at once is not missed.
        var effect = async(start = CoroutineStart.UNDISPATCHED) { vm.effects.first() }
        vm.action(EditPhoneLaunchIntent.Submit)
        assertEquals(ToBack("0109876543", "JP", "+81"), withTimeout(30000) { effect.await() })
        effect = async(start = CoroutineStart.UNDISPATCHED) { vm.effects.first() }
        vm.action(EditPhoneLaunchIntent.Cancel)
        // Cancel ignores the edits and returns the launch values.
        assertEquals(ToBack("01012345678", "KR", "+82"), withTimeout(30000) { effect.await() })
    }
}

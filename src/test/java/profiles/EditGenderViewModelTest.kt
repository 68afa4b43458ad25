/*
 * Drives EditGenderViewModel, which takes no dependencies, through dispatchAction, and waits on
 * its state. It then reads the results of complete and back from the effects flow.
 */
package profiles

import auth.FanProfile
import com.mimeza.fromm.feature.fan.profile.screen.mine.editgender.*
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gender edit screen opens on the fan's gender; complete hands back the pick, back the original. */
@RunWith(RobolectricTestRunner::class)
class EditGenderViewModelTest {
    @Test
    fun completeReturnsThePickAndBackTheOriginal() = runBlocking {
        val vm = EditGenderViewModel()
        // The launch action takes the gender's ordinal, and the state maps it back to the enum
        // value.
        vm.dispatchAction(GenderOnLaunch(FanProfile.Gender.MALE.ordinal))
        withTimeout(30000) { vm.state.first { it.originGender == FanProfile.Gender.MALE } }
        vm.dispatchAction(OnClickGender(FanProfile.Gender.FEMALE))
        // Picking a gender changes only the edited value; the original stays MALE for Back to
        // return.
        withTimeout(30000) { vm.state.first { it.editedGender == FanProfile.Gender.FEMALE } }

        // Collection starts before the action, so the effect cannot be emitted before anyone is
        // listening.
        var effect = async(start = CoroutineStart.UNDISPATCHED) { vm.effects.first() }
        vm.dispatchAction(GenderOnClickComplete)
        assertEquals(ToBack(FanProfile.Gender.FEMALE), withTimeout(30000) { effect.await() })
        effect = async(start = CoroutineStart.UNDISPATCHED) { vm.effects.first() }
        vm.dispatchAction(GenderOnClickBack)
        // Back returns the original gender even after a different one was picked.
        assertEquals(ToBack(FanProfile.Gender.MALE), withTimeout(30000) { effect.await() })
    }
}

/*
 * Loads the user settings from the fixture server and starts AlarmViewModel with their
 * isAlarmPreviewed flag. It then unchecks the alarm and loads the settings again to see that the
 * change was stored. The first wait expects the flag to be true, so the test relies on the fixture
 * user starting with alarm preview on.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm

import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.common.ChangeAlarmPreviewedUseCase
import com.mimeza.fromm.domain.fan.usecases.user.GetUserSettingsUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Alarm settings: the screen starts from the loaded flag, and a toggle is stored for the next load. */
@RunWith(RobolectricTestRunner::class)
class AlarmViewModelTest {
    private val fixture = FanServerFixture()

    @After
    fun stop() = fixture.server.stop()

    @Test
    fun launchAndToggleIsStored() = runBlocking<Unit> {
        val fan = FanRepositoryImpl(fixture.session, fixture.cache, fixture.appApi)
        // One use case is invoked twice, before and after the toggle. The second call has to
        // return the new flag, so it must not return the first result again.
        val settings = GetUserSettingsUseCase(CommonRepositoryImpl(fixture.appApi, fixture.session, fixture.persistent, fixture.cache, fixture.tokenStorage, "fan-1.2.5"), fan)
        val viewModel = AlarmViewModel(ChangeAlarmPreviewedUseCase(fan))

        viewModel.action(OnLaunch(settings().isAlarmPreviewed))
        // Waits for the launch value to reach state before toggling, so the uncheck is a real
        // change from true to false.
        withTimeout(10000) { viewModel.state.first { it.isAlarmPreviewed } }
        viewModel.action(OnAlarmChecked(false))
        withTimeout(10000) { viewModel.state.first { !it.isAlarmPreviewed } }
        // Reads the flag back through GetUserSettingsUseCase and not through the view model. This
        // proves the toggle was saved and not only held in state.
        assertFalse(settings().isAlarmPreviewed)
    }
}

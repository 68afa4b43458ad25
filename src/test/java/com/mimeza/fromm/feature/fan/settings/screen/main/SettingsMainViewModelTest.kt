/*
 * Builds SettingsMainViewModel from the settings, restore-purchase and clear-local-data use cases
 * over the fixture server. Launching must fill the email with the fixture's user. The test then
 * clicks restore and then logout, and expects the first two effects to be AlreadySubscribedResult
 * then GoToAuth. After that, no local auth may remain.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.auth.ClearLocalDataUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.RestorePurchaseUseCase
import com.mimeza.fromm.domain.fan.usecases.user.GetUserSettingsUseCase
import com.mimeza.fromm.fan.handler.JPushHandler
import com.mimeza.fromm.fan.handler.NotificationHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings main: the fan's settings load, an unpaid fan restores nothing, and log out clears the session. */
@RunWith(RobolectricTestRunner::class)
class SettingsMainViewModelTest {
    private val fixture = FanServerFixture()

    @After
    fun stop() = fixture.server.stop()

    @Test
    fun loadRestoreAndLogOut() = runBlocking {
        val common = CommonRepositoryImpl(fixture.appApi, fixture.session, fixture.persistent, fixture.cache, fixture.tokenStorage, "fan-1.2.5")
        val viewModel = SettingsMainViewModel(
            GetUserSettingsUseCase(common, FanRepositoryImpl(fixture.session, fixture.cache, fixture.appApi)),
            RestorePurchaseUseCase(SubscriptionRepositoryImpl(fixture.session, fixture.cache, fixture.appApi), NotificationHandler()),
            ClearLocalDataUseCase(fixture.auth, JPushHandler(ApplicationProvider.getApplicationContext<Context>())),
        )
        viewModel.action(OnLaunchWithVersion())
        // Waits until launch has loaded the settings of the user the fixture logged in.
        withTimeout(30000) { viewModel.state.first { it.email == fixture.user } }

        // Collects the next two effects in order, starting before either click.
        val effects = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.take(2).toList() }
        viewModel.action(OnClickRestorePurchase)
        // Waits until the effects flow counts exactly one subscriber, the collector started above,
        // before logout is clicked.
        withTimeout(30000) { viewModel.effects.subscriptionCount.first { it == 1 } }
        viewModel.action(OnClickLogout)

        // Restore must answer AlreadySubscribedResult, and logout must answer GoToAuth, in that
        // order.
        assertEquals(listOf(AlreadySubscribedResult, GoToAuth), withTimeout(30000) { effects.await() })
        // Logout must have cleared the local auth kept by fixture.auth.
        assertNull(fixture.auth.loadLocalAuth())
    }
}

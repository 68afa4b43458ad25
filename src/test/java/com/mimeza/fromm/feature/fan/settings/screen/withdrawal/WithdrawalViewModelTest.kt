/*
 * Confirms a withdrawal through WithdrawalViewModel, backed by FanRepositoryImpl and the fixture's
 * auth, and expects WithdrawalDone as the first effect. It then checks that the server no longer
 * reports the fixture user's email as registered and that no local auth is left.
 */
package com.mimeza.fromm.feature.fan.settings.screen.withdrawal

import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.user.WithdrawalUseCase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deleting the account: the server forgets the user and the local session is cleared. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalViewModelTest {
    private val fx = FanServerFixture()

    @After
    fun stop() = fx.server.stop()

    @Test
    fun confirmedWithdrawalDeletesTheAccount() = runBlocking {
        val viewModel = WithdrawalViewModel(WithdrawalUseCase(FanRepositoryImpl(fx.session, fx.cache, fx.appApi), fx.auth))
        // The collector starts before the confirmation so WithdrawalDone is not missed.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }

        // Withdrawal is started by calling the view model method directly, not by dispatching an
        // action.
        viewModel.onConfirmWithdrawal()

        assertEquals(WithdrawalDone, withTimeout(30000) { effect.await() })
        assertFalse(fx.auth.isEmailRegistered(fx.user))
        assertNull(fx.auth.loadLocalAuth())
    }
}

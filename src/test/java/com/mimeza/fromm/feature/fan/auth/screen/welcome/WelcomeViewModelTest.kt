/*
 * Checks that a newly built WelcomeViewModel answers Continue with WelcomeEffect.Complete as its
 * first effect. The collector starts before the action, and the test fails after five seconds.
 */
package com.mimeza.fromm.feature.fan.auth.screen.welcome

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class WelcomeViewModelTest {
    @Test
    fun continueEmitsComplete() = runBlocking {
        val viewModel = WelcomeViewModel()
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }

        viewModel.action(Continue)

        assertEquals(WelcomeEffect.Complete, withTimeout(5_000) { effect.await() })
    }
}

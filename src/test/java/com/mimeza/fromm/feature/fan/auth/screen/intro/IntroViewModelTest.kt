package com.mimeza.fromm.feature.fan.auth.screen.intro

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.EventLogger
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.auth.ClearLocalDataUseCase
import com.mimeza.fromm.fan.handler.JPushHandler
import com.mimeza.fromm.fan.handler.SocialLoginHandler
import analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import region.RegionConfigProvider

/** Intro: opening it forgets the last session (and, in China, the WeChat sign-in); sign up goes on to sign up. */
@RunWith(RobolectricTestRunner::class)
class IntroViewModelTest {
    private val fixture = FanServerFixture()

    @After
    fun stop() = fixture.server.stop()

    @Test
    fun createdClearsTheSessionAndSignUpGoesOn() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        fixture.session.setWxOpenId("wx-open-id")
        assertNotNull(fixture.auth.loadLocalAuth())
        val viewModel = IntroViewModel(
            ClearLocalDataUseCase(fixture.auth, JPushHandler(context)),
            EventLogger(AnalyticsTracker(null)),
            SocialLoginHandler(fixture.session),
            RegionConfigProvider().apply { region = RegionType.CHINA },
        )
        viewModel.handleAction(IntroCreated)
        // The view model runs on the main looper, which the test thread must let run.
        withTimeout(30000) { while (fixture.auth.loadLocalAuth() != null) { shadowOf(Looper.getMainLooper()).idle(); delay(20) } }
        assertEquals("", fixture.session.getWxOpenId())

        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
        viewModel.handleAction(PrimaryClick)
        assertEquals(IntroSignUp, withTimeout(30000) { effect.await() })
    }
}

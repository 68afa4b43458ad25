/*
 * Checks that IntroViewModel, on IntroCreated, clears the stored session and, with the region set
 * to CHINA, stops the MQTT push service. The test then checks that the primary button emits
 * IntroSignUp. The session is removed asynchronously on the main looper, so the test idles that
 * looper while it polls for the change.
 */
package com.mimeza.fromm.feature.fan.auth.screen.intro

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.EventLogger
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.auth.ClearLocalDataUseCase
import com.mimeza.fromm.fan.handler.JPushHandler
import com.mimeza.fromm.fan.handler.MqttServiceController
import com.mimeza.fromm.fan.push.service.FrommMqttMessagingService
import android.app.Application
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

/** Intro: opening it forgets the last session (and, in China, stops the MQTT push service); sign up goes on to sign up. */
@RunWith(RobolectricTestRunner::class)
class IntroViewModelTest {
    private val fixture = FanServerFixture()

    @After
    fun stop() = fixture.server.stop()

    @Test
    fun createdClearsTheSessionAndSignUpGoesOn() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The fixture starts with a stored session, so clearing it can be observed.
        assertNotNull(fixture.auth.loadLocalAuth())
        val viewModel = IntroViewModel(
            ClearLocalDataUseCase(fixture.auth, JPushHandler(context)),
            EventLogger(AnalyticsTracker(null)),
            MqttServiceController(context),
            RegionConfigProvider().apply { region = RegionType.CHINA },
        )
        viewModel.handleAction(IntroCreated)
        // The view model runs on the main looper, which the test thread must let run.
        withTimeout(30000) { while (fixture.auth.loadLocalAuth() != null) { shadowOf(Looper.getMainLooper()).idle(); delay(20) } }
        // Robolectric records stopService calls, and the next one recorded must name
        // FrommMqttMessagingService.
        assertEquals(FrommMqttMessagingService::class.java.name, shadowOf(context as Application).nextStoppedService?.component?.className)

        // Subscribed before the click so the effect is not missed.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
        viewModel.handleAction(PrimaryClick)
        assertEquals(IntroSignUp, withTimeout(30000) { effect.await() })
    }
}

/*
 * Robolectric tests of SetupAppStartUseCase against the stub server. Its config carries an
 * analytics block list holding one event. The first test starts the region provider at CHINA and
 * expects the use case to set it to GLOBAL and to fill the shared block-list cache. The second
 * test shows, through a running Mixpanel event timer, that tracking a blocked event does not send
 * it.
 */
package com.mimeza.fromm.domain.fan.usecases.auth

import analytics.AnalyticsBlockListCache
import analytics.AnalyticsTracker
import androidx.test.core.app.ApplicationProvider
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import region.RegionConfigProvider

/** App start: the region follows the server config and its analytics block list is kept. */
@RunWith(RobolectricTestRunner::class)
class SetupAppStartServerTest {
    private val fixture = FanServerFixture().apply {
        // The config is set before any test runs the use case, so the block list is present when
        // the app-start setup reads the config.
        server.config["analytics_block_list"] = mapOf("events" to listOf("view_home"))
    }

    @After
    fun stop() = fixture.server.stop()

    @Test
    fun regionAndBlockListComeFromTheConfig() = runBlocking {
        val common = CommonRepositoryImpl(fixture.appApi, fixture.session, fixture.persistent, fixture.cache, fixture.tokenStorage, "fan-1.2.5")
        // Starting at CHINA means that the GLOBAL value checked later can only have been set by
        // the use case.
        val region = RegionConfigProvider().apply { this.region = RegionType.CHINA }

        SetupAppStartUseCase(fixture.auth, common, AnalyticsTracker(null), region)()

        assertEquals(RegionType.GLOBAL, region.region)
        // The block list is read from the shared AnalyticsBlockListCache holder, not from the
        // tracker.
        assertEquals(setOf("view_home"), AnalyticsBlockListCache.blockedEvents.toSet())
    }

    @Test
    fun anEventOnTheBlockListIsNotSent() = runBlocking {
        val common = CommonRepositoryImpl(fixture.appApi, fixture.session, fixture.persistent, fixture.cache, fixture.tokenStorage, "fan-1.2.5")
        val mixpanel = MixpanelAPI.getInstance(ApplicationProvider.getApplicationContext(), "token", false)
        SetupAppStartUseCase(fixture.auth, common, AnalyticsTracker(mixpanel), RegionConfigProvider())()
        // timeEvent starts a timer for this event name; after the one-second sleep, a timer that
        // nothing has ended reads at least 1.0 seconds.
        mixpanel.timeEvent("view_home")
        Thread.sleep(1000)

        AnalyticsTracker(mixpanel).track("view_home", null)

        // A sent event would have ended its timing, leaving 0.
        assertTrue(mixpanel.eventElapsedTime("view_home") >= 1.0)
    }
}

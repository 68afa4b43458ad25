/*
 * Takes TokenStorage and AppApiService from the application's own component, with the api.baseUrl
 * system property pointing at an ApiServer. A valid token from FanServerFixture is stored and used
 * first, then an invalid one. After each call the test reads Robolectric's record of started
 * activities.
 */
package com.mimeza.fromm.data.datasource.network

import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.fan.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stubs.server.ApiServer

/**
 * The graph's API client: the header carries the stored token, and a 401 outside the auth paths
 * drops the token and restarts the app from its launcher (no retry).
 */
@RunWith(RobolectricTestRunner::class)
class AuthErrorInterceptorTest {
    companion object {
        /**
         * One server serves the whole class; it starts when the companion object is first loaded,
         * before pointAtServer runs.
         */
        private val server = ApiServer(0).start()

        @JvmStatic @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let {}

        @JvmStatic @AfterClass
        fun stopServer() = System.clearProperty("api.baseUrl").let { server.stop() }
    }

    @Test
    fun anInvalidTokenSignsOutAndRestartsFromTheLauncher() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        val graph = app.generatedComponent() as AppComponent
        // The fixture is built over this class's server, so the access token it holds is one that
        // server accepts.
        val fixture = FanServerFixture(server = server)
        val tokens = graph.tokenStorageProvider.get() as TokenStorage
        val api = graph.appApiServiceProvider.get() as AppApiService

        // Stores the fixture's valid token; the later call keeps the same expiry and user, so only
        // the token string differs between the two calls.
        tokens.setToken(fixture.tokenStorage.getAccessToken(), 3600, fixture.user)
        assertTrue(runBlocking { api.getProfileNew() }.success())
        // A successful call starts no activity.
        assertNull(shadowOf(app).peekNextStartedActivity())

        tokens.setToken("expired", 3600, fixture.user)
        // runCatching keeps the thrown HttpException so the test can go on to check the stored
        // token and the started activity.
        runCatching { runBlocking { api.getProfileNew() } }.exceptionOrNull().let { assertTrue(it is HttpException) }
        assertEquals("", tokens.getAccessToken())
        // nextStartedActivity removes the intent from Robolectric's queue, whereas
        // peekNextStartedActivity above only looks at it.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}

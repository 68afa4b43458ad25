/*
 * Builds AuthRepositoryImpl and CommonRepositoryImpl by hand against an ApiServer holding one
 * user. They share one Retrofit client from RetrofitFactory, session and persistent preference
 * stores in a temporary folder, and one ApiCacheDataSource. CheckEmailUseCase must throw
 * InvalidEmail for a malformed address and otherwise report whether the server knows the email.
 * CheckAvailabilityUseCase keeps answering from the cached config until the cache is cleared and
 * getConfig fetches again.
 */
package com.mimeza.fromm.data.repositories.fan

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.core.model.exceptions.AuthException
import com.mimeza.fromm.data.datasource.datastore.FanPersistentPreferenceDataSource
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.service.AuthApiService
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.auth.CheckEmailUseCase
import com.mimeza.fromm.domain.fan.usecases.common.Available
import com.mimeza.fromm.domain.fan.usecases.common.CheckAvailabilityUseCase
import com.mimeza.fromm.domain.fan.usecases.common.ForceUpdate
import com.mimeza.fromm.domain.fan.usecases.common.VersionParam
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import region.RegionConfigProvider
import stubs.server.ApiServer

/** The fan repositories against the API server replacement, through the app's RetrofitFactory. */
@RunWith(RobolectricTestRunner::class)
class AuthAndCommonRepositoryTest {
    private val server = ApiServer(0).start().apply { addUser("fan@example.com", "secret1") }
    private val retrofit = RetrofitFactory.create(server.baseUrl(), emptyList())
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A new temporary folder per test instance gives each test empty DataStore files; DataStore
     * does not allow two active stores on one file, so these must not be shared.
     */
    private val dir = Files.createTempDirectory("fan").toFile()
    /**
     * Both the normal and the encrypted slot are plain SharedPreferences here, so no encryption is
     * involved in these tests.
     */
    private val session = FanSessionPreferenceDataSource(
        context.getSharedPreferences("fan_test", Context.MODE_PRIVATE),
        context.getSharedPreferences("fan_test_enc", Context.MODE_PRIVATE),
        PreferenceDataStoreFactory.create { File(dir, "session.preferences_pb") },
    )
    private val persistent =
        FanPersistentPreferenceDataSource(PreferenceDataStoreFactory.create { File(dir, "persistent.preferences_pb") }, "global")
    /**
     * One cache is shared by both repositories and by the test, which clears it to force a fresh
     * config fetch.
     */
    private val cache = ApiCacheDataSource()

    @After
    fun stop() = server.stop()

    @Test
    fun checkEmailRefusesAMalformedAddressAndAsksTheServerOtherwise() = runBlocking {
        val repository = AuthRepositoryImpl(
            retrofit.create(AuthApiService::class.java), retrofit.create(AppApiService::class.java),
            session, TokenStorage(), cache, null,
        )
        val checkEmail = CheckEmailUseCase(repository)
        try {
            checkEmail("not-an-address")
            // Reached only if checkEmail returned normally for the malformed address.
            fail("a malformed address reached the server")
        } catch (e: AuthException.InvalidEmail) {
        }
        assertTrue(checkEmail("fan@example.com"))
        assertFalse(checkEmail("nobody@example.com"))
    }

    @Test
    fun configIsFetchedOnceAndDecidesForceUpdate() = runBlocking {
        val repository = CommonRepositoryImpl(retrofit.create(AppApiService::class.java), session, persistent, cache, TokenStorage(), "1.2.5")
        // With China optimization switched on, the test expects the config's isGlobalMode to be
        // false.
        persistent.setChinaOptimizationEnabled(true)
        assertEquals(false, repository.getConfig()?.isGlobalMode)
        val checkAvailability = CheckAvailabilityUseCase(repository, RegionConfigProvider())
        // The repository was given app version 1.2.5, and the server's starting config does not
        // force an update for it.
        assertEquals(Available, checkAvailability(VersionParam()))

        // The cached config stays until the cache is cleared.
        server.config["fanForceUpdateVersion"] = mapOf("version" to "9.0.0")
        assertEquals(Available, checkAvailability(VersionParam()))
        cache.clear()
        // Fetches and caches the changed config, after which 1.2.5 is below 9.0.0 and the answer
        // turns to ForceUpdate.
        repository.getConfig()
        assertEquals(ForceUpdate, checkAvailability(VersionParam()))
    }
}

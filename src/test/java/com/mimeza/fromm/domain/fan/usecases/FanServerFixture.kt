/*
 * Starts a stub ApiServer, by default on a free port, registers one user and logs that user in
 * through the app's AuthRepositoryImpl. Kotlin runs property initializers and init blocks in
 * declaration order. Because of that, the user is added first, then the token storage, API,
 * preferences, cache and auth repository are built, and the login runs last. appApi and auth share
 * tokenStorage, so requests made through appApi after construction carry the login's tokens. Tests
 * that use this fixture stop the server in their own @After.
 */
package com.mimeza.fromm.domain.fan.usecases

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.datastore.FanPersistentPreferenceDataSource
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.service.AuthApiService
import com.mimeza.fromm.data.datasource.network.utils.HeaderInterceptor
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import stubs.server.ApiServer

/** The API server replacement with one fan logged in through the app's own auth repository. */
class FanServerFixture(val user: String = "fan@example.com", val server: ApiServer = ApiServer(0).start()) {
    /**
     * Runs before any property below, so the user exists on the server before the login in the
     * last init block.
     */
    init {
        server.addUser(user, "secret1")
    }
    val tokenStorage = TokenStorage()
    /**
     * Every request made through appApi passes through the header interceptor that reads
     * tokenStorage.
     */
    val appApi: AppApiService = RetrofitFactory.create(server.baseUrl(), listOf(HeaderInterceptor(tokenStorage, "fan-1.2.5")))
        .create(AppApiService::class.java)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A new directory for each fixture, so the session and persistent DataStore files are never
     * shared between fixtures.
     */
    private val dir = Files.createTempDirectory("fan").toFile()
    val session = FanSessionPreferenceDataSource(
        context.getSharedPreferences("fan_test", Context.MODE_PRIVATE),
        context.getSharedPreferences("fan_test_enc", Context.MODE_PRIVATE),
        PreferenceDataStoreFactory.create { File(dir, "session.preferences_pb") },
    )
    val cache = ApiCacheDataSource()

    /**
     * The auth API gets no interceptors, while appApi and tokenStorage are shared with the rest of
     * the fixture.
     */
    val auth = AuthRepositoryImpl(
        RetrofitFactory.create(server.baseUrl(), emptyList()).create(AuthApiService::class.java), appApi, session, tokenStorage, cache, null,
    )
    val persistent = FanPersistentPreferenceDataSource(PreferenceDataStoreFactory.create { File(dir, "persistent.preferences_pb") }, "global")

    /**
     * Must stay after every property: moved above them, the login would run while auth and its
     * arguments are still uninitialised.
     */
    init {
        runBlocking { auth.login(LoginType.PASSWORD, user, "secret1", "") }
    }
}

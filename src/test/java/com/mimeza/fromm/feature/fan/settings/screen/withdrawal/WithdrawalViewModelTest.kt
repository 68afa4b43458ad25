package com.mimeza.fromm.feature.fan.settings.screen.withdrawal

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.service.AuthApiService
import com.mimeza.fromm.data.datasource.network.utils.HeaderInterceptor
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import com.mimeza.fromm.domain.fan.usecases.user.WithdrawalUseCase
import java.io.File
import java.nio.file.Files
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
import stubs.server.ApiServer

/** Deleting the account: the server forgets the user and the local session is cleared. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalViewModelTest {
    private val server = ApiServer(0).start().apply { addUser("fan@example.com", "secret1") }
    private val tokenStorage = TokenStorage()
    private val authApi = RetrofitFactory.create(server.baseUrl(), emptyList()).create(AuthApiService::class.java)
    private val appApi = RetrofitFactory.create(server.baseUrl(), listOf(HeaderInterceptor(tokenStorage, "fan-1.2.5")))
        .create(AppApiService::class.java)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val session = FanSessionPreferenceDataSource(
        context.getSharedPreferences("withdraw", Context.MODE_PRIVATE),
        context.getSharedPreferences("withdraw_enc", Context.MODE_PRIVATE),
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("withdraw").toFile(), "s.preferences_pb") },
    )
    private val cache = ApiCacheDataSource()

    @After
    fun stop() = server.stop()

    @Test
    fun confirmedWithdrawalDeletesTheAccount() = runBlocking {
        val auth = AuthRepositoryImpl(authApi, appApi, session, tokenStorage, cache, null)
        auth.login(LoginType.PASSWORD, "fan@example.com", "secret1", "")
        val viewModel = WithdrawalViewModel(WithdrawalUseCase(FanRepositoryImpl(session, cache, appApi), auth))
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }

        viewModel.onConfirmWithdrawal()

        assertEquals(WithdrawalDone, withTimeout(30000) { effect.await() })
        assertFalse(auth.isEmailRegistered("fan@example.com"))
        assertNull(auth.loadLocalAuth())
    }
}

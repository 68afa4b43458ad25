/*
 * Starts its own ApiServer with one user who owns pack p1, and logs that user in through
 * AuthRepositoryImpl. MyEmoticonViewModel is then built on MyEmoticonRepositoryImpl over the same
 * appApi. Loading must list exactly p1 with the auto-renewal info shown. Clicking auto-renewal for
 * p1 must emit the success effect and flip the pack's isAutoRenewal in state. The login runs first
 * so that the shared tokenStorage holds the fan's token when the emoticon requests are made.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon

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
import com.mimeza.fromm.data.repositories.fan.MyEmoticonRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import com.mimeza.fromm.domain.fan.usecases.emoticon.ActivateMyEmoticonAutoRenewalUseCase
import com.mimeza.fromm.domain.fan.usecases.emoticon.CheckMyEmoticonAutoRenewalUseCase
import com.mimeza.fromm.domain.fan.usecases.emoticon.GetMyEmoticonPacksUseCase
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer

/** My emoticons: the bought packs are listed and auto-renewal is turned on for one of them. */
@RunWith(RobolectricTestRunner::class)
class MyEmoticonViewModelTest {
    /**
     * The server's address is read back through baseUrl() instead of being fixed. The user and the
     * pack are added before any request is made.
     */
    private val server = ApiServer(0).start().apply {
        addUser("fan@example.com", "secret1"); addEmoticonPack("fan@example.com", "p1", "Hearts", "purchase_common")
    }
    private val tokenStorage = TokenStorage()
    /**
     * appApi is given a HeaderInterceptor that shares the same tokenStorage the login writes into.
     */
    private val appApi = RetrofitFactory.create(server.baseUrl(), listOf(HeaderInterceptor(tokenStorage, "fan-1.2.5")))
        .create(AppApiService::class.java)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The session uses preference names for this file only and a DataStore file in a new temporary
     * directory.
     */
    private val session = FanSessionPreferenceDataSource(
        context.getSharedPreferences("emoticon", Context.MODE_PRIVATE),
        context.getSharedPreferences("emoticon_enc", Context.MODE_PRIVATE),
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("emoticon").toFile(), "s.preferences_pb") },
    )

    @After
    fun stop() = server.stop()

    @Test
    fun boughtPackIsListedAndItsAutoRenewalTurnedOn() = runBlocking {
        // Logs in with the password registered above. The auth service is built without
        // interceptors, while appApi and tokenStorage are the shared ones.
        AuthRepositoryImpl(RetrofitFactory.create(server.baseUrl(), emptyList()).create(AuthApiService::class.java), appApi, session, tokenStorage, ApiCacheDataSource(), null)
            .login(LoginType.PASSWORD, "fan@example.com", "secret1", "")
        val repository = MyEmoticonRepositoryImpl(appApi)
        val viewModel = MyEmoticonViewModel(
            GetMyEmoticonPacksUseCase(repository), CheckMyEmoticonAutoRenewalUseCase(repository), ActivateMyEmoticonAutoRenewalUseCase(repository),
        )
        viewModel.action(OnViewLoad)
        // Waits until the packs are loaded and loading has ended, so the list is not checked while
        // it is still null.
        val loaded = withTimeout(30000) { viewModel.state.first { it.myEmoticonPacks != null && !it.isLoading } }
        // Exactly one pack is expected, the p1 added to the server.
        assertEquals(listOf("p1"), loaded.myEmoticonPacks!!.map { it.emoticonPack.id })
        assertTrue(loaded.isShowAutoRenewalInfo)

        // The collector starts before the click so the success effect is not missed.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
        viewModel.action(OnAutoRenewalClick("p1"))
        assertEquals(EmoticonShowActivateAutoRenewalSuccess.instance, withTimeout(30000) { effect.await() })
        // state.value is read right after the effect arrives, so the pack's flag must already be
        // updated when the success effect is emitted. single() fails if the list no longer holds
        // exactly one pack.
        assertTrue(viewModel.state.value.myEmoticonPacks!!.single().isAutoRenewal)
    }
}

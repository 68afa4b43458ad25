package com.mimeza.fromm.feature.searcharti.screen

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
import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import com.mimeza.fromm.domain.fan.usecases.arti.LoadSearchArtiSceneUseCase
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer

/** The search screen lists the server's artists by name; a click logs it and opens its profile. */
@RunWith(RobolectricTestRunner::class)
class SearchArtiViewModelTest {
    private val server = ApiServer(0).start().apply {
        addUser("fan@example.com", "secret1"); addStar("s2", "Nana"); addStar("s1", "Aria")
    }
    private val tokenStorage = TokenStorage()
    private val appApi = RetrofitFactory.create(server.baseUrl(), listOf(HeaderInterceptor(tokenStorage, "fan-1.2.5")))
        .create(AppApiService::class.java)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val session = FanSessionPreferenceDataSource(
        context.getSharedPreferences("search", Context.MODE_PRIVATE),
        context.getSharedPreferences("search_enc", Context.MODE_PRIVATE),
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("search").toFile(), "s.preferences_pb") },
    )
    private val cache = ApiCacheDataSource()

    @After
    fun stop() = server.stop()

    @Test
    fun artistsAreListedByNameAndAClickOpensTheProfile() = runBlocking {
        AuthRepositoryImpl(RetrofitFactory.create(server.baseUrl(), emptyList()).create(AuthApiService::class.java), appApi, session, tokenStorage, cache, null)
            .login(LoginType.PASSWORD, "fan@example.com", "secret1", "")
        val viewModel = SearchArtiViewModel(LoadSearchArtiSceneUseCase(ArtiRepositoryImpl(session, cache, appApi)))
        viewModel.action(SearchArtiScreenIntent.OnLaunch)
        val artis = withTimeout(30000) { viewModel.state.first { !it.showLoading } }.artis
        assertEquals(listOf("Aria", "Nana"), artis.map { it.name })

        val effects = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.take(2).toList() }
        viewModel.action(OnClickArti(artis[1]))
        assertEquals(listOf(ClickArti(artis[1]), ToArtiProfile("s2")), withTimeout(30000) { effects.await() })
    }
}

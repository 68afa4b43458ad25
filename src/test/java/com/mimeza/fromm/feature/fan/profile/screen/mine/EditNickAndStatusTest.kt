package com.mimeza.fromm.feature.fan.profile.screen.mine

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
import com.mimeza.fromm.domain.fan.usecases.arti.CheckSettingForbiddenWordsUseCase
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.EditNickState
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.EditNickViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.OnNickChanged
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.SubmitClick
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.EditStatusViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.OnSave
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.OnStatusChanged
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.ToBack
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServer

/** A nickname holding a forbidden word is refused on the screen; a clean status goes back to the profile. */
@RunWith(RobolectricTestRunner::class)
class EditNickAndStatusTest {
    private val server = ApiServer(0).start().apply { addUser("fan@example.com", "secret1"); forbiddenWords += "badword" }
    private val tokenStorage = TokenStorage()
    private val appApi = RetrofitFactory.create(server.baseUrl(), listOf(HeaderInterceptor(tokenStorage, "fan-1.2.5")))
        .create(AppApiService::class.java)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val session = FanSessionPreferenceDataSource(
        context.getSharedPreferences("nick", Context.MODE_PRIVATE),
        context.getSharedPreferences("nick_enc", Context.MODE_PRIVATE),
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("nick").toFile(), "s.preferences_pb") },
    )
    private val cache = ApiCacheDataSource()
    private val useCase = CheckSettingForbiddenWordsUseCase(FanRepositoryImpl(session, cache, appApi))

    @After
    fun stop() = server.stop()

    @Test
    fun forbiddenNicknameIsRefusedAndCleanStatusIsReturned() = runBlocking {
        AuthRepositoryImpl(RetrofitFactory.create(server.baseUrl(), emptyList()).create(AuthApiService::class.java), appApi, session, tokenStorage, cache, null)
            .login(LoginType.PASSWORD, "fan@example.com", "secret1", "")
        val nick = EditNickViewModel(useCase)
        nick.handleIntent(OnNickChanged("my badword", 10, 10))
        withTimeout(30000) { nick.state.first { (it as EditNickState).editedNick == "my badword" } }
        nick.handleIntent(SubmitClick)
        withTimeout(30000) { nick.state.first { (it as EditNickState).forbiddenWord == "badword" } }

        val status = EditStatusViewModel(useCase)
        val back = async(start = CoroutineStart.UNDISPATCHED) { status.effects.first() }
        status.action(OnStatusChanged("hello all", 9, 9))
        withTimeout(30000) { status.state.first { it.editedStatus == "hello all" } }
        status.action(OnSave)
        assertEquals(ToBack("hello all"), withTimeout(30000) { back.await() })
    }
}

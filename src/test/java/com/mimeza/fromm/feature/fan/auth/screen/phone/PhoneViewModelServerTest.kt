/*
 * Wires PhoneViewModel over a private ApiServer stub, with real Retrofit services, preferences and
 * repositories. The test logs the user in first, because the marketing update goes through the
 * authenticated app API. Typing eleven digits must produce a valid, dash-formatted KR number.
 * Next, with consent set to true, must post the consent, the country code and the digits without
 * dashes, and then emit ToWelcome.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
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
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.FanRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import com.mimeza.fromm.domain.fan.usecases.auth.UpdateMarketingInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.common.LoadPhoneCountriesUseCase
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

/** The phone screen's Next: the number typed, formatted as KR numbers are, reaches the server without dashes. */
@RunWith(RobolectricTestRunner::class)
class PhoneViewModelServerTest {
    /**
     * The server is started when the test instance is built, with one user, and is stopped in
     * stop().
     */
    private val server = ApiServer(0).start().apply { addUser("fan@example.com", "secret1") }
    private val tokenStorage = TokenStorage()
    /**
     * Requests through the auth service carry no interceptors, while the app service adds headers
     * from tokenStorage and the "fan-1.2.5" version.
     */
    private val authApi = RetrofitFactory.create(server.baseUrl(), emptyList()).create(AuthApiService::class.java)
    private val appApi = RetrofitFactory.create(server.baseUrl(), listOf(HeaderInterceptor(tokenStorage, "fan-1.2.5")))
        .create(AppApiService::class.java)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dir = Files.createTempDirectory("phone").toFile()
    /**
     * Both SharedPreferences files use names of their own, and the DataStore file sits in this
     * test's temporary directory.
     */
    private val session = FanSessionPreferenceDataSource(
        context.getSharedPreferences("phone_test", Context.MODE_PRIVATE),
        context.getSharedPreferences("phone_test_enc", Context.MODE_PRIVATE),
        PreferenceDataStoreFactory.create { File(dir, "session.preferences_pb") },
    )
    private val cache = ApiCacheDataSource()

    @After
    fun stop() = server.stop()

    @Test
    fun nextSendsTheConsentAndTheNumberWithoutDashes() = runBlocking {
        // The login writes its tokens to the same tokenStorage the app service reads, so the later
        // marketing update goes out under this account.
        AuthRepositoryImpl(authApi, appApi, session, tokenStorage, cache, null)
            .login(LoginType.PASSWORD, "fan@example.com", "secret1", "")
        val persistent = FanPersistentPreferenceDataSource(
            PreferenceDataStoreFactory.create { File(dir, "persistent.preferences_pb") }, "global",
        )
        val viewModel = PhoneViewModel(
            LoadPhoneCountriesUseCase(CommonRepositoryImpl(appApi, session, persistent, cache, tokenStorage, "fan-1.2.5")),
            UpdateMarketingInfoUseCase(FanRepositoryImpl(session, cache, appApi)),
        )
        // Subscribed before any action, so the single ToWelcome effect is caught.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }

        // TextRange(11) puts the cursor after the eleventh and last digit.
        viewModel.action(OnPhoneTextChanged(TextFieldValue("01012345678", TextRange(11))))
        val typed = withTimeout(30000) { viewModel.state.first { it.isValidPhoneNumber } }
        // The eleven digits are grouped 3-4-4, as 010, 1234 and 5678.
        assertEquals("010-1234-5678", typed.phoneNumber.text)

        // Next is clicked with true, which the server below records as isMarketingAgree.
        viewModel.action(OnNextClicked(true))
        assertEquals(ToWelcome, withTimeout(30000) { effect.await() })
        // The server keeps each marketing update under the account that made it.
        val sent = server.marketing["fan@example.com"]!!
        assertEquals(true, sent["isMarketingAgree"])
        assertEquals("KR", sent["phoneCountryCode"])
        // Removing the dashes from "010-1234-5678" gives the digits that were typed,
        // "01012345678".
        assertEquals("01012345678", sent["phoneNumber"])
    }
}

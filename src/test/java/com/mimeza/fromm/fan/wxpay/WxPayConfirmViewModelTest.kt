/*
 * Runs a WeChat payment confirmation against the ApiServer stub on a device with no WeChat app. A
 * fan logs in first, through real repositories, and UiHelpers.wxApi is replaced by a proxy that
 * reports WeChat as not installed. The test then drives the view model from OnLaunch to Pay and
 * expects an order created on the server that is still unpaid, with no GoToResult effect. waitFor
 * advances Robolectric's main looper between checks, so that work the view model posts to the main
 * thread actually runs.
 */
package com.mimeza.fromm.fan.wxpay

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.ui.helpers.UiHelpers
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.datastore.TeenModePreferenceDataSource
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.service.AuthApiService
import com.mimeza.fromm.data.datasource.network.utils.HeaderInterceptor
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.data.repositories.fan.AuthRepositoryImpl
import com.mimeza.fromm.data.repositories.fan.SubscriptionRepositoryImpl
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import com.mimeza.fromm.fan.wxpay.screen.confirm.GoToResult
import com.mimeza.fromm.fan.wxpay.screen.confirm.LaunchPay
import com.mimeza.fromm.fan.wxpay.screen.confirm.OnLaunch
import com.mimeza.fromm.fan.wxpay.screen.confirm.Pay
import com.mimeza.fromm.fan.wxpay.screen.confirm.WxPayConfirmViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

@RunWith(RobolectricTestRunner::class)
class WxPayConfirmViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A temporary directory holds the DataStore files, giving each run its own preference files.
     */
    private val dir = Files.createTempDirectory("wxpay").toFile()

    /**
     * Polls up to 1000 times, idling the main looper and then sleeping 10 ms each time, so it
     * gives up after roughly 10 seconds and throws AssertionError.
     */
    private fun waitFor(cond: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun payCreatesTheOrderButWithoutWeChatItStaysUnpaid() {
        // The server starts with one user and with goods whose two numbers, 7 and 1, match the
        // first two arguments of OnLaunch below.
        val server = ApiServer(0).start().apply { addUser("fan@example.com", "secret1"); addGoods(7, 1) }
        try {
            val cache = ApiCacheDataSource()
            val tokens = TokenStorage()
            val fanPrefs = FanSessionPreferenceDataSource(
                context.getSharedPreferences("fan", Context.MODE_PRIVATE), context.getSharedPreferences("fan_enc", Context.MODE_PRIVATE),
                PreferenceDataStoreFactory.create { File(dir, "fan.preferences_pb") },
            )
            // Requests made through this Retrofit carry headers from the same TokenStorage that
            // the login below writes to, plus the "fan-1.2.5" version.
            val retrofit = RetrofitFactory.create(server.baseUrl(), listOf(HeaderInterceptor(tokens, "fan-1.2.5")))
            runBlocking {
                // The auth API is built without interceptors, because login has no token to send
                // yet.
                AuthRepositoryImpl(RetrofitFactory.create(server.baseUrl(), emptyList()).create(AuthApiService::class.java),
                    retrofit.create(AppApiService::class.java), fanPrefs, tokens, cache, null)
                    .login(LoginType.PASSWORD, "fan@example.com", "secret1", "")
            }
            // A phone without the WeChat app (the SDK's own classes fail verification under Robolectric).
            UiHelpers.wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, _ ->
                if (m.name == "isWXAppInstalled") false else throw UnsupportedOperationException(m.name)
            } as IWXAPI
            // The view model uses the same Retrofit instance, and so the logged-in session, for
            // its subscription calls.
            val vm = WxPayConfirmViewModel(
                SubscriptionRepositoryImpl(fanPrefs, cache, retrofit.create(AppApiService::class.java)),
                TeenModePreferenceDataSource(PreferenceDataStoreFactory.create { File(dir, "teen.preferences_pb") }, context),
            )
            // A copy-on-write list, because effects are added on an IO thread while the test
            // thread reads them.
            val effects = CopyOnWriteArrayList<Any>()
            CoroutineScope(Dispatchers.IO).launch { vm.effects.collect { effects.add(it) } }
            // Sends no intents until the collector has subscribed, so that early effects are not
            // missed.
            waitFor { vm.effects.subscriptionCount.value == 1 }

            vm.handleIntent(OnLaunch("7", "1", "Arti", "Plan", "9.99", "month", "chat"))
            // LaunchPay.INSTANCE is a single shared object, so contains finds it by equality.
            waitFor { effects.contains(LaunchPay.INSTANCE) }
            // A real Robolectric activity, held only through a WeakReference, is what Pay expects.
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            vm.handleIntent(Pay(WeakReference(activity)))
            // Waits for both the order on the server and the end of the paying state, so the
            // assertions run after the attempt has finished.
            waitFor { server.wxOrders.isNotEmpty() && !vm.state.value.isPaying }

            // Exactly one order exists, and its "paid" entry is false.
            assertEquals(listOf(false), server.wxOrders.values.map { it["paid"] })
            assertTrue(effects.none { it is GoToResult })
        } finally {
            // Stops the server even when an assertion has failed.
            server.stop()
        }
    }
}

/*
 * Drives EmailViewModel through the email step and then a WeChat sign-in, both against the
 * fixture's server. Each effect collector is started UNDISPATCHED before the action that triggers
 * it, so it is already subscribed when the effect is emitted. The WeChat part binds a WeChat open
 * id to the fixture user by a password login. A second exchange then yields an access token, and
 * signing in with it must emit Authorized followed by UserLevelSwitchMap.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

import android.util.Patterns
import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.data.datasource.network.body.ExchangeWxSessionRequest
import com.mimeza.fromm.data.datasource.network.service.AuthApiService
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.domain.fan.repositories.AuthRepository.LoginType
import com.mimeza.fromm.feature.fan.auth.AuthTestGraph
import com.mimeza.fromm.feature.fan.auth.route.Direction
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Email step: a well-formed address goes on to the password; WeChat: the exchanged access token signs in and loads the user's data. */
@RunWith(RobolectricTestRunner::class)
class EmailViewModelTest {
    /**
     * Each test gets its own graph and therefore its own fixture server.
     */
    private val graph = AuthTestGraph()
    private val fx = graph.fx

    @After
    fun stop() = fx.server.stop()

    @Test
    fun emailGoesToPasswordAndWechatTokenSignsIn() = runBlocking {
        // Email validity is decided by Android's Patterns.EMAIL_ADDRESS.
        val viewModel = EmailViewModel(graph.eventLogger, { Patterns.EMAIL_ADDRESS.matcher(it).matches() }, graph.preload, fx.auth)
        val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
        viewModel.action(OnEmailTextFieldTextChanged(TextFieldValue(fx.user)))
        // The button state updates after the text action, so the test waits for it instead of
        // reading the state at once.
        withTimeout(30000) { viewModel.state.first { it.isCompleteButtonEnabled } }
        viewModel.action(OnClickComplete(Direction.SIGN_IN))
        assertEquals(ToPassword(fx.user), withTimeout(30000) { next.await() })

        // WeChat: a first exchange only gives a regTmpToken; the email login that carries it binds the
        // WeChat account, so the next exchange answers with an access token.
        val wx = RetrofitFactory.create(fx.server.baseUrl(), emptyList()).create(AuthApiService::class.java)
        // The server's wechatCode gives a code for the open id "wx-open-1". At this point the
        // exchange returns only a regTmpToken.
        val first = wx.exchangeWxSession(ExchangeWxSessionRequest(fx.server.wechatCode("wx-open-1"))).data!!
        assertNull(first.accessToken)
        viewModel.action(WxSaveRegTmpToken(first.regTmpToken))
        // Polls every 20 ms, for up to 30 seconds, until the fixture's auth has a device id. Only
        // then does the login run.
        withTimeout(30000) { while (fx.auth.deviceId == null) delay(20) }
        fx.auth.login(LoginType.PASSWORD, fx.user, "secret1", "")
        // The same open id exchanged again now returns an access token, and the double !! fails
        // the test if it does not.
        val token = wx.exchangeWxSession(ExchangeWxSessionRequest(fx.server.wechatCode("wx-open-1"))).data!!.accessToken!!
        val signedIn = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.take(2).toList() }
        viewModel.action(WxLoginSuccess(token))
        val got = withTimeout(30000) { signedIn.await() }
        assertTrue(got[0] is Authorized)
        assertEquals(UserLevelSwitchMap, got[1])
        // The server maps the stored access token back to the fixture user, so the session was
        // saved under that account.
        assertEquals(fx.user, fx.server.userOf("Bearer ${fx.tokenStorage.getAccessToken()}"))
    }
}

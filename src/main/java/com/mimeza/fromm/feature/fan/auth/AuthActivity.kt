/*
 * Hosts the sign-in navigation graph and bridges WeChat login into it. The graph gets read-only
 * token and button-flag flows, plus callbacks that start WeChat auth, finish login and open links.
 * A receiver registered in onCreate and removed in onDestroy hears the WeChat login broadcast.
 * onWxAccessToken signs in through the injected fields, which must be set before it runs.
 */
package com.mimeza.fromm.feature.fan.auth

import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.auth.route.AuthNavGraph
import home.HomeFeature
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The auth flow (intro, email, verify-email, password, welcome); its fields are set by ActivityInjector case 14. */
class AuthActivity : AuthBaseActivity() {

    /**
     * Reading this or any other lateinit field before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fanFeature: ExternalLinkLauncher

    lateinit var homeFeature: HomeFeature

    lateinit var authRepository: AuthRepository

    lateinit var preLoadDataWhenAuthorizedUseCase: PreLoadDataWhenAuthorizedUseCase

    private val wxLoginAccessTokenFlow = MutableSharedFlow<String>(replay = 1).asSharedFlow()

    /**
     * Public so a token can be emitted from outside the activity; replay = 1 lets a collector that
     * starts after the emit still get the latest token.
     */
    val wxRegTmpTokenChannel = MutableSharedFlow<String>(replay = 1)
    private val wxRegTmpTokenFlow = wxRegTmpTokenChannel.asSharedFlow()

    /** Set once WeChat authorized a user with no account yet: the WeChat button hides and email goes on. */
    val hideWechatLoginButton = MutableStateFlow(false)

    // Broadcast receiver for WeChat login
    private val wxLoginReceiver = WechatLoginReceiver(this)

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        AuthNavGraph(
            showDialog = dialogController::show,
            onWxLogin = rememberAuthActivityActionWxLogin(activity = this),
            onLoginSuccess = rememberAuthActivityActionLoginSuccess(activity = this),
            hideWechatLoginButtonFlow = hideWechatLoginButton.asStateFlow(),
            wxLoginAccessTokenFlow = wxLoginAccessTokenFlow,
            wxRegTmpTokenFlow = wxRegTmpTokenFlow,
            onOpenUrl = { fanFeature.openUrl(this, it) },
        )
    }

    /** A WeChat access token came back: sign in with it, preload and go home. */
    fun onWxAccessToken(accessToken: String) {
        // Runs in the lifecycle scope, so destroying the activity cancels an unfinished sign-in.
        lifecycleScope.launch {
            try {
                handleWxLoginSuccess(accessToken)
            } catch (e: CancellationException) {
                // Rethrown so cancellation still stops the coroutine and is not logged as a
                // failure. Other errors are only logged, and the user stays on the auth screens.
                throw e
            } catch (e: Exception) {
                Log.e("AuthActivity", "WeChat sign-in failed", e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = IntentFilter("com.mimeza.fromm.ACTION_WX_LOGIN_SUCCESS")
        // Not exported, so other apps cannot deliver the login action to this receiver.
        ContextCompat.registerReceiver(
            this,
            wxLoginReceiver,
            intent,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(wxLoginReceiver)
    }
}

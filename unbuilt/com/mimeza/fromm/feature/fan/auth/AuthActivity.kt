package com.mimeza.fromm.feature.fan.auth

import android.content.IntentFilter
import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat

import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase
import com.mimeza.fromm.fan.ExternalLinkLauncher

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import repository.AuthRepository
import home.HomeFeature

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@AndroidEntryPoint
class AuthActivity : AuthBaseActivity() {

    @Inject
    lateinit var fanFeature: ExternalLinkLauncher

    @Inject
    lateinit var homeFeature: HomeFeature

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var preLoadDataWhenAuthorizedUseCase: PreLoadDataWhenAuthorizedUseCase

    private val wxLoginAccessTokenFlow = MutableSharedFlow<String>(replay = 1).asSharedFlow()

    /**
     * replay = 1 lets a screen that starts collecting after the token arrives still get the latest
     * one; screens only see the read-only view below.
     */
    private val wxRegTmpTokenChannel = MutableSharedFlow<String>(replay = 1)
    private val wxRegTmpTokenFlow = wxRegTmpTokenChannel.asSharedFlow()

    // Loading state passed to the auth screens
    private val _loadingState = MutableStateFlow(false)
    /**
     * Starts false; a StateFlow skips a value equal to the current one, so repeated false or true
     * sets emit nothing new.
     */
    val loadingStateFlow = _loadingState.asStateFlow()

    // Broadcast receiver for WeChat login
    private val wxLoginReceiver = WechatLoginReceiver(this)

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // Keyed remember keeps the same lambda instances across recompositions until the key
        // changes.
        val dispatch = remember(this) { actionDispatcher(this) }
        val showDialog = remember(dialogController) { dialogLambda(dialogController) }
        val showSnackBar = remember(snackBarHostState) { snackBarLambda(snackBarHostState) }

        AuthNavGraph(
            dispatch = dispatch,
            showDialog = showDialog,
            showSnackBar = showSnackBar,
            onWxLogin = rememberAuthActivityActionWxLogin(activity = this),
            onLoginSuccess = rememberAuthActivityActionLoginSuccess(activity = this),
            wxLoginAccessTokenFlow = wxLoginAccessTokenFlow,
            wxRegTmpTokenFlow = wxRegTmpTokenFlow,
            loadingStateFlow = loadingStateFlow,
            null,
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = IntentFilter("com.mimeza.fromm.ACTION_WX_LOGIN_SUCCESS")
        // RECEIVER_NOT_EXPORTED stops other apps from sending this action to the receiver;
        // ContextCompat applies the flag on every API level.
        ContextCompat.registerReceiver(
            this,
            wxLoginReceiver,
            intent,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(wxLoginReceiver)
    }
}

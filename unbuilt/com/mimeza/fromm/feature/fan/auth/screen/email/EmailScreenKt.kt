package com.mimeza.fromm.feature.fan.auth.screen.email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.email.component.EmailContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lifecycle.LifecycleEventHandler
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading

@Composable
fun EmailScreen(
    direction: Direction,
    hideWechatLoginButtonFlow: StateFlow<Boolean>,
    wxLoginAccessTokenFlow: Flow<String>,
    wxRegTmpTokenFlow: Flow<String>,
    handleEffect: (EmailEffect) -> Unit,
    viewModel: EmailViewModel = hiltViewModel()
) {

    val handleEffectWithNavController: (LifecycleOwner) -> Unit = remember(viewModel, handleEffect) {
        { owner ->
            owner.lifecycleScope.launch {
                viewModel.effects.collect { effect -> handleEffect(effect) }
            }
        }
    }
    val handleDirection: (LifecycleOwner) -> Unit = remember(direction, viewModel) {
        { _ -> if (direction == Direction.SIGN_UP) viewModel.action(OnScreenLoaded) }
    }

    LifecycleEventHandler(
        null,
        handleEffectWithNavController,
        handleDirection
    )

    LaunchedEffect(wxLoginAccessTokenFlow) {
        wxLoginAccessTokenFlow.collect { accessToken ->
            viewModel.action(WxLoginSuccess(accessToken))
        }
    }

    LaunchedEffect(wxRegTmpTokenFlow) {
        wxRegTmpTokenFlow.collect { tmpToken ->
            viewModel.action(WxSaveRegTmpToken(tmpToken))
        }
    }

    val state = viewModel.state.collectAsStateWithLifecycle()
    val hideWechatLoginButton = hideWechatLoginButtonFlow.collectAsStateWithLifecycle()
    val onAction: (EmailAction) -> Unit = remember(viewModel) {
        { action -> viewModel.action(action) }
    }

    EmailContent(
        direction,
        state.value.email,
        state.value.errorType,
        state.value.isCompleteButtonEnabled,
        !hideWechatLoginButton.value,
        onAction
    )

    if (state.value.isLoading) {
        FullScreenLoading()
    }
}

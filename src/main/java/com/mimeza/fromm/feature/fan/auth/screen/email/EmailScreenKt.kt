/*
 * Connects the email step of fan sign-in to its view model. Lifecycle hooks, two WeChat token
 * flows and user input all reach the view model through viewModel.action, while the view model's
 * state drives EmailContent and a full-screen loader. The caller supplies the direction, the
 * WeChat flows and the effect handler; the view model comes from Hilt unless one is passed in.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import app.bridge.LifecycleEventHandler
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.email.component.EmailContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun EmailScreen(
    direction: Direction,
    hideWechatLoginButtonFlow: StateFlow<Boolean>,
    wxLoginAccessTokenFlow: Flow<String>,
    wxRegTmpTokenFlow: Flow<String>,
    handleEffect: (EmailEffect) -> Unit,
    viewModel: EmailViewModel = hiltViewModel()
) {
    // Effects are collected from onCreate; the sign-up screen view is logged on every resume.
    LifecycleEventHandler(
        onCreate = remember(viewModel, handleEffect) { LifecycleEffectHandler.CollectEffects(viewModel, handleEffect) },
        onResume = remember(direction, viewModel) { LifecycleEffectHandler.OnResume(direction, viewModel) },
    )

    // Each emitted access token becomes a WxLoginSuccess action; keying on the flow restarts
    // collection only when a different flow instance is passed in.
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
    // Remembered per view model, so EmailContent receives the same lambda across recompositions.
    val onAction: (EmailAction) -> Unit = remember(viewModel) {
        { action -> viewModel.action(action) }
    }

    // The WeChat button is shown only while hideWechatLoginButtonFlow holds false.
    EmailContent(
        direction,
        state.value.email,
        state.value.errorType,
        state.value.isLoading,
        state.value.isCompleteButtonEnabled,
        !hideWechatLoginButton.value,
        onAction
    )

    // Shown in addition to EmailContent, which also receives isLoading.
    if (state.value.isLoading) {
        FullScreenLoading()
    }
}

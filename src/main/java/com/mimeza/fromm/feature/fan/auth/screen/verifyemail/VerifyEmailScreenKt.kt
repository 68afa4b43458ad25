/*
 * Builds the verify-email screen from view-model state. A remembered create handler forwards
 * effects and requests a code. Non-null tokens from the two wx flows become view-model actions.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.component.VerifyEmailContent
import kotlinx.coroutines.flow.Flow

@Composable
fun VerifyEmailScreen(
    direction: Direction,
    email: String,
    wxLoginAccessTokenFlow: Flow<String?>,
    wxRegTmpTokenFlow: Flow<String?>,
    handleEffect: (VerifyEmailEffect) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: VerifyEmailViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on all four inputs, so the handler is rebuilt only when one of them changes and
    // recompositions reuse the same instance.
    val onCreate = remember(viewModel, handleEffect, direction, email) {
        VerifyEmailLifecycleHandler(viewModel, handleEffect, direction, email)
    }

    ComposableLifecycle(onCreate = onCreate)

    // Keyed on the flow instance: passing a new flow cancels the old collection and starts a new
    // one.
    LaunchedEffect(key1 = wxLoginAccessTokenFlow) {
        wxLoginAccessTokenFlow.collect { token -> if (token != null) viewModel.action(WxLoginSuccess(token)) }
    }

    LaunchedEffect(key1 = wxRegTmpTokenFlow) {
        wxRegTmpTokenFlow.collect { token -> if (token != null) viewModel.action(WxSaveRegTmpToken(token)) }
    }

    // User intents from the content go through viewModel::action, the same entry point used by the
    // create and token actions.
    VerifyEmailContent(
        email = email,
        direction = direction,
        timerKey = state.timerKey,
        code = state.code,
        errorType = state.errorType,
        onIntent = viewModel::action,
        onBack = onBack,
        modifier = modifier
    )
}

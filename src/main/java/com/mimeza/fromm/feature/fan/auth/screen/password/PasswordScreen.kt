/*
 * Composes the password step: it renders PasswordContent from the view model's state and sends
 * user actions to dispatchAction. PasswordEvent effects and the forgot-password request go to
 * handleEffect, and a full-screen loader is shown while isLoading is set.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.password.component.PasswordContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

@Composable
fun PasswordScreen(
    direction: Direction,
    email: String,
    isMarketingAgree: Boolean?,
    verifiedKey: String?,
    handleEffect: (PasswordEvent) -> Unit,
    onBack: () -> Unit,
    viewModel: PasswordViewModel = hiltViewModel(),
) {
    // Collects state only while the lifecycle is at least STARTED, recomposing on each change.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    ComposableLifecycle(
        onCreate = {
            launch(Dispatchers.Main.immediate) {
                // Only PasswordEvent effects reach handleEffect, and other effect types are
                // dropped here.
                viewModel.effects.filterIsInstance<PasswordEvent>().collect { handleEffect(it) }
            }
        },
    )

    PasswordContent(
        email = email,
        direction = direction,
        isMarketingAgree = isMarketingAgree,
        verifiedKey = verifiedKey,
        password = uiState.password,
        isCompleteButtonEnabled = uiState.isCompleteButtonEnabled,
        errorType = uiState.errorType,
        onAction = viewModel::dispatchAction,
        onBack = onBack,
        onForgotPassword = { handleEffect(ToResetPassword(email)) },
    )

    // Emitted after PasswordContent, so the loader is composed on top of it.
    if (uiState.isLoading) {
        FullScreenLoading()
    }
}

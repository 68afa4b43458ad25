package com.mimeza.fromm.feature.teenmode.route

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.ui.bar.BackTopBar
import com.google.crypto.tink.shaded.protobuf.j0_2
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.teenmode.TeenModeActivity
import com.mimeza.fromm.feature.teenmode.screen.main.CloseTeenMode
import com.mimeza.fromm.feature.teenmode.screen.main.LifecycleEffectHandler
import com.mimeza.fromm.feature.teenmode.screen.main.OnLaunch
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainViewModel
import com.mimeza.fromm.feature.teenmode.screen.main.ToSetPassword
import com.mimeza.fromm.feature.teenmode.screen.main.ToVerifyPassword
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordFlowFinished
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordMode
import theme.LocalAppColors

/** Teen mode's state and the one button that turns it on (set a password) or off (enter it). */
@Composable
internal fun TeenModeMainRouteContent(activity: TeenModeActivity, navController: NavHostController) {
    val viewModel: TeenModeMainViewModel = hiltViewModel()
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Runs again each time the page comes back from a password page, so the state is read anew.
    LaunchedEffect(viewModel) {
        LifecycleEffectHandler(viewModel) { effect ->
            when (effect) {
                ToSetPassword -> navController.navigate("set-password")
                ToVerifyPassword -> navController.navigate("verify-password")
                CloseTeenMode -> activity.finish()
            }
        }(this)
    }
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        BackTopBar(title = stringResource(R.string.teen_mode_title), onBack = { activity.finish() })
        TeenModeText(stringResource(if (state.isEnabled) R.string.teen_mode_on else R.string.teen_mode_off))
        TeenModeText(stringResource(if (state.isEnabled) R.string.teen_mode_turn_off else R.string.teen_mode_turn_on)) { viewModel.action(OnLaunch) }
    }
}

@Composable
internal fun TeenModeSetPasswordRouteContent(navController: NavHostController, onEvent: (String) -> Unit) =
    PasswordPage(PasswordMode.SET, navController, onEvent)

@Composable
internal fun TeenModeVerifyPasswordRouteContent(navController: NavHostController, onEvent: (String) -> Unit) =
    PasswordPage(PasswordMode.VERIFY, navController, onEvent)

@Composable
internal fun TeenModeLockRouteContent() {
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        TeenModeText(stringResource(R.string.teen_mode_locked))
    }
}

/** The first commit's password page; a finished flow goes back to the main page, messages go to [onEvent]. */
@Composable
private fun PasswordPage(mode: PasswordMode, navController: NavHostController, onEvent: (String) -> Unit) =
    j0_2.j(mode, navigation = { if (it == PasswordFlowFinished) navController.popBackStack() }, showSnackBar = onEvent)

@Composable
private fun TeenModeText(text: String, onClick: (() -> Unit)? = null) {
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Text(text = text, color = LocalAppColors.current.textPrimary, modifier = modifier.padding(20.dp, 16.dp))
}

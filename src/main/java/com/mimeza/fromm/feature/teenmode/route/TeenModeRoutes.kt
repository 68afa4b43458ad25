/*
 * Route pages for the teen-mode screens. The main page turns its navigation effects into pushes of
 * the set-password or verify-password destinations, or into finishing the activity. The two
 * password pages share one builder and differ only in their PasswordMode; each pops back when its
 * flow reports PasswordFlowFinished and passes string messages on to the caller's onEvent. The
 * locked page shows one line of text. Each page gets its view model from hiltViewModel.
 */
package com.mimeza.fromm.feature.teenmode.route

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.teenmode.TeenModeActivity
import com.mimeza.fromm.feature.teenmode.screen.main.CloseTeenMode
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainViewModel
import com.mimeza.fromm.feature.teenmode.screen.main.ToSetPassword
import com.mimeza.fromm.feature.teenmode.screen.main.ToVerifyPassword
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeMainScreenContent
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordContent
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordFlowFinished
import com.mimeza.fromm.feature.teenmode.screen.password.TeenModePasswordViewModel
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordMode
import theme.LocalAppColors

/** The first commit's teen-mode page, through its recompose lambda: password steps open here, closing leaves. */
@Composable
internal fun TeenModeMainRouteContent(activity: TeenModeActivity, navController: NavHostController) {
    val viewModel: TeenModeMainViewModel = hiltViewModel()
    // Effects other than the three navigation objects are ignored. The route strings must match
    // registered destinations, because navigate fails on a route the graph does not know.
    TeenModeMainScreenContent(viewModel, { effect: Any? ->
        when (effect) {
            ToSetPassword -> navController.navigate("set-password")
            ToVerifyPassword -> navController.navigate("verify-password")
            // Finishing the activity closes every teen-mode page at once, where popping would
            // leave only this destination.
            CloseTeenMode -> activity.finish()
            else -> Unit
        }
    }, 0).invoke(currentComposer, 0)
}

/**
 * This page sets a new PIN. The route below is the same page built with PasswordMode.VERIFY.
 */
@Composable
internal fun TeenModeSetPasswordRouteContent(navController: NavHostController, onEvent: (String) -> Unit) =
    PasswordPage(PasswordMode.SET, navController, onEvent)

@Composable
internal fun TeenModeVerifyPasswordRouteContent(navController: NavHostController, onEvent: (String) -> Unit) =
    PasswordPage(PasswordMode.VERIFY, navController, onEvent)

/**
 * The locked page is a full-screen column on the theme background, kept clear of the system bars,
 * holding a single line of text that cannot be tapped.
 */
@Composable
internal fun TeenModeLockRouteContent() {
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        // No onClick is passed, so TeenModeText adds no clickable modifier here.
        TeenModeText(stringResource(R.string.teen_mode_locked))
    }
}

/** The first commit's password page; a finished flow goes back to the main page, messages go to [onEvent]. */
@Composable
private fun PasswordPage(mode: PasswordMode, navController: NavHostController, onEvent: (String) -> Unit) =
    PasswordContent(mode, hiltViewModel<TeenModePasswordViewModel>(), { it: Any? -> if (it == PasswordFlowFinished) navController.popBackStack(); Unit }, onEvent, 0)
        .invoke(currentComposer, 0)

/**
 * Draws a line of text in the theme's primary text colour, with 20 dp of horizontal and 16 dp of
 * vertical padding. It can be tapped only when onClick is given.
 */
@Composable
private fun TeenModeText(text: String, onClick: (() -> Unit)? = null) {
    // Padding is chained after clickable, so the padded area counts as part of the touch target.
    val modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Text(text = text, color = LocalAppColors.current.textPrimary, modifier = modifier.padding(20.dp, 16.dp))
}

package com.mimeza.fromm.feature.fan.auth.screen.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import buttons.DefaultButton
import com.mimeza.fromm.R
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable

/**
 * The first auth screen: sign up (primary) or sign in (secondary). Creating it clears the last
 * session and collects the intro's effects; each start logs the screen view. The first commit's
 * body, which waits in composer form as `AuthIntroEffectHandler` in unbuilt/androidx/work/UiHelpers.kt.
 */
@Composable
fun IntroScreen(onEvent: (IntroEvent) -> Unit, viewModel: IntroViewModel = hiltViewModel()) {
    val onEffect = remember(viewModel, onEvent) { ComposableLifecycleBlock(viewModel, onEvent) }
    val onStart: CoroutineScope.() -> Unit = remember(viewModel) { { viewModel.handleAction(IntroScreenShown) } }
    ComposableLifecycle(onCreate = onEffect, onStart = onStart)
    val onPrimaryClick = remember(viewModel) { IntroNavigationCallback(viewModel, 0) }
    val onSecondaryClick = remember(viewModel) { IntroNavigationCallback(viewModel, 1) }
    IntroContent(null, { onPrimaryClick() }, { onSecondaryClick() })
}

/** The intro's page, which the first commit names only under a minified name: a picture, sign up and sign in. */
@Composable
fun IntroContent(modifier: Modifier?, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    Column(modifier = (modifier ?: Modifier).fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            Image(painter = painterResource(R.drawable.img_feature_intro_first), contentDescription = null, modifier = Modifier.size(240.dp))
        }
        DefaultButton(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = stringResource(R.string.auth_password_sign_up),
            onClickButton = onPrimaryClick,
        )
        Text(
            text = stringResource(R.string.auth_password_sign_in),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .noRippleClickable(onClick = onSecondaryClick),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body3_Normal,
        )
    }
}

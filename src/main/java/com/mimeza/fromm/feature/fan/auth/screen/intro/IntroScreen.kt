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
import buttons.DefaultButton
import com.mimeza.fromm.R
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable

/**
 * The first auth screen: sign up (primary) or sign in (secondary). Creating it clears the last
 * session; each start logs the screen view.
 */
@Composable
fun IntroScreen(onEvent: (IntroEvent) -> Unit, viewModel: IntroViewModel = hiltViewModel()) {
    ComposableLifecycle(
        onCreate = remember(viewModel, onEvent) { ComposableLifecycleBlock(viewModel, onEvent) },
        onStart = { viewModel.handleAction(IntroScreenShown) },
    )
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            Image(painter = painterResource(R.drawable.img_feature_intro_first), contentDescription = null, modifier = Modifier.size(240.dp))
        }
        DefaultButton(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = stringResource(R.string.auth_password_sign_up),
            onClickButton = { viewModel.handleAction(PrimaryClick) },
        )
        Text(
            text = stringResource(R.string.auth_password_sign_in),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .noRippleClickable { viewModel.handleAction(SecondaryClick) },
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body3_Normal,
        )
    }
}

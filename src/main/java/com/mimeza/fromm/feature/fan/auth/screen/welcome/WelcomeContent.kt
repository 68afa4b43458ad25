/*
 * Lays out the welcome step as one full-screen column with the logo centred in the upper space and
 * the button pinned underneath.
 */
package com.mimeza.fromm.feature.fan.auth.screen.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.DefaultButton
import com.mimeza.fromm.R
import theme.LocalAppColors

/** The last sign-up step: the logo, and one button that sends [Continue]. */
@Composable
fun WelcomeContent(modifier: Modifier = Modifier, onAction: (WelcomeIntent) -> Unit) {
    // The background comes before systemBarsPadding, so its colour also fills behind the status
    // and navigation bars while the children stay inset from them.
    Column(modifier = modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        // weight(1f) gives this Box all the height the button leaves over, which keeps the button
        // at the bottom and centres the logo in the rest.
        Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            Image(painter = painterResource(R.drawable.v_logo), contentDescription = null, modifier = Modifier.size(120.dp))
        }
        DefaultButton(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            text = stringResource(R.string.string_chat_login_email_button_submit_title),
            onClickButton = { onAction(Continue) },
        )
    }
}

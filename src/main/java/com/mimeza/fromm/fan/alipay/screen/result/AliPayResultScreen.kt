/*
 * Renders a full-screen payment result from a state value: a centered spinner while loading, a
 * success summary with two label/value rows, or an icon-and-message page for the failed and error
 * states. AliPayResultScreen picks one close callback from the state and passes it both to the
 * system back handler and to the confirm button of whichever content it shows, so the back key and
 * any confirm button run the same callback. The success content keeps its own state: its confirm
 * button starts disabled and a coroutine enables it two seconds after the content first composes.
 * Nullable labels and values become empty strings before they reach InfoRow.
 */
package com.mimeza.fromm.fan.alipay.screen.result

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.bar.AppTopBar
import buttons.DefaultButton
import kotlinx.coroutines.delay
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun AliPayResultScreen(
    state: ResultScreenMarker,
    firstLabel: String?,
    firstValue: String?,
    secondLabel: String?,
    secondValue: String?,
    onDismiss: () -> Unit,
    onSuccessComplete: () -> Unit,
) {
    // A successful payment finishes through onSuccessComplete; every other state just closes.
    val onClose = if (state == PaySuccess) onSuccessComplete else onDismiss

    // Back is intercepted for as long as this screen is composed, including during Loading, where
    // it calls onDismiss because the state is not PaySuccess. It is not gated by the success
    // delay, so back calls onSuccessComplete at once even while the confirm button is still
    // disabled.
    BackHandler { onClose() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppTopBar()

        // Each state gets its own content under the shared top bar; only the success and message
        // branches show a confirm button.
        when (state) {
            Loading -> LoadingContent()
            PaySuccess -> SuccessContent(
                firstLabel, firstValue, secondLabel, secondValue, onClose,
            )
            // Failure passes isError = false, so it shows the info icon with the secondary tint
            // rather than the error styling used for ErrorState.
            FailedState -> ResultMessageContent(
                title = stringResource(2131952992),
                description = stringResource(2131952991),
                isError = false,
                onConfirm = onClose,
            )
            is ErrorState -> {
                val title = stringResource(2131952994)
                // Only a null message falls back to the resource string; an empty message is shown
                // as empty text.
                val description = state.message ?: stringResource(2131952993)
                ResultMessageContent(
                    title = title,
                    description = description,
                    isError = true,
                    onConfirm = onClose,
                )
            }
        }
    }
}

/**
 * Shared layout for the failed and error states: the isError flag picks both the icon and its
 * tint, and the confirm button is always enabled.
 */
@Composable
private fun ResultMessageContent(
    title: String,
    description: String,
    isError: Boolean,
    onConfirm: () -> Unit,
) {
    val appColors = LocalAppColors.current
    val appTypography = LocalAppTypography.current
    val iconTint = if (isError) appColors.error else appColors.iconSecondary

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed top offset rather than vertical centering keeps the icon at the same height
        // whatever the description length.
        Spacer(Modifier.height(120.dp))
        Icon(
            imageVector = if (isError) Icons.Filled.Error else Icons.Filled.Info,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = iconTint,
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = title,
            color = appColors.textPrimary,
            textAlign = TextAlign.Center,
            style = appTypography.body1_Medium,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = description,
            color = appColors.textSecondary,
            textAlign = TextAlign.Center,
            style = appTypography.body3_Normal,
        )
        // The weighted spacer takes all remaining height, pushing the button to the bottom edge;
        // weight comes from the enclosing ColumnScope.
        Spacer(Modifier.weight(1f))
        DefaultButton(
            text = stringResource(2131951825),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            enabled = true,
            onClickButton = onConfirm,
        )
    }
}

/**
 * The only content centered on both axes, with no button, so while loading the back key is the
 * only way out.
 */
@Composable
private fun LoadingContent() {
    val appColors = LocalAppColors.current
    val appTypography = LocalAppTypography.current

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp),
            color = appColors.primary,
            strokeWidth = 3.dp,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(2131952995),
            color = appColors.textSecondary,
            style = appTypography.body1_Normal,
        )
    }
}

/**
 * SpaceBetween puts the label at the start edge and the value at the end edge of the full-width
 * row.
 */
@Composable
fun InfoRow(
    label: String,
    value: String,
) {
    val appColors = LocalAppColors.current
    val appTypography = LocalAppTypography.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = appColors.textSecondary,
            style = appTypography.body3_Normal,
        )
        Text(
            text = value,
            color = appColors.textPrimary,
            style = appTypography.body1_Normal,
        )
    }
}

/**
 * The two rows are always rendered, even when every label and value is null.
 */
@Composable
private fun SuccessContent(
    firstLabel: String?,
    firstValue: String?,
    secondLabel: String?,
    secondValue: String?,
    onConfirm: () -> Unit,
) {
    val appColors = LocalAppColors.current
    val appTypography = LocalAppTypography.current
    // The flag lives in remember, so it survives recomposition but resets to false if this content
    // leaves the composition and comes back.
    var confirmEnabled by remember { mutableStateOf(false) }

    // The confirm button unlocks after a short wait; the hint text shows until then.
    LaunchedEffect(Unit) {
        // LaunchedEffect with a Unit key runs once per entry into composition; if the content
        // leaves before the delay ends, the coroutine is cancelled and the flag stays false.
        delay(2_000L)
        confirmEnabled = true
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(96.dp))
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = appColors.primary,
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(2131953000),
            color = appColors.textPrimary,
            textAlign = TextAlign.Center,
            style = appTypography.body1_Medium,
        )
        // When the flag flips, the spacer and hint text are removed together, so the card and
        // everything below it move up by their height.
        if (!confirmEnabled) {
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(2131952999),
                color = appColors.textSecondary,
                textAlign = TextAlign.Center,
                style = appTypography.body3_Normal,
            )
        }
        Spacer(Modifier.height(48.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = appColors.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // orEmpty turns a null into an empty string, so a missing label or value leaves
                // that side of the row blank.
                InfoRow(firstLabel.orEmpty(), firstValue.orEmpty())
                InfoRow(secondLabel.orEmpty(), secondValue.orEmpty())
            }
        }
        Spacer(Modifier.weight(1f))
        // Taps are ignored until confirmEnabled turns true, two seconds after the content first
        // composes.
        DefaultButton(
            text = stringResource(2131951825),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            enabled = confirmEnabled,
            onClickButton = onConfirm,
        )
    }
}

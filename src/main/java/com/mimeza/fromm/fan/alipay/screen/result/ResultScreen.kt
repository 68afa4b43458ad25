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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.DefaultButton
import com.mimeza.fromm.fan.R
import theme.LocalAppColors
import theme.LocalAppTypography

/** The payment is still running in the Alipay app. */
object Loading : ResultScreenMarker

/** Alipay reported a completed payment. */
object PaySuccess : ResultScreenMarker

/** The user cancelled the payment. */
object FailedState : ResultScreenMarker

/** The order or the payment failed; message is Alipay's memo or the exception's, when there is one. */
data class ErrorState(val message: String?) : ResultScreenMarker

/**
 * The Alipay result: a locked waiting text while paying, then the paid order with a confirm button
 * (onGoToHome), or the failure with a close button (onClose).
 */
@Composable
fun ResultContent(
    result: ResultScreenMarker,
    title: String?,
    subtitle: String?,
    amount: String?,
    orderNo: String?,
    onClose: () -> Unit,
    onGoToHome: () -> Unit,
) {
    // Back does nothing until the payment is confirmed, then acts as the screen's button.
    BackHandler { if (result == PaySuccess) onGoToHome() else if (result != Loading) onClose() }
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(96.dp))
        when (result) {
            Loading -> {
                ResultTexts(stringResource(R.string.alipay_result_loading), stringResource(R.string.alipay_result_locked_hint))
            }
            PaySuccess -> {
                ResultTexts(stringResource(R.string.alipay_result_success_title), stringResource(R.string.alipay_result_success_description))
                Spacer(Modifier.height(32.dp))
                ResultCardContent(title.orEmpty(), orderNo.orEmpty(), amount.orEmpty(), subtitle.orEmpty())
                Spacer(Modifier.weight(1f))
                DefaultButton(text = stringResource(R.string.alipay_result_confirm), onClickButton = onGoToHome)
            }
            else -> {
                FailureContent(
                    stringResource(R.string.alipay_result_failure_title),
                    (result as? ErrorState)?.message ?: stringResource(R.string.alipay_result_failure_description),
                )
                Spacer(Modifier.weight(1f))
                DefaultButton(text = stringResource(R.string.alipay_result_close), onClickButton = onClose)
            }
        }
    }
}

@Composable
private fun ResultTexts(title: String, description: String) {
    Text(
        text = title,
        style = LocalAppTypography.current.heading2,
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(12.dp))
    Text(
        text = description,
        style = LocalAppTypography.current.body2_Normal,
        color = LocalAppColors.current.textSecondary,
        textAlign = TextAlign.Center,
    )
}

/** The failure's title and message, the message in the error color. */
@Composable
fun FailureContent(title: String, message: String) {
    Text(
        text = title,
        style = LocalAppTypography.current.heading2,
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(12.dp))
    Text(
        text = message,
        style = LocalAppTypography.current.body2_Normal,
        color = LocalAppColors.current.error,
        textAlign = TextAlign.Center,
    )
}

/** One row of the order card: the label at the start, the value at the end. */
@Composable
fun InfoRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = LocalAppTypography.current.body2_Normal, color = LocalAppColors.current.textSecondary)
        Text(text = value, style = LocalAppTypography.current.body1_Normal, color = LocalAppColors.current.textPrimary)
    }
}

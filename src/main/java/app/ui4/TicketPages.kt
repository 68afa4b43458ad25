/*
 * Compose pieces of the ticket purchase: an agreement row whose local checked flag enables its
 * confirm button, a notice header, and a purchase-complete page. PurchaseCompleteScreen logs a
 * page view on each lifecycle start, ignores back, and shows PurchaseCompleteContent. That page
 * holds a count starting at 3 that CountdownEffect lowers once a second through an
 * IndexStateUpdater built on it, calling onTimeout at zero, while its button calls onTimeout at
 * once.
 */
package app.ui4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import app.util.AppHelpers
import buttons.DefaultButton
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.fan.alipay.screen.result.InfoRow
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.IndexStateUpdater
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainViewModel
import kotlinx.coroutines.delay
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable
import java.util.Date

// The first commit's ticket pieces of UiUtils, in source form (their first form waits in
// unbuilt/app/ui4/UiUtils.kt): the agreement row with its confirm button, the notice header and the
// purchase-complete page.

@Composable
fun AgreementConfirmSection(
    modifier: Modifier = Modifier,
    onClickConfirm: () -> Unit,
) {
    // Remembered but not saved, so the agreement starts unchecked and resets whenever the section
    // leaves composition.
    val checkedState = remember { mutableStateOf(false) }
    Box(modifier = modifier.padding(start = 24.dp, end = 24.dp, bottom = 34.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Remembered so the click modifier gets the same lambda on every recomposition.
            val toggle = remember { { checkedState.value = !checkedState.value } }
            // The whole bordered row is the tap target; the border is drawn before the padding, so
            // it follows the row's outer edge.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(8.dp))
                        .noRippleClickable(toggle)
                        .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(2131952888),
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body1_Normal,
                )
                // Mirrors checkedState, redrawn as the row toggles it.
                CircleCheckbox(checked = checkedState.value)
            }
            Spacer(Modifier.height(24.dp))
            // Enabled only while checked: one tap on the row enables the button, a second tap
            // disables it again.
            DefaultButton(
                text = stringResource(2131951825),
                enabled = checkedState.value,
                onClickButton = onClickConfirm,
            )
        }
    }
}

// The agreement row's check mark: filled when checked.
@Composable
private fun CircleCheckbox(checked: Boolean) {
    // The drawable and the content description both switch with checked.
    Image(
        painter = painterResource(if (checked) 2131231145 else 2131231144),
        contentDescription = if (checked) "checked" else "unchecked",
        modifier = Modifier.size(24.dp),
    )
}

/**
 * A notice title over a highlighted line of text, on the theme background.
 */
@Composable
fun TicketNoticeHeader(modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.background)
                .padding(horizontal = 24.dp, vertical = 8.dp),
    ) {
        Text(
            text = stringResource(2131952899),
            color = LocalAppColors.current.textTitle,
            style = LocalAppTypography.current.heading5_SemiBold,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = stringResource(2131952898),
            color = LocalAppColors.current.highlightText,
            style = LocalAppTypography.current.body2_Normal,
        )
    }
}

/**
 * The purchase summary with a countdown; onTimeout is reached by the countdown or by the button.
 */
@Composable
fun PurchaseCompleteContent(
    itemName: String,
    priceText: String,
    modifier: Modifier,
    onTimeout: () -> Unit,
) {
    // Seconds left before onTimeout fires
    val remainingSeconds = remember { mutableIntStateOf(3) }
    // The effect is keyed on the current count, so each new value stored through the updater
    // restarts it: 3, 2, 1, 0 a second apart, then onTimeout at 0.
    CountdownEffect(
        remainingSeconds.intValue,
        onTimeout,
        remember { IndexStateUpdater(remainingSeconds, 2) },
    )
    Column(
        modifier = modifier.fillMaxWidth().background(LocalAppColors.current.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(96.dp))
        Image(
            painter = painterResource(2131231149),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(2131952933),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.heading3,
        )
        Spacer(Modifier.height(72.dp))
        InfoRow(stringResource(2131952906), itemName)
        // Date() is taken during composition, and the countdown text recomposes this body each
        // second, so the shown time is that of the latest recomposition.
        InfoRow(stringResource(2131952911), formatDateTime(Date(), LocalContext.current))
        // The price text is placed into a format resource with String.format in the default
        // locale.
        InfoRow(stringResource(2131952907), String.format(stringResource(2131952691), priceText))
        InfoRow(stringResource(2131952912), stringResource(2131952913))
        // The weighted spacer pushes the countdown and the button to the bottom, while its 24dp
        // minimum keeps a gap on short screens.
        Spacer(Modifier.heightIn(min = 24.dp).weight(1f))
        // Formatted with the current count, so the text follows each tick.
        Text(
            text = stringResource(2131952889, remainingSeconds.intValue),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption1,
        )
        // Calls onTimeout at once, without waiting for the countdown.
        DefaultButton(
            text = stringResource(2131951825),
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 34.dp),
            enabled = true,
            onClickButton = onTimeout,
        )
    }
}

/**
 * The page after a purchase: the item, the date, the price and the status, for three seconds or
 * until its button; then [onTimeout]. Its view model is the ticket list's, whose tracker logs the
 * page view on every start.
 */
@Composable
fun PurchaseCompleteScreen(
    itemName: String,
    priceText: String,
    viewModel: TicketMainViewModel = hiltViewModel(),
    onTimeout: () -> Unit,
) {
    // With a null key the effect isn't restarted by recomposition but runs on every ON_START, so
    // coming back to the page logs the view again.
    LifecycleStartEffect(null) {
        viewModel.eventSink.track(EventAction.VIEW_PAGE.eventName("payment_completed"), null)
        // Nothing to undo on stop or dispose.
        onStopOrDispose { }
    }
    // A remembered empty handler swallows back presses, so the page is left only through the
    // button or the timeout.
    BackHandler(onBack = remember { {} })
    PurchaseCompleteContent(itemName, priceText, Modifier.systemBarsPadding(), onTimeout)
}

// Counts [remaining] down a second at a time through [update], then calls [onTimeout].
@Composable
private fun CountdownEffect(remaining: Int, onTimeout: () -> Unit, update: (Int) -> Any?) {
    // Keyed on remaining, so a new count cancels the pending wait and starts over.
    LaunchedEffect(remaining) {
        // A count of zero or below ends the countdown at once.
        if (remaining <= 0) {
            onTimeout()
        } else {
            // The delay is cancellable: if the page leaves composition within the second, neither
            // the update nor onTimeout happens.
            delay(1_000L)
            update(remaining - 1)
        }
    }
}

// The purchase's date and time in the device's locale.
private fun formatDateTime(date: Date, context: android.content.Context): String =
    AppHelpers.formatShortDate(date, context) + " " + AppHelpers.formatTimeForDefaultLocale(date)

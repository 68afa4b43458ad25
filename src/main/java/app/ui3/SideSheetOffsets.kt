/*
 * Two Compose screens drawn on the app's background colour below a back bar. TicketMainScreen
 * reads the ticket list view model's state, so each new state recomposes the list. It shows the
 * ticket in use first, then every other ticket. A tap on any card goes back to the view model as
 * OnClickProductTicket, and the lifecycle effect passes the results to onNavigate and
 * onShowMessage. BackgroundSettingsSection holds no state: its back bar and both buttons only send
 * ChatBackgroundAction values to the caller's onAction.
 */
@file:JvmName("SideSheetOffsets")

package app.ui3

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.model2.Ticket
import app.text.PlainText
import app.ui.bar.BackTopBar
import app.util.AppHelpers
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.CommonError
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ApplyDefaultAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.BackAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ChatBackgroundAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ToggleBackgroundLambda
import com.mimeza.fromm.feature.ticket.screen.main.OnClickProductTicket
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainLifecycleEffect
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainViewModel
import com.mimeza.fromm.feature.ticket.screen.main.ToTicketDetailAction
import home.HomeFeature
import com.mimeza.fromm.feature.ticket.component.TicketSection
import com.mimeza.fromm.feature.ticket.component.ticketColors
import theme.LocalAppColors
import theme.LocalAppTypography
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainError

/**
 * The ticket list, on the first commit's ticket cards (TicketSection): the ticket in use (marked used,
 * with its end date) and the purchasable tickets.
 * A tap sends OnClickProductTicket; [onNavigate] takes the effects that open a detail, [onShowMessage] the errors.
 */
@Composable
fun TicketMainScreen(viewModel: TicketMainViewModel, onShowMessage: (String) -> Unit, onNavigate: (TicketMainError) -> Unit) {
    // The screen must be hosted in an Activity context, or this cast throws; the activity is used
    // both to finish the screen and to format the end date.
    val activity = LocalContext.current as Activity
    // Collection follows the lifecycle, so each state the view model emits while the screen is
    // started recomposes everything below.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Collects the effects and starts the first load, once per view model.
    LaunchedEffect(viewModel) { TicketMainLifecycleEffect(viewModel, onNavigate, onShowMessage)(this) }

    // The background comes before systemBarsPadding, so the colour fills the area behind the
    // system bars while the content is inset from them.
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        // Back closes the whole activity rather than popping a navigation entry.
        BackTopBar(title = null, onBack = { activity.finish() })
        // The 12 dp spacing sits between the in-use item and the ticket items as well, since all
        // are items of this one list.
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The highlighted item is emitted only when a ticket is in use; otherwise the list
            // starts with the purchasable tickets.
            state.usingTicket?.let { using ->
                item {
                    // The colour index uses mod, which is never negative for a positive size: with
                    // 4 colours, order 5 picks index 1 and order -1 picks index 3. An empty
                    // ticketColors would make mod throw. The period reads " ~" followed by the
                    // short end date.
                    TicketSection(
                        modifier = Modifier,
                        isUsed = true,
                        title = using.ticket.title,
                        subject = using.ticket.currencyPrice,
                        validPeriod = " ~" + AppHelpers.formatShortDate(using.endAt, activity),
                        containerColor = ticketColors[using.ticket.order.mod(ticketColors.size)],
                        onClick = { viewModel.sendAction(OnClickProductTicket(using.ticket)) },
                    )
                }
            }
            // The in-use ticket is dropped here so it is not listed twice. With no ticket in use,
            // the right side is null and no ticket with a non-null id is removed. The filter runs
            // again on every recomposition, and the items have no keys.
            items(state.tickets.filter { it.id != state.usingTicket?.ticket?.id }) { ticket ->
                TicketSection(
                    modifier = Modifier,
                    isUsed = false,
                    title = ticket.title,
                    subject = ticket.currencyPrice,
                    validPeriod = "",
                    containerColor = ticketColors[ticket.order.mod(ticketColors.size)],
                    onClick = { viewModel.sendAction(OnClickProductTicket(ticket)) },
                )
            }
        }
    }
    // Drawn after the Column, so the loading overlay stacks above the list while isLoading is
    // true.
    if (state.isLoading) FullScreenLoading()
}

/**
 * The chat room's background page, which the first commit's BackgroundSettingsContent draws: back,
 * "change" (ApplyBackgroundClick through ToggleBackgroundLambda; the page asks, then opens the
 * gallery), offered once [enabled], and "reset" (back to the default background).
 */
@Composable
fun BackgroundSettingsSection(modifier: Modifier, onAction: (ChatBackgroundAction) -> Unit, enabled: Boolean) {
    // The caller's modifier is applied first, and the same background-then-inset order as the
    // ticket list follows.
    Column(modifier = modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        // Back is reported as BackAction; leaving the page is up to the caller.
        BackTopBar(title = null, onBack = { onAction(BackAction) })
        // The change handler is rebuilt on each recomposition from the current enabled and
        // onAction values.
        val onChange = ToggleBackgroundLambda(enabled, onAction, 0)
        // The button's own enabled flag also blocks taps while enabled is false.
        TextButton(onClick = { onChange() }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.android_foreground_background_alert_confirm_button), style = LocalAppTypography.current.button1)
        }
        // The reset button has no enabled flag, so it stays tappable whatever enabled is.
        TextButton(onClick = { onAction(ApplyDefaultAction) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.profile_reset_background_confirm), style = LocalAppTypography.current.button1)
        }
    }
}

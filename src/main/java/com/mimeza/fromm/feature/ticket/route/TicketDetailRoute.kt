/*
 * Shows a ticket's detail page and connects the view model's one-off effects to the activity, the
 * navigator and the dialog host. A single LaunchedEffect, keyed on the view model, starts three
 * collectors for clicks, success navigation and dialogs, then sends OnLaunch with the ticket id
 * followed by CheckAgreement. When both the ticket and the purchase option are loaded, the page
 * draws the detail content and, until the terms are agreed, the agreement section. Otherwise it
 * shows only a back bar. While isLoading is set, a full-screen loading overlay covers either
 * layout.
 */
package com.mimeza.fromm.feature.ticket.route

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import android.net.Uri
import app.ui.bar.BackTopBar
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.ticket.screen.detail.AgreeTerms
import com.mimeza.fromm.feature.ticket.screen.detail.BuyNowClicked
import com.mimeza.fromm.feature.ticket.screen.detail.CheckAgreement
import com.mimeza.fromm.feature.ticket.screen.detail.DialogEffectHandler
import com.mimeza.fromm.feature.ticket.screen.detail.ClickEffectCollector
import com.mimeza.fromm.feature.ticket.screen.detail.DialogEffectCollector
import com.mimeza.fromm.feature.ticket.screen.detail.GoToSuccessEffectCollector
import com.mimeza.fromm.feature.ticket.screen.detail.NavigateToTermsDetail
import com.mimeza.fromm.feature.ticket.screen.detail.OnLaunch
import com.mimeza.fromm.feature.ticket.screen.detail.Purchase
import com.mimeza.fromm.feature.ticket.screen.detail.PurchaseAction
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailContentLambda
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailViewModel
import app.ui4.AgreementConfirmSection
import androidx.compose.runtime.currentComposer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.LocalAppColors

/**
 * A ticket's detail: the first commit's TicketDetailContent through its lambda, and under it the
 * first commit's agreement to the paid-service terms until the fan agreed. The view model's events
 * show its dialogs, open the terms, start the purchase and, once bought, the success page.
 */
@Composable
fun TicketDetailRoute(
    externalLinkLauncher: ExternalLinkLauncher,
    navController: NavHostController,
    paidServiceTermUrl: String,
    showDialog: (DialogState) -> Unit,
    viewModel: TicketDetailViewModel = hiltViewModel(),
) {
    // This is a precondition: the composition's context must itself be an Activity, and any other
    // context fails the cast.
    val activity = LocalContext.current as Activity
    val state by viewModel.state.collectAsStateWithLifecycle()
    // A missing argument gives an empty id, and that empty id is still sent with OnLaunch.
    val ticketId = navController.currentBackStackEntry?.arguments?.getString("ticketId") ?: ""
    val highlight = LocalAppColors.current.primary
    // Keyed on viewModel, so the collectors and the two start-up actions run once per view model
    // rather than on every recomposition.
    LaunchedEffect(viewModel) {
        // The first commit's collectors, each over its kind of event; subscribed before the first
        // action, so no event of the first load is missed.
        launch(Dispatchers.Main.immediate) {
            ClickEffectCollector(viewModel) { effect ->
                when (effect) {
                    // The activity is handed over in a WeakReference, so the view model holds no
                    // strong reference to it.
                    PurchaseAction.INSTANCE -> viewModel.action(Purchase(WeakReference(activity)))
                    NavigateToTermsDetail -> externalLinkLauncher.openUrl(activity, paidServiceTermUrl)
                }
            }(this)
        }
        launch(Dispatchers.Main.immediate) {
            // Name and price are URI-encoded so their characters cannot break the query. For
            // example, a name "A&B" becomes "A%26B" and is not split into a new parameter.
            GoToSuccessEffectCollector(viewModel) { event ->
                navController.navigate("success?name=" + Uri.encode(event.name) + "&price=" + Uri.encode(event.price))
            }(this)
        }
        launch(Dispatchers.Main.immediate) {
            // DialogEffectHandler takes the primary colour, which is read during composition
            // because a LaunchedEffect cannot read composition locals.
            DialogEffectCollector(viewModel, DialogEffectHandler(activity, showDialog, highlight, viewModel))(this)
        }
        // OnLaunch is sent before CheckAgreement. The retry callback below sends only OnLaunch, so
        // the agreement is checked once per view model.
        viewModel.action(OnLaunch(ticketId))
        viewModel.action(CheckAgreement)
    }

    val ticket = state.ticket
    val purchaseOption = state.purchaseOption
    // Both values must be non-null. If either is missing, whether still loading or after a failed
    // load, only the back bar is drawn.
    if (ticket != null && purchaseOption != null) {
        Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
            // weight(1f) gives the content the space the agreement section leaves, which keeps
            // that section at the bottom. The callbacks pop back, retry with OnLaunch, and send
            // BuyNowClicked.
            TicketDetailContentLambda(
                ticket, purchaseOption, state.purchaseTicket, state.willGoodbyeFriends, Modifier.weight(1f),
                { navController.popBackStack(); Unit }, { viewModel.action(OnLaunch(ticketId)) }, { viewModel.action(BuyNowClicked) }, 0, 0,
            ).invoke(currentComposer, 0)
            // The paid-service terms are agreed here before the purchase, which checks them first.
            if (!state.termsAgreedValue) {
                // Confirming sends AgreeTerms(true). The section disappears once the state's
                // termsAgreedValue becomes true.
                AgreementConfirmSection(onClickConfirm = { viewModel.action(AgreeTerms(true)) })
            }
        }
    } else {
        BackTopBar(title = null, onBack = { navController.popBackStack() }, modifier = Modifier.systemBarsPadding())
    }
    // Drawn after the column or the bar, so the overlay sits on top of them.
    if (state.isLoading) FullScreenLoading()
}

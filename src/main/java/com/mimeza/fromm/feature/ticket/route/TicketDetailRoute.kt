package com.mimeza.fromm.feature.ticket.route

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import android.net.Uri
import app.ui.bar.BackTopBar
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.ticket.screen.detail.AgreeTerms
import com.mimeza.fromm.feature.ticket.screen.detail.BuyNowClicked
import com.mimeza.fromm.feature.ticket.screen.detail.CheckAgreement
import com.mimeza.fromm.feature.ticket.screen.detail.DialogEffectHandler
import com.mimeza.fromm.feature.ticket.screen.detail.GoToSuccess
import com.mimeza.fromm.feature.ticket.screen.detail.NavigateToTermsDetail
import com.mimeza.fromm.feature.ticket.screen.detail.OnLaunch
import com.mimeza.fromm.feature.ticket.screen.detail.Purchase
import com.mimeza.fromm.feature.ticket.screen.detail.PurchaseAction
import com.mimeza.fromm.feature.ticket.screen.detail.TicketDetailViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * A ticket's detail: its title and price, the paid-service terms to agree to, and the buy button.
 * The view model's events show its dialogs, open the terms, start the purchase and, once bought,
 * the success page.
 */
@Composable
fun TicketDetailRoute(
    externalLinkLauncher: ExternalLinkLauncher,
    navController: NavHostController,
    paidServiceTermUrl: String,
    showDialog: (DialogState) -> Unit,
    viewModel: TicketDetailViewModel = hiltViewModel(),
) {
    val activity = LocalContext.current as Activity
    val state by viewModel.state.collectAsStateWithLifecycle()
    val ticketId = navController.currentBackStackEntry?.arguments?.getString("ticketId") ?: ""
    val highlight = LocalAppColors.current.primary
    LaunchedEffect(viewModel) {
        val dialogs = DialogEffectHandler(activity, showDialog, highlight, viewModel)
        // Subscribed before the first action, so no event of the first load is missed.
        launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect { event ->
                when (event) {
                    PurchaseAction.INSTANCE -> viewModel.action(Purchase(WeakReference(activity)))
                    NavigateToTermsDetail -> externalLinkLauncher.openUrl(activity, paidServiceTermUrl)
                    is GoToSuccess -> navController.navigate("success?name=" + Uri.encode(event.name) + "&price=" + Uri.encode(event.price))
                    else -> dialogs(event)
                }
            }
        }
        viewModel.action(OnLaunch(ticketId))
        viewModel.action(CheckAgreement)
    }

    Column(
        modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        BackTopBar(title = null, onBack = { navController.popBackStack() })
        val ticket = state.ticket ?: return@Column
        Column(modifier = Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(text = ticket.title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.heading3)
            Text(text = ticket.currencyPrice, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body1_Medium)
            if (!state.termsAgreedValue) {
                Text(
                    text = stringResource(R.string.agree),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.body2_Medium,
                    modifier = Modifier.clickable { viewModel.action(AgreeTerms(true)) },
                )
            }
            Text(
                text = stringResource(R.string.ticket_purchase_button),
                color = LocalAppColors.current.primary,
                style = LocalAppTypography.current.button1,
                modifier = Modifier.clickable { viewModel.action(BuyNowClicked) },
            )
        }
    }
    if (state.isLoading) FullScreenLoading()
}

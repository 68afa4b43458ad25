package com.mimeza.fromm.fan.wxpay.screen.confirm

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import payment.PaymentComponents
import theme.LocalAppColors

/**
 * The WeChat Pay confirm page: the first commit's body (ChatComposables.renderPaymentConfirmScreen,
 * which its callers name renderWxPayConfirm) in source form. The view model creates the order and
 * hands it to WeChat; navigate receives GoToResult once WeChat took the request, and ShowContent
 * when back or close leaves a page whose payment is not running; errors (teen mode included) are
 * shown through showDialog.
 */
@Composable
fun WxPayConfirmScreen(
    goodsId: String,
    optionId: String,
    artistName: String,
    planName: String,
    priceText: String,
    periodText: String,
    benefits: String,
    viewModel: WxPayConfirmViewModel = hiltViewModel(),
    navigate: (ConfirmIntent) -> Unit,
    showDialog: (DialogState) -> Unit,
) {
    viewModel.state.collectAsStateWithLifecycle()
    // The context goes with the events, so a new context restarts them.
    val context = LocalContext.current
    // On create: starts the effect collectors, then sends OnLaunch, which pays.
    val onEvent = remember(viewModel, navigate, goodsId, optionId, artistName, planName, priceText, periodText, benefits, context, showDialog) {
        WxPayConfirmLifecycleAction(
            viewModel, navigate, goodsId, optionId, artistName, planName, priceText, periodText, benefits, context,
        ) { showConfirmError(it, showDialog) }
    }
    ComposableLifecycle(onCreate = { onEvent(this) })
    BackHandler(onBack = remember(viewModel) { { ConfirmClickHandler(viewModel, 0).invoke() } })
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        AppTopBar(
            navigationButton = TopBarButton(
                onClick = remember(viewModel) { { ConfirmClickHandler(viewModel, 1).invoke() } },
                icon = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back", tint = LocalAppColors.current.iconTint) },
            ),
        )
        PaymentComponents.PaymentContent()
    }
}

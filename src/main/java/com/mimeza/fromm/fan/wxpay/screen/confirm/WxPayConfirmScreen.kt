package com.mimeza.fromm.fan.wxpay.screen.confirm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.fan.R
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The WeChat Pay confirm screen: shows the plan being bought while the view model creates the
 * order and hands it to WeChat. navigate receives GoToResult once WeChat took the request; errors
 * (teen mode included) are shown through showDialog.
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
    val context = LocalContext.current
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Once per view model: starts the effect collectors, then sends OnLaunch, which pays.
    LaunchedEffect(viewModel) {
        WxPayConfirmLifecycleAction(
            viewModel, navigate, goodsId, optionId, artistName, planName, priceText, periodText, benefits, context,
        ) { showConfirmError(it, showDialog) }(this)
    }
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppTopBar(title = stringResource(R.string.payment_method_wechat))
        Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = state.artistName, style = LocalAppTypography.current.heading2, color = LocalAppColors.current.textPrimary)
            Spacer(Modifier.height(8.dp))
            Text(text = state.planName, style = LocalAppTypography.current.body1_Normal, color = LocalAppColors.current.textPrimary)
            Spacer(Modifier.height(8.dp))
            Text(text = "${state.priceText} ${state.periodText}".trim(), style = LocalAppTypography.current.body1_SemiBold, color = LocalAppColors.current.textPrimary)
            if (state.benefits.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                Text(text = state.benefits, style = LocalAppTypography.current.body2_Normal, color = LocalAppColors.current.textSecondary)
            }
            if (state.isPaying) {
                Spacer(Modifier.height(32.dp))
                CircularProgressIndicator(color = LocalAppColors.current.primary)
            }
        }
    }
}

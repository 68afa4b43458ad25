package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.BackTopBar
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.feature.wxstore.screen.artidetail.formatPrice
import kotlinx.coroutines.launch
import theme.LocalAppColors
import theme.LocalAppTypography

val vipGoldColor = Color(0xFFFB4866)
val vipCardColor = Color(0xFFFB7E48)
val gradientStartColor = Color(0xFFF0F2EF)
val gradientMiddleColor = Color(0xFFF6E5E5)
val gradientEndColor = Color(0xFFFFE7B9)
val cardGradientEndColor = Color(0xCCFFB2A8)
val cardGradientMidColor = Color(0xCCFFBEBE)
val cardGradientStartColor = Color(0xCCFFE0CA)
val priceColor = Color(0xFF9CA0A8)
val dividerColor = Color(0xFFEAEAED)

/**
 * Hint page with an icon, a title, a description and a bottom button.
 */
@Composable
fun VipUpgradeHint(onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding().padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(120.dp))
        Icon(painterResource(R.drawable.ic_vip_discount), contentDescription = null, modifier = Modifier.size(64.dp), tint = LocalAppColors.current.iconTint)
        Spacer(modifier = Modifier.height(20.dp))
        Text(stringResource(R.string.vip_upgrade_title), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.heading3, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(12.dp))
        Text(stringResource(R.string.vip_upgrade_description), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption1, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.weight(1f))
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) { Text(stringResource(R.string.alipay_result_close)) }
    }
}

/**
 * VIP discount page: header, member card with prices, agreement row and purchase button. A plan
 * that is no longer on sale shows only the upgrade hint.
 */
@Composable
fun WxStoreVipDiscountScreen(
    passId: String?,
    starId: String?,
    passName: String,
    artistName: String,
    onNavigation: (VipDiscountNavigation) -> Unit,
    showDialog: (DialogState) -> Unit,
    viewModel: WxStoreVipDiscountViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) {
        VipDiscountLifecycleEffect(viewModel, onNavigation, passId, starId, artistName, passName) { error ->
            launch { errorEffect(error, showDialog) }
        }(this)
    }
    if (!state.isLoading && !state.isPlanActive) {
        VipUpgradeHint(onClick = { viewModel.processAction(OnDismiss) })
        return
    }
    Column(
        modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(gradientStartColor, gradientMiddleColor, gradientEndColor)))
            .systemBarsPadding(),
    ) {
        BackTopBar(title = null, onBack = { viewModel.processAction(OnDismiss) })
        if (!state.isLoading) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp).height(56.dp)
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(Brush.verticalGradient(listOf(vipGoldColor, vipCardColor))),
            ) {
                Text(
                    text = "${state.artistName} ${state.passName}".trim(),
                    modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 20.dp),
                    color = Color.White,
                    style = LocalAppTypography.current.caption1,
                    maxLines = 1,
                )
            }
            Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("Best Friend", color = vipGoldColor, style = LocalAppTypography.current.body2_SemiBold)
                Spacer(modifier = Modifier.height(4.dp))
                Box(modifier = Modifier.width(80.dp).height(3.dp).background(vipGoldColor))
                Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(dividerColor))
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp).height(160.dp)
                    .clip(RoundedCornerShape(18.dp)).border(1.dp, vipGoldColor, RoundedCornerShape(18.dp))
                    .background(Brush.horizontalGradient(listOf(cardGradientStartColor, cardGradientMidColor, cardGradientEndColor)))
                    .padding(16.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.End,
            ) {
                Icon(painterResource(R.drawable.ic_vip_discount), contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.Unspecified)
                Spacer(modifier = Modifier.width(8.dp))
                Column(horizontalAlignment = Alignment.End) {
                    val originalPrice = state.originalPrice
                    val price = state.price
                    // The crossed-out original price only shows when it is above the current price.
                    if (originalPrice != null && (price == null || originalPrice > price)) {
                        Text(
                            formatPrice(originalPrice),
                            color = priceColor,
                            style = LocalAppTypography.current.caption1.copy(textDecoration = TextDecoration.LineThrough),
                        )
                    }
                    if (price != null) {
                        Text(formatPrice(price), color = Color(0xFF4A4A4A), style = LocalAppTypography.current.heading2)
                    }
                }
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.fillMaxWidth().clickable { viewModel.processAction(OnToggleAgreement) }.padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painterResource(if (state.isAgreed) R.drawable.ic_check_circle_filled else R.drawable.ic_check_circle_empty),
                contentDescription = "agreement checkbox",
                modifier = Modifier.size(18.dp),
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text("I agree to the \u300aUser Service Agreement\u300b", color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption1)
        }
        // Purchase needs the agreement checked.
        val canPurchase = state.isAgreed && !state.isPaying
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp).clip(RoundedCornerShape(12.dp))
                .background(if (canPurchase) vipGoldColor else LocalAppColors.current.textDisabled)
                .then(if (canPurchase) Modifier.clickable { viewModel.processAction(OnPurchase) } else Modifier)
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(stringResource(R.string.vip_discount_button), color = Color.White, style = LocalAppTypography.current.body1_SemiBold)
        }
    }
    if (state.isLoading) FullScreenLoading()
}

package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import buttons.DefaultButton
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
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
val shadowColor = Color(0x33FFC0C5)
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
        Icon(painterResource(2131231232), contentDescription = null, modifier = Modifier.size(64.dp), tint = LocalAppColors.current.iconTint)
        Spacer(modifier = Modifier.height(20.dp))
        Text(stringResource(2131953010), color = LocalAppColors.current.textPrimary, textAlign = TextAlign.Center, style = LocalAppTypography.current.heading3)
        Spacer(modifier = Modifier.height(12.dp))
        Text(stringResource(2131953011), color = LocalAppColors.current.textSecondary, textAlign = TextAlign.Center, style = LocalAppTypography.current.caption1)
        Spacer(modifier = Modifier.weight(1f))
        // The side inset (24) is also the button's bottom gap.
        DefaultButton(text = stringResource(2131951825), modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp), enabled = true, onClickButton = onClick)
    }
}

/**
 * VIP discount page: header, member card with prices, agreement row and purchase button. The
 * first commit's page in source form (its composer form is the first version of this file); the
 * plan's ids come in as passId or starId and its names as artistName and planName; checked tells
 * that the agreement was accepted on the agreement page.
 */
@Composable
fun WxStoreVipDiscountScreen(
    passId: String,
    starId: String,
    artistName: String,
    planName: String,
    checked: Boolean,
    viewModel: WxStoreVipDiscountViewModel = hiltViewModel(),
    navigation: (VipDiscountNavigation) -> Unit,
    showDialog: (DialogState) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on checked, so an agreement from the agreement page is sent once per change.
    LaunchedEffect(checked) { agreedEffect(checked, viewModel) }
    // On create: collects the navigation and error effects, then loads the plan.
    val scope = rememberCoroutineScope()
    val lifecycleAction = remember(viewModel, navigation, passId, starId, artistName, planName, showDialog) {
        VipDiscountLifecycleEffect(viewModel, navigation, passId, starId, artistName, planName) { error ->
            scope.launch { errorEffect(error, showDialog) }
        }
    }
    ComposableLifecycle(onCreate = { lifecycleAction(this) })
    // Neither loading nor loaded: only the upgrade hint is shown.
    if (!state.isLoading && !state.isLoaded) {
        VipUpgradeHint(remember(viewModel) { dispatch(viewModel, 0) })
        return
    }
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(modifier = Modifier.fillMaxSize().background(colors.background).systemBarsPadding()) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(Brush.verticalGradient(listOf(gradientStartColor, gradientMiddleColor, gradientEndColor))),
        ) {
            AppTopBar(navigationButton = TopBarButton(onClick = remember(viewModel) { dispatch(viewModel, 1) }, icon = VipDiscountComposables.backButtonContent as @Composable () -> Unit))
            // The header, tab strip and card show once loading has finished.
            if (!state.isLoading) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 16.dp).height(56.dp)
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(Brush.verticalGradient(listOf(vipGoldColor, vipCardColor))),
                ) {
                    Text(
                        text = state.headerText,
                        modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 20.dp),
                        color = Color.White,
                        maxLines = 1,
                        style = typography.caption1,
                    )
                }
            }
        }
        if (!state.isLoading) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The strip's base divider, under the tab.
                Box(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(1.dp).background(dividerColor))
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(top = 12.dp, bottom = 1.dp).width(IntrinsicSize.Max),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("Best Friend", color = vipGoldColor, style = typography.body2_SemiBold)
                    Spacer(modifier = Modifier.height(4.dp))
                    // The gold bar spans the tab, marking the single tab as selected.
                    Box(modifier = Modifier.fillMaxWidth().height(3.dp).background(vipGoldColor))
                }
            }
        }
        if (state.isLoading) {
            Spacer(modifier = Modifier.weight(1f))
        } else {
            VipCard(state)
            // Pushes the agreement row and the bottom bar to the bottom of the page.
            Spacer(modifier = Modifier.weight(1f))
            val agreementText = buildAnnotatedString {
                append("I agree to the ")
                val linkStart = length
                pushStringAnnotation("user_service_agreement", "user_service_agreement")
                append("\u300aUser Service Agreement\u300b")
                pop()
                addStyle(SpanStyle(color = vipGoldColor, textDecoration = TextDecoration.Underline), linkStart, length)
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painterResource(if (state.isAgreed) 2131231145 else 2131231144),
                    contentDescription = "agreement checkbox",
                    modifier = Modifier.size(24.dp).clickable(onClick = remember(viewModel) { dispatch(viewModel, 2) }),
                )
                Spacer(modifier = Modifier.width(8.dp))
                ClickableText(
                    text = agreementText,
                    modifier = Modifier.fillMaxWidth(),
                    style = typography.body3_Normal.copy(color = colors.textPrimary),
                    // Only a tap on the agreement's title opens it.
                    onClick = remember(agreementText, viewModel) { { offset: Int -> openAgreementAt(agreementText, offset, viewModel) } },
                )
            }
            // Purchase needs the agreement checked and the plan's purchase link.
            val canPurchase = state.isAgreed && !state.purchaseLink.isNullOrEmpty()
            Box(modifier = Modifier.fillMaxWidth().background(colors.background).padding(horizontal = 24.dp, vertical = 12.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                        .background(if (canPurchase) vipGoldColor else colors.textDisabled)
                        // A disabled button has no click handler, so taps on it do nothing.
                        .then(if (canPurchase) Modifier.clickable(onClick = remember(viewModel) { dispatch(viewModel, 3) }) else Modifier)
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(stringResource(2131953006), color = Color.White, style = typography.body2_SemiBold)
                }
            }
        }
    }
    if (state.isLoading) FullScreenLoading()
}

/** The member card: the plan's name on a badge, the icon and the prices. */
@Composable
private fun VipCard(state: WxStoreVipDiscountState) {
    val typography = LocalAppTypography.current
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 20.dp).height(160.dp)
            .shadow(8.dp, RoundedCornerShape(18.dp), ambientColor = shadowColor, spotColor = shadowColor)
            .clip(RoundedCornerShape(18.dp))
            .border(1.dp, vipGoldColor, RoundedCornerShape(18.dp))
            .background(Brush.horizontalGradient(listOf(cardGradientStartColor, cardGradientMidColor, cardGradientEndColor))),
    ) {
        Box(
            modifier = Modifier.align(Alignment.TopEnd)
                .background(Brush.horizontalGradient(listOf(vipGoldColor, vipCardColor)), RoundedCornerShape(bottomStart = 16.dp))
                .padding(horizontal = 18.dp, vertical = 8.dp),
        ) {
            // Falls back to the second name when the first one is empty.
            val cardTitle = if (state.displayName.isEmpty()) state.fallbackName else state.displayName
            Text(cardTitle, color = Color.White, fontWeight = FontWeight.Normal, maxLines = 1, style = typography.body3_Normal)
        }
        Row(
            modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            Image(painterResource(2131231232), contentDescription = null, modifier = Modifier.height(16.dp))
            Column(horizontalAlignment = Alignment.End) {
                val originalPrice = state.originalPrice
                // The crossed-out original price only shows when it is above the current price.
                if (originalPrice != null && originalPrice > (state.price ?: 0.0)) {
                    Text("\u00a5" + priceText(originalPrice), color = priceColor, textDecoration = TextDecoration.LineThrough, style = typography.caption1)
                }
                val price = state.price
                // Without a price the whole amount row is left out, the currency sign too.
                if (price != null) {
                    val amountColor = Color(0xFF4A4A4A)
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
                        Text("\u00a5", color = amountColor, style = priceStyle(typography.body2_SemiBold))
                        Text(priceText(price), color = amountColor, style = priceStyle(typography.heading2))
                    }
                }
            }
        }
    }
}

// The sign and the amount share weight and line-height alignment, so they line up.
private fun priceStyle(base: androidx.compose.ui.text.TextStyle) = base.copy(
    fontWeight = FontWeight.SemiBold,
    platformStyle = PlatformTextStyle(includeFontPadding = false),
    lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both),
)

// Whole amounts drop the decimals, others keep two places: 128.0 gives "128", 128.456 "128.46".
private fun priceText(value: Double): String =
    if (value == value.toLong().toDouble()) value.toLong().toString() else String.format("%.2f", value)

// The agreement text's click: the tapped offset opens the agreement only inside its title.
private fun openAgreementAt(text: androidx.compose.ui.text.AnnotatedString, offset: Int, viewModel: WxStoreVipDiscountViewModel) {
    if (text.getStringAnnotations("user_service_agreement", offset, offset).firstOrNull() != null) {
        viewModel.processAction(OpenUserServiceAgreement)
    }
}

// The page's buttons: VipDispatchAction's variant picks the intent (0 hint, 1 back, 2 agreement, 3 purchase).
private fun dispatch(viewModel: WxStoreVipDiscountViewModel, variant: Int): () -> Unit = { VipDispatchAction(viewModel, variant).invoke() }

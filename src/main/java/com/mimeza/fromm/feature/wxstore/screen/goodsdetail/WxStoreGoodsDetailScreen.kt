package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.bar.BackTopBar
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.feature.wxstore.screen.artidetail.formatPrice
import kotlinx.coroutines.launch
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * A discounted product's detail: its images and passes; buying the selected pass opens the
 * discount page, errors show as dialogs.
 */
@Composable
internal fun WxStoreGoodsDetailScreen(
    spaceId: String,
    showDialog: (DialogState) -> Unit,
    onNavigation: (GoodsDetailNavigation, String) -> Unit,
    viewModel: WxStoreGoodsDetailViewModel = hiltViewModel(),
) {
    val stateDelegate = viewModel.state.collectAsState()
    val state = stateDelegate.value
    LaunchedEffect(viewModel, spaceId) {
        LifecycleEffectHandler(viewModel, { onNavigation(it, viewModel.state.value.artiName) }, spaceId) { signal ->
            launch { handleSignal(signal, showDialog) }
        }(this)
    }

    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        BackTopBar(title = state.artiName, onBack = { viewModel.action(OnRetry) })
        LazyColumn(modifier = Modifier.weight(1f)) {
            itemsIndexed(state.detailImages) { index, _ -> DetailImageItemContent(state.detailImages, index, stateDelegate) }
            itemsIndexed(state.passes) { index, pass ->
                val selected = index == state.selectedPassIndex
                Text(
                    text = pass.nick,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp).clip(RoundedCornerShape(8.dp))
                        .border(1.dp, if (selected) LocalAppColors.current.primary else LocalAppColors.current.border, RoundedCornerShape(8.dp))
                        .clickable { viewModel.action(OnSelectPass(index)) }.padding(14.dp),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body2_Medium,
                )
            }
            item(content = GoodsDetailItemContent.FirstItemContent)
            item(content = GoodsDetailItemContent.SecondItemContent)
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = state.price?.let { formatPrice(it) } ?: "",
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.heading4,
            )
            Button(onClick = { viewModel.action(OnPurchase) }) { Text(stringResource(R.string.goods_detail_buy_button)) }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
    if (state.isLoading) FullScreenLoading()
}

package androidx.work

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
import app.ui.bar.BackTopBar
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.feature.wxstore.screen.artidetail.formatPrice
import kotlinx.coroutines.launch
import theme.LocalAppColors
import theme.LocalAppTypography
import app.model2.ArtispacePass
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.DetailImageItemContent
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.GoodsDetailItemContent
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.GoodsDetailNavigation
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.LifecycleEffectHandler
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.DispatchOnClick
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.OnRetry
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.PassItemContent
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.WxStoreGoodsDetailViewModel
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.handleSignal

/**
 * The app's own compose pieces of the store's goods detail page, under the class and member names
 * the first commit's recompose lambdas call (ScreenContent, PassItemContent).
 */
class z_2 {
    companion object {
        /**
         * A discounted product's detail: its images and passes; buying the selected pass opens the
         * discount page ([onNavigation]), errors show as dialogs ([showDialog]).
         */
        @JvmStatic
        @JvmName("l")
        @Composable
        internal fun l(
            goodsId: String,
            viewModel: WxStoreGoodsDetailViewModel,
            onNavigation: (GoodsDetailNavigation) -> Unit,
            showDialog: (DialogState) -> Unit,
        ) {
            val spaceId = goodsId
            val stateDelegate = viewModel.state.collectAsState()
            val state = stateDelegate.value
            LaunchedEffect(viewModel, spaceId) {
                LifecycleEffectHandler(viewModel, onNavigation, spaceId) { signal ->
                    launch { handleSignal(signal, showDialog) }
                }(this)
            }

            Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
                BackTopBar(title = state.artiName, onBack = { viewModel.action(OnRetry) })
                LazyColumn(modifier = Modifier.weight(1f)) {
                    itemsIndexed(state.detailImages) { index, _ -> DetailImageItemContent(state.detailImages, index, stateDelegate) }
                    itemsIndexed(state.passes) { index, _ -> PassItemContent(state.passes, index, viewModel, stateDelegate) }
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
                    Button(onClick = { DispatchOnClick(viewModel, 1).invoke() }) { Text(stringResource(R.string.goods_detail_buy_button)) }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            if (state.isLoading) FullScreenLoading()
        }

        /** One pass of the goods detail page, outlined when it is the selected one; a tap selects it. */
        @JvmStatic
        @Composable
        fun g(item: ArtispacePass, isSelected: Boolean, onClick: () -> Unit) {
            Text(
                text = item.nick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp).clip(RoundedCornerShape(8.dp))
                    .border(1.dp, if (isSelected) LocalAppColors.current.primary else LocalAppColors.current.border, RoundedCornerShape(8.dp))
                    .clickable(onClick = onClick).padding(14.dp),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body2_Medium,
            )
        }
    }
}

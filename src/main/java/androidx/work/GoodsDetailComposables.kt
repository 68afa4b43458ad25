/*
 * Shows the store's goods detail page for a discounted product. GoodsDetailRoute reads the view
 * model's state with lifecycle awareness and registers a create handler that forwards navigation
 * and turns signals into dialogs. It lays out a back bar above a list of detail images, then
 * passes, then two fixed items, with a button bar drawn over the list's bottom. While the state
 * says loading, the list is left out and a full-screen loading overlay covers the page. PassItem
 * draws one pass, with its outline color showing whether it is selected.
 */
package androidx.work

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.bar.BackTopBar
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import kotlinx.coroutines.launch
import theme.LocalAppColors
import theme.LocalAppTypography
import app.model2.ArtispacePass
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.DetailImageItemContent
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.GoodsDetailItemContent
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.GoodsDetailNavigation
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.LifecycleEffectHandler
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.DispatchOnClick
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.PassItemContent
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.WxStoreGoodsDetailViewModel
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.handleSignal

/**
 * The app's own compose pieces of the store's goods detail page.
 */
class GoodsDetailComposables {
    companion object {
        /**
         * A discounted product's detail: its images and passes; buying the selected pass opens the
         * discount page ([onNavigation]), errors show as dialogs ([showDialog]). The first
         * commit's GoodsDetailRoute in source form (its composer form waits in UiHelpers.kt).
         */
        @JvmStatic
        @JvmName("GoodsDetailRoute")
        @Composable
        internal fun GoodsDetailRoute(
            goodsId: String,
            viewModel: WxStoreGoodsDetailViewModel,
            onNavigation: (GoodsDetailNavigation) -> Unit,
            showDialog: (DialogState) -> Unit,
        ) {
            // Collection runs only while the lifecycle is at least STARTED. The State holder
            // itself is passed to the item composables, so they read the latest value themselves
            // and do not rely on a copy.
            val stateDelegate = viewModel.state.collectAsStateWithLifecycle()
            // On create: collects the navigation and error effects, then loads the goods.
            val scope = rememberCoroutineScope()
            // Keyed on the four inputs, so a new handler is built only when one of them changes.
            // The coroutine scope needs no key, because rememberCoroutineScope returns the same
            // scope across recompositions.
            val onCreate = remember(viewModel, onNavigation, goodsId, showDialog) {
                // Each signal is handled in its own coroutine on the composition's scope, so
                // showing a dialog does not block the handler, and the coroutine is cancelled once
                // the route leaves composition.
                LifecycleEffectHandler(viewModel, onNavigation, goodsId) { signal ->
                    scope.launch { handleSignal(signal, showDialog) }
                }
            }
            ComposableLifecycle(onCreate = onCreate)
            // Read once at the route's level, and used for the button bar's outer and inner
            // backgrounds.
            val colors = LocalAppColors.current
            // systemBarsPadding keeps the bar, the list and the button clear of the status and
            // navigation bars.
            Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
                // Remembered per view model, so BackTopBar gets the same lambda on every
                // recomposition, with dispatch kind 0.
                BackTopBar(title = null, onBack = remember(viewModel) { { DispatchOnClick(viewModel, 0).invoke() } })
                // While loading, a weighted spacer takes the list's place; the overlay after the
                // column shows only then.
                if (stateDelegate.value.isLoading) {
                    Spacer(modifier = Modifier.weight(1f))
                } else {
                    // Weighted, so it takes the height left below the top bar, and the button box
                    // can be aligned to its bottom.
                    Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                        // The 80.dp bottom padding lets the last items scroll out from under the
                        // button bar that is drawn over the list's bottom edge.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(bottom = 80.dp),
                            verticalArrangement = Arrangement.spacedBy(0.dp),
                        ) {
                            // Read once per list build, so the image and pass sections both come
                            // from the same snapshot.
                            val state = stateDelegate.value
                            // No keys are given, so items are identified by position. Each item
                            // gets the whole list, its index and the state holder, not the element
                            // alone.
                            itemsIndexed(state.detailImages) { index, _ -> DetailImageItemContent(state.detailImages, index, stateDelegate) }
                            itemsIndexed(state.passes) { index, _ -> PassItemContent(state.passes, index, viewModel, stateDelegate) }
                            // The two fixed items always come after every image and pass.
                            item(content = GoodsDetailItemContent.FirstItemContent)
                            item(content = GoodsDetailItemContent.SecondItemContent)
                        }
                        // Declared after the LazyColumn inside the same Box, so it is drawn on
                        // top, and its background hides the list content behind it.
                        Box(
                            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                                .background(colors.background, RectangleShape).padding(horizontal = 24.dp, vertical = 12.dp),
                        ) {
                            // The clip comes before the background and clickable, so both the fill
                            // and the press ripple keep the 12.dp rounded corners. The press
                            // dispatches kind 1.
                            Row(
                                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                                    .background(colors.buttonBackground, RectangleShape)
                                    .clickable(onClick = remember(viewModel) { { DispatchOnClick(viewModel, 1).invoke() } })
                                    .padding(vertical = 16.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // The label uses the page's background color, so it contrasts with
                                // the button fill.
                                Text(stringResource(2131953017), color = colors.background, style = LocalAppTypography.current.button1)
                            }
                        }
                    }
                }
            }
            // Placed after the Column, so during loading it overlays the whole page, the back bar
            // included.
            if (stateDelegate.value.isLoading) FullScreenLoading()
        }

        /** One pass of the goods detail page, outlined when it is the selected one; a tap selects it. */
        @JvmStatic
        @Composable
        fun PassItem(item: ArtispacePass, isSelected: Boolean, onClick: () -> Unit) {
            // The outer padding comes before the clip and border, so the outline sits inset from
            // the row's edges. The clickable sits inside the clip, giving a rounded ripple. The
            // inner 14.dp padding is applied last, so the whole outlined area is tappable and the
            // text keeps clear of the border.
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

/*
 * Renders one pass in a selectable list, marking it selected when its index matches the state's
 * selectedPassIndex, and routes clicks to a remembered handler.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.mimeza.fromm.feature.inappweb.component.DragActionHandler
import app.model2.ArtispacePass

@Composable
internal fun PassItemContent(
    items: List<ArtispacePass>,
    index: Int,
    viewModel: WxStoreGoodsDetailViewModel,
    stateDelegate: State<WxStoreGoodsDetailState>
) {
    val item = items[index]
    val isSelected = index == stateDelegate.value.selectedPassIndex
    // Keyed on viewModel and index, so the handler is rebuilt only when either of them changes.
    val action = remember(viewModel, index) {
        DragActionHandler(index, viewModel, 4)
    }
    androidx.work.GoodsDetailComposables.PassItem(item, isSelected) { action.invoke() }
}

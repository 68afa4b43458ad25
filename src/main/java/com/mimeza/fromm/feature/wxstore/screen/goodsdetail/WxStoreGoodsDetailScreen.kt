package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import com.mimeza.fromm.common.compose.components.dialog.DialogState

/** A discounted product's detail: the first commit's page, through its recompose lambda. */
@Composable
internal fun WxStoreGoodsDetailScreen(
    spaceId: String,
    showDialog: (DialogState) -> Unit,
    onNavigation: (GoodsDetailNavigation, String) -> Unit,
    viewModel: WxStoreGoodsDetailViewModel = hiltViewModel(),
) = ScreenContent(spaceId, viewModel, { effect: Any? -> onNavigation(effect as GoodsDetailNavigation, viewModel.state.value.artiName) }, showDialog, 0)
    .invoke(currentComposer, 0)

package com.mimeza.fromm.feature.wxstore.screen.artidetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel

/** An arti's plan list: the first commit's page, through its recompose lambda. */
@Composable
fun WxStoreArtiDetailScreen(
    spaceId: String,
    onNavigation: (ArtiDetailState) -> Unit,
    viewModel: WxStoreArtiDetailViewModel = hiltViewModel(),
) = ArtiDetailContentLambda(0, 0, spaceId, viewModel, onNavigation).invoke(currentComposer, 0)

/** ¥ with no decimals for a whole amount, else two. */
internal fun formatPrice(price: Double): String =
    "¥" + if (price == price.toLong().toDouble()) price.toLong().toString() else String.format("%.2f", price)

package com.mimeza.fromm.feature.wxstore.screen.artist

import app.bridge.ArtistItem
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.model2.MerchArti

// Grid cell content: shows the arti at the given index.
fun ArtistItemsItemContent(
    items: List<MerchArti>,
    onClickItem: (MerchArti) -> Unit,
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    ArtistItem(items[index], onClickItem)
}

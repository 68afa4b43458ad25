/*
 * Renders one image of a goods detail list at full width. Coil loads it asynchronously from a URL
 * that carries CDN access query parameters, and its corners are clipped by position so that
 * consecutive images form one rounded block.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import media.ApiServiceGeneratorImpl

@Composable
internal fun DetailImageItemContent(
    items: List<String>,
    index: Int,
    stateDelegate: State<WxStoreGoodsDetailState>
) {
    // Reads the URL at index, so index must lie within items; the first and last positions are
    // judged against index 0 and the state's detailImages, not against items.
    val url = items[index]
    val isFirst = index == 0
    val isLast = index == stateDelegate.value.detailImages.lastIndex

    // Signs the image URL with the CDN policy, signature and key pair id
    val uri: Uri = Uri.parse(url)
        .buildUpon()
        .appendQueryParameter("Policy", ApiServiceGeneratorImpl.POLICY)
        .appendQueryParameter("Signature", ApiServiceGeneratorImpl.SIGNATURE)
        .appendQueryParameter("Key-Pair-Id", ApiServiceGeneratorImpl.KEY_PAIR_ID)
        .build()

    // Rounds all corners of a single image, otherwise only the outer corners of the first and last image
    val modifier: Modifier = Modifier.fillMaxWidth()
        .then(
            if (stateDelegate.value.detailImages.size == 1)
                Modifier.clip(RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp))
            else if (isFirst)
                Modifier.clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            else if (isLast)
                Modifier.clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
            else
                Modifier,
        )

    // Fills the width and scales the height to keep the aspect ratio; with three images, index 1
    // gets no clipping.
    AsyncImage(
        model = uri,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.FillWidth,
    )
}

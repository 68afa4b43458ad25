/*
 * Holds two fixed lazy-list item bodies for the goods detail screen. Each is a full-width white
 * column with 20 dp side padding and 16 dp vertical padding, showing one notice string in
 * secondary colour. The two differ only in their string resource, so any layout or style change
 * must be made in both to keep them matching.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import theme.LocalAppColors
import theme.LocalAppTypography

internal object GoodsDetailItemContent {
    /**
     * The LazyItemScope receiver means this lambda can only be used where a lazy list item is
     * built; it shows the purchase notice.
     */
    val FirstItemContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.White,
                    ).padding(horizontal = 20.dp, vertical = 16.dp),
        ) {
            Text(
                text = stringResource(R.string.wxstore_detail_purchase_notice),
                style = LocalAppTypography.current.body2_Normal,
                color = LocalAppColors.current.textSecondary,
            )
            // Adds 12 dp on top of the 16 dp bottom padding, so 28 dp sit below the text.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    /**
     * Shows the non-refundable notice with the same layout as the first item.
     */
    val SecondItemContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.White,
                    ).padding(horizontal = 20.dp, vertical = 16.dp),
        ) {
            Text(
                text = stringResource(R.string.wxstore_detail_non_refundable),
                style = LocalAppTypography.current.body2_Normal,
                color = LocalAppColors.current.textSecondary,
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

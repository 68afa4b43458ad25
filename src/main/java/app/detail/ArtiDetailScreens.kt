/*
 * Draws an arti's product list and each product's card, exported to Java under the class name
 * ArtiDetailScreens. The screen collects the view model's state and starts a handler that forwards
 * effects to onNavigation. It then draws a top bar with the arti name above a one-column lazy grid
 * of cards. Back and card taps go to the view model as actions, not to the caller. ProductCard
 * draws one product's image, title, subtitle and price, plus a struck-through original price when
 * that is higher.
 */
@file:JvmName("ArtiDetailScreens")

package app.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model2.MerchProduct
import app.ui.bar.BackTopBar
import coil.compose.AsyncImage
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import theme.LocalAppColors
import theme.LocalAppTypography
import com.mimeza.fromm.feature.wxstore.screen.artidetail.ArtiDetailState
import com.mimeza.fromm.feature.wxstore.screen.artidetail.BackAction
import com.mimeza.fromm.feature.wxstore.screen.artidetail.ClickProductAction
import com.mimeza.fromm.feature.wxstore.screen.artidetail.LifecycleEffectHandler
import com.mimeza.fromm.feature.wxstore.screen.artidetail.WxStoreArtiDetailViewModel
import com.mimeza.fromm.feature.wxstore.screen.artidetail.formatPrice

/** An arti's plan list: the arti's products; a discounted one opens its goods detail. */
@Composable
fun ArtiDetailScreen(
    spaceId: String,
    viewModel: WxStoreArtiDetailViewModel,
    onNavigation: (ArtiDetailState) -> Unit,
) {
    // Through the delegate, each read of state returns the newest value, so the title, list and
    // loading overlay recompose together.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The effect restarts, cancelling the running handler, whenever the view model or spaceId
    // changes.
    LaunchedEffect(viewModel, spaceId) { LifecycleEffectHandler(viewModel, onNavigation, spaceId)(this) }

    // The background comes before systemBarsPadding, so the colour also fills behind the system
    // bars while the content is inset.
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        // Back is sent as an action to the view model, so leaving goes through the same effect
        // path as product taps.
        BackTopBar(title = state.artiName, onBack = { viewModel.action(BackAction) })
        // The first commit's cells are grid items (its ItemContentLambda); its grid's columns exist nowhere: one column.
        LazyVerticalGrid(GridCells.Fixed(1), contentPadding = PaddingValues(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The first commit's ItemContentLambda in source form: a product's card, a tap sends its ClickProductAction.
            items(state.products.size) { index ->
                val merchProduct = state.products[index]
                // Each lambda captures its own index's product, so a tap reports that product.
                // Every card gets the same horizontal inset.
                ProductCard(merchProduct, { viewModel.action(ClickProductAction(merchProduct)) }, Modifier.padding(horizontal = 16.dp))
            }
        }
    }
    // The overlay is emitted after the column only while isLoading is true, and the list stays
    // composed while it shows.
    if (state.isLoading) FullScreenLoading()
}

/**
 * Draws one product as a rounded, tappable row. Taps are ignored for sold-out products because
 * clickable is disabled for them.
 */
@Composable
fun ProductCard(product: MerchProduct, onClick: () -> Unit, modifier: Modifier) {
    // The modifier order matters: clip comes before background and clickable, so both the surface
    // and the press feedback keep the rounded corners. Padding comes last, so the tap area
    // includes it.
    Row(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(LocalAppColors.current.surface)
            .clickable(enabled = !product.isSoldOut, onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is loaded from imageUrl and cropped to fill a 64 dp rounded square. The
        // surfaceVariant background shows wherever the image does not cover it.
        AsyncImage(
            model = product.imageUrl,
            contentDescription = null,
            modifier = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)).background(LocalAppColors.current.surfaceVariant),
            contentScale = ContentScale.Crop,
        )
        // A fixed gap separates the image from the text column.
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the image and the gap.
        Column(modifier = Modifier.weight(1f)) {
            // The title is cut to one line.
            Text(product.title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_SemiBold, maxLines = 1)
            // The subtitle is cut to two lines.
            Text(product.subTitle, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body3_Normal, maxLines = 2)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The base price is always shown first, formatted by formatPrice.
                Text(formatPrice(product.basePrice), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body2_SemiBold)
                // The original price is struck through beside a lower price.
                if (product.originalPrice > product.basePrice) {
                    // For example, with basePrice 8000 and originalPrice 10000, both prices appear
                    // and 10000 is struck through. With equal prices, or an original that is
                    // lower, only 8000 appears.
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        formatPrice(product.originalPrice),
                        color = LocalAppColors.current.textTertiary,
                        style = LocalAppTypography.current.body3_Normal.copy(textDecoration = TextDecoration.LineThrough),
                    )
                }
            }
        }
    }
}


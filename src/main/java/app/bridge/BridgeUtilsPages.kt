@file:JvmName("BridgeUtils")

package app.bridge

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model2.MerchArti
import app.ui.bar.BackTopBar
import coil.compose.AsyncImage
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import theme.LocalAppColors
import theme.LocalAppTypography
import com.mimeza.fromm.feature.wxstore.screen.artist.ArtistItemsItemContent
import com.mimeza.fromm.feature.wxstore.screen.artist.ArtistLifecycleHandler
import com.mimeza.fromm.feature.wxstore.screen.artist.ArtistState
import com.mimeza.fromm.feature.wxstore.screen.artist.OnBack
import com.mimeza.fromm.feature.wxstore.screen.artist.OnClickArti
import com.mimeza.fromm.feature.wxstore.screen.artist.WxStoreArtistViewModel

/** The store's first page: a grid of the merch artis; a tap opens the arti's plan list. */
@Composable
fun ArtistScreen(viewModel: WxStoreArtistViewModel, onNavigation: (ArtistState) -> Unit) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Collects the navigation effects, then sends OnLaunch, once per view model.
    LaunchedEffect(viewModel) { ArtistLifecycleHandler(viewModel, onNavigation)(this) }

    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        BackTopBar(title = stringResource(R.string.artist_select_title), onBack = { viewModel.dispatchAction(OnBack) })
        ArtistGridSection(state.artis) { viewModel.dispatchAction(OnClickArti(it)) }
    }
    if (state.isLoading) FullScreenLoading()
}

/** The artis in a grid; a tap hands the arti to [onClick]. */
@Composable
fun ArtistGridSection(artis: List<*>, onClick: (MerchArti) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(100.dp),
        contentPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 40.dp),
    ) {
        items(artis.size) { index -> ArtistItemsItemContent(artis.map { it as MerchArti }, onClick)(this, index) }
    }
}

@Composable
fun ArtistItem(arti: MerchArti, onClick: (MerchArti) -> Unit) {
    Column(
        modifier = Modifier.padding(bottom = 16.dp).clickable { onClick(arti) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(
            model = arti.profileUrl,
            contentDescription = arti.name,
            modifier = Modifier.size(96.dp).clip(RoundedCornerShape(12.dp)).background(LocalAppColors.current.surfaceVariant),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = arti.name,
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.caption1,
        )
    }
}

@file:JvmName("BridgeUtils")

package app.bridge

import androidx.compose.foundation.background
import androidx.activity.compose.BackHandler
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.feature.fan.profile.component.FriendProfileCard
import com.mimeza.fromm.feature.fan.profile.component.ProfileEmptyState
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.Back
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.BestFriendInfoState
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.BestFriendInfoViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.Close
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.InfoComposables
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.InfoEffect
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.LifecycleEffectHandler
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.Refresh
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.showInfoDialog
import friends.ArtiSummary
import kotlinx.coroutines.launch
import app.ui.bar.TopBarButton
import app.ui.bar.AppTopBar
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.material3.Icon
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.border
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
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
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
import coil.compose.AsyncImage
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import theme.LocalAppColors
import theme.LocalAppTypography
import com.mimeza.fromm.feature.wxstore.screen.artist.ArtistItemsItemContent
import com.mimeza.fromm.feature.wxstore.screen.artist.ArtistLifecycleHandler
import com.mimeza.fromm.feature.wxstore.screen.artist.ArtistState
import com.mimeza.fromm.feature.wxstore.screen.artist.OnBack
import com.mimeza.fromm.feature.wxstore.screen.artist.OnClickArti
import com.mimeza.fromm.feature.wxstore.screen.artist.WxStoreArtistViewModel

/**
 * The store's first page: a grid of the merch artis; a tap opens the arti's plan list. The first
 * commit's ArtistSelectScreen, under the name its recompose lambda calls, over this version's view
 * model (its onCreate collects the navigation effects and loads the artis).
 */
@Composable
fun ArtistScreen(viewModel: WxStoreArtistViewModel, onNavigation: (ArtistState) -> Unit) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    val onCreate = remember(viewModel, onNavigation) { ArtistLifecycleHandler(viewModel, onNavigation) }
    ComposableLifecycle(onCreate = { onCreate(this) })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .systemBarsPadding(),
    ) {
        AppTopBar(
            title = stringResource(2131953020),
            navigationButton = TopBarButton(
                onClick = { viewModel.dispatchAction(OnBack) },
                icon = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
            ),
        )

        ArtistGridSection(
            items = uiState.artis.filterIsInstance<MerchArti>(),
            onCategoryClick = { artist -> viewModel.dispatchAction(OnClickArti(artist)) },
        )
    }

    if (uiState.isLoading) {
        FullScreenLoading()
    }
}

/** The artis in a grid, filtered by the search query; a tap hands the arti on. The first commit's Artists. */
@Composable
fun ArtistGridSection(
    items: List<MerchArti>,
    onCategoryClick: (MerchArti) -> Unit
) {
    var searchQuery by remember { mutableStateOf("") }

    // Filters the items by the search query.
    val filteredItems by remember(items, searchQuery) {
        derivedStateOf {
            if (searchQuery.isBlank()) {
                items
            } else {
                items.filter { it.name.contains(searchQuery, ignoreCase = true) }
            }
        }
    }

    LazyVerticalGrid(
        columns = GridCells.Adaptive(100.dp),
        contentPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 40.dp),
    ) {
        items(filteredItems.size) { index -> ArtistItemsItemContent(filteredItems, onCategoryClick)(this, index) }
    }
}

@Composable
fun ArtistItem(
    artist: MerchArti,
    onClick: (MerchArti) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(bottom = 16.dp) // the gap between cards
            .clickable { onClick(artist) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(
            model = artist.profileUrl,
            contentDescription = artist.name,
            modifier = Modifier
                .size(96.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(12.dp))
                .background(LocalAppColors.current.surfaceVariant),
            contentScale = ContentScale.Crop,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = artist.name,
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.caption1
        )
    }
}

/**
 * The best friend page's content (the first commit's BestFriendContent, under the name its
 * recompose lambda `bffinfo/InfoSectionContentLambda` calls): the close button, then the friend's
 * card, or an empty page until the friend has loaded.
 */
@Composable
fun BffInfoContent(
    uiState: ArtiSummary,
    modifier: Modifier,
    onClickNavigationIcon: () -> Unit,
    onClickTextActionButton: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        AppTopBar(
            actionButton = TopBarButton(
                onClick = onClickNavigationIcon,
                icon = InfoComposables.composableLambda as @Composable () -> Unit,
            ),
        )

        // ── 데이터 유무 분기 ──
        if (uiState == BestFriendInfoState.DEFAULT.friend) {
            // 데이터 없음: 빈 화면
            ProfileEmptyState(null)
        } else {
            // 데이터 있음: 프로필 카드
            FriendProfileCard(uiState, null, onClickTextActionButton)
        }
    }
}

/**
 * The best friend page (the first commit's BestFriendInfoScreen, under the name its recompose
 * lambda calls): on create it collects the view model's effects (navigation, dialogs) and loads the
 * friend [id]; back reports a renewal turned on here, close none, and the card's text button checks
 * the renewal.
 */
@Composable
fun BffInfoScreen(
    id: String,
    navigation: (InfoEffect) -> Unit,
    showDialog: (DialogState) -> Unit,
    bestFriendInfoViewModel: BestFriendInfoViewModel
) {
    val uiState by bestFriendInfoViewModel.state.collectAsStateWithLifecycle()

    LifecycleEventHandler(
        onCreate = {
            LifecycleEffectHandler(bestFriendInfoViewModel, navigation, id) { launch { showInfoDialog(it, showDialog, bestFriendInfoViewModel) } }(this)
        }
    )

    BackHandler {
        bestFriendInfoViewModel.handleAction(Back)
    }

    BffInfoContent(
        uiState = uiState.friend,
        modifier = Modifier.systemBarsPadding(),
        onClickNavigationIcon = {
            bestFriendInfoViewModel.handleAction(Close)
        },
        onClickTextActionButton = {
            bestFriendInfoViewModel.handleAction(Refresh)
        },
    )

    if (uiState.showLoading) {
        FullScreenLoading()
    }
}

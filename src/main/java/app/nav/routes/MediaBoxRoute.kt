package app.nav.routes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.mimeza.fromm.R
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.mediabox.component.MediaBoxEmptyView
import com.mimeza.fromm.feature.mediabox.component.MediaBoxGrid
import com.mimeza.fromm.feature.mediabox.component.MediaBoxTabRow
import com.mimeza.fromm.feature.mediabox.component.MediaBoxTopBar
import com.mimeza.fromm.feature.mediabox.screen.box.ActionDispatcher
import com.mimeza.fromm.feature.mediabox.screen.box.BoxEffect
import com.mimeza.fromm.feature.mediabox.screen.box.LifecycleEffectHandler
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxTab
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxViewModel
import com.mimeza.fromm.feature.mediabox.screen.box.OnClickBack
import com.mimeza.fromm.feature.mediabox.screen.box.ToAudioSlider
import com.mimeza.fromm.feature.mediabox.screen.box.ToImageSlider
import theme.LocalAppColors

/**
 * The "box" route of the media box graph: the photo and sound grids of the host chat room. A tap
 * opens the slider route of its tab at the message's time; back leaves through onClickBack.
 */
@Composable
fun MediaBoxRoute(
    tabName: String,
    feature: ExternalLinkLauncher,
    hostRoomId: String,
    navController: NavHostController,
    onClickBack: () -> Unit,
    viewModel: MediaBoxViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val images = state.images.collectAsLazyPagingItems()
    val audioFiles = state.audioFiles.collectAsLazyPagingItems()
    val navigation = remember(navController, onClickBack) {
        { effect: BoxEffect ->
            when (effect) {
                is ToImageSlider -> navController.navigate("image-slider?baseTime=${effect.baseTime}")
                is ToAudioSlider -> navController.navigate("audio-slider?baseTime=${effect.baseTime}")
                else -> onClickBack()
            }
        }
    }
    // Collects the effects, then sends Initialize, once per view model.
    LaunchedEffect(viewModel) { LifecycleEffectHandler(viewModel, navigation, tabName, hostRoomId)(this) }

    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
        MediaBoxTopBar(onClickBack = { viewModel.handleIntent(OnClickBack) })
        MediaBoxTabRow(state.selectedTab, remember(viewModel) { ActionDispatcher(viewModel, 0) })
        val onClickImage = remember(viewModel) { ActionDispatcher(viewModel, 1) }
        val onClickAudio = remember(viewModel) { ActionDispatcher(viewModel, 2) }
        val empty: @Composable () -> Unit = {
            MediaBoxEmptyView(
                stringResource(R.string.mediabox_empty_title),
                stringResource(R.string.mediabox_empty_description),
                R.drawable.img_mediabox_empty,
            )
        }
        when (state.selectedTab) {
            MediaBoxTab.IMAGE -> MediaBoxGrid(empty, rememberLazyGridState(), images) { onClickImage(it.createdAt?.time ?: 0L) }
            MediaBoxTab.AUDIO -> MediaBoxGrid(empty, rememberLazyGridState(), audioFiles) { onClickAudio(it.createdAt?.time ?: 0L) }
        }
    }
}

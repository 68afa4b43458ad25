package app.chat.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.chat.message.ChatMessage3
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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.typography.SimpleAction
import app.ui.bar.BackTopBar
import coil3.compose.AsyncImage
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import app.text.ResourceText
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.domain.fan.usecases.apptheme.ArtiThemeSceneItem
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtThemeAction
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtThemeComposables
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtThemeEffect
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtThemeEvent
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtThemeSelectAction
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeLambda
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeViewModel
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ComposableLifecycleHandler
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable

/**
 * The first commit's arti theme page (renderSettingsScreen and the list, row and icon it draws) and
 * media box page (renderMediaBoxScreen, renderMediaBoxContent), from the left-out grab-bag
 * unbuilt/app/chat/ui3/ChatComposables.kt, which keeps their composer form.
 */
object ChatComposables {

    /**
     * The theme page: the view model's themes, the applied one marked; [navigation] takes the
     * navigation effects and [showDialog] the dialog effects.
     */
    @JvmStatic
    @Composable
    fun renderSettingsScreen(viewModel: ArtiThemeViewModel, navigation: (ArtThemeEffect) -> Unit, showDialog: (ArtThemeEvent) -> Unit) {
        val uiState = viewModel.state.collectAsStateWithLifecycle()
        // Created: the effects are collected and the themes loaded; started: they are loaded again.
        ComposableLifecycle(
            onCreate = remember(viewModel, navigation, showDialog) { ArtiThemeLambda(viewModel, navigation, showDialog) },
            onStart = remember(viewModel) { ComposableLifecycleHandler(viewModel, 0) },
        )
        renderMessageList(
            messages = uiState.value.themes,
            state = uiState.value.currentAppliedTheme,
            modifier = Modifier.systemBarsPadding(),
            onCreate = remember(viewModel) { @Suppress("UNCHECKED_CAST") (ArtThemeSelectAction(viewModel, 0) as () -> Unit) },
            onAction = remember(viewModel) { ComposableLifecycleHandler(viewModel, 1) },
        )
        if (uiState.value.isLoading) FullScreenLoading()
    }

    /** A back bar over the list of [messages] (the themes), [state] the applied one. */
    @JvmStatic
    @Composable
    fun renderMessageList(
        messages: List<ArtiThemeSceneItem>,
        state: ArtiThemeSceneItem?,
        modifier: Modifier = Modifier,
        onCreate: () -> Unit,
        onAction: (ArtThemeAction) -> Unit,
    ) {
        Column(
            modifier = modifier.fillMaxSize().background(LocalAppColors.current.background, RectangleShape)
                .noRippleClickable(remember { SimpleAction(18) }),
        ) {
            BackTopBar(title = null, onBack = onCreate)
            @Suppress("UNCHECKED_CAST")
            val listContent = remember(messages, state, onAction) { ArtiThemeLambda(messages, state, onAction) as LazyListScope.() -> Unit }
            LazyColumn(modifier = Modifier.fillMaxSize(), content = listContent)
        }
    }

    /**
     * One row: the [ratio] image, the [question] text and a button: while [isFixed] it calls
     * [onClickCancel] and shows a mark filled when [isCanceled]; otherwise it calls [onClickRegular]
     * and shows the download icon.
     */
    @JvmStatic
    @Composable
    fun renderListItem(
        question: String,
        ratio: String,
        isFixed: Boolean,
        isCanceled: Boolean,
        onClickRegular: () -> Unit,
        onClickCancel: () -> Unit,
    ) {
        Row(modifier = Modifier.padding(24.dp, 16.dp, 12.dp, 16.dp), verticalAlignment = Alignment.CenterVertically) {
            renderAvatar(ratio)
            Text(
                text = question,
                modifier = Modifier.padding(horizontal = 16.dp).weight(1f),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalAppTypography.current.body2_Normal,
            )
            if (isFixed) {
                IconButton(onClick = onClickCancel) {
                    Icon(
                        painter = painterResource(if (isCanceled) R.drawable.ic_check_circle_filled else R.drawable.ic_check_circle_empty),
                        contentDescription = if (isCanceled) "applied" else "apply",
                        tint = if (isCanceled) LocalAppColors.current.primary else LocalAppColors.current.textPlaceholder,
                    )
                }
            } else {
                @Suppress("UNCHECKED_CAST")
                IconButton(onClick = onClickRegular, content = ArtThemeComposables.downloadIconContent as @Composable () -> Unit)
            }
        }
    }

    /** A 44-dp image with 4-dp corners; an empty [url] shows the default avatar. */
    @JvmStatic
    @Composable
    fun renderAvatar(url: String) {
        // An empty url is replaced by a drawable resource model, so the loader is never handed "".
        val avatarModel: Any = if (url.isEmpty()) R.drawable.img_avatar_default else url
        AsyncImage(
            model = avatarModel,
            contentDescription = null,
            modifier = Modifier.size(44.dp).clip(RoundedCornerShape(4.dp)),
            placeholder = painterResource(R.drawable.img_chat_image_fallback),
            error = painterResource(R.drawable.img_chat_image_fallback),
            contentScale = ContentScale.Crop,
        )
    }

    /**
     * The media box page: the box's view model, started with [tabName] (Initialize's first value; the
     * grab-bag names it chatRoomId) and [hostChatRoomId], hands its navigation effects to
     * [navigation]; back, a tab and a cell go to the view model. Its photos and videos are the
     * state's images and sound files.
     */
    @JvmStatic
    @Composable
    fun renderMediaBoxScreen(tabName: String?, hostChatRoomId: String, navigation: (BoxEffect) -> Unit, viewModel: MediaBoxViewModel = hiltViewModel()) {
        val uiState = viewModel.state.collectAsState()
        val photoItems = uiState.value.images.collectAsLazyPagingItems()
        val videoItems = uiState.value.audioFiles.collectAsLazyPagingItems()
        ComposableLifecycle(
            onCreate = remember(tabName, viewModel, navigation, hostChatRoomId) {
                LifecycleEffectHandler(viewModel, navigation, tabName.orEmpty(), hostChatRoomId)
            },
        )
        renderMediaBoxContent(
            tab = uiState.value.selectedTab,
            photoItems = photoItems,
            videoItems = videoItems,
            modifier = Modifier.systemBarsPadding(),
            onBack = remember(viewModel) { { viewModel.handleIntent(OnClickBack) } },
            onSelectTab = remember(viewModel) { ActionDispatcher(viewModel, 0) },
            onClickPhoto = remember(viewModel) { ActionDispatcher(viewModel, 1) },
            onClickVideo = remember(viewModel) { ActionDispatcher(viewModel, 2) },
        )
    }

    /**
     * The box under a back bar: the tabs, then the grid of the selected tab's items; a cell reports
     * its message's time. The grab-bag's empty contents (MediaBoxSingletons) are held nowhere: both
     * tabs show the box's empty view.
     */
    @JvmStatic
    @Composable
    fun renderMediaBoxContent(
        tab: MediaBoxTab,
        photoItems: LazyPagingItems<ChatMessage3>,
        videoItems: LazyPagingItems<ChatMessage3>,
        modifier: Modifier,
        onBack: () -> Unit,
        onSelectTab: (MediaBoxTab) -> Unit,
        onClickPhoto: (Long) -> Unit,
        onClickVideo: (Long) -> Unit,
    ) {
        Column(modifier.fillMaxSize().background(LocalAppColors.current.background, RectangleShape)) {
            MediaBoxTopBar(onClickBack = onBack)
            Column(Modifier.fillMaxSize()) {
                MediaBoxTabRow(tab, onSelectTab)
                val empty: @Composable () -> Unit = {
                    MediaBoxEmptyView(
                        stringResource(R.string.mediabox_empty_title),
                        stringResource(R.string.mediabox_empty_description),
                        R.drawable.img_mediabox_empty,
                    )
                }
                // Each tab has its own grid state.
                when (tab) {
                    MediaBoxTab.IMAGE -> MediaBoxGrid(empty, rememberLazyGridState(), photoItems) { onClickPhoto(it.createdAt?.time ?: 0L) }
                    MediaBoxTab.AUDIO -> MediaBoxGrid(empty, rememberLazyGridState(), videoItems) { onClickVideo(it.createdAt?.time ?: 0L) }
                }
            }
        }
    }

    // The live message and end dialogs (createTertiaryDialog, createConfirmDialog, createSecondaryDialog,
    // createQuaternaryDialog of the grab-bag), which handleBroadcastCommand shows: a title, a content, and
    // confirm and dismiss buttons, confirming through onClickConfirm.
    @JvmStatic
    fun createTertiaryDialog(onClickConfirm: () -> Unit): DialogState =
        liveDialog(2131951789, 2131951788, 2131951786, 2131951787, onClickConfirm)

    @JvmStatic
    fun createConfirmDialog(onClickConfirm: () -> Unit): DialogState =
        liveDialog(2131951793, 2131951792, 2131951790, 2131951791, onClickConfirm)

    @JvmStatic
    fun createSecondaryDialog(onClickConfirm: () -> Unit): DialogState =
        liveDialog(2131951797, 2131951796, 2131951794, 2131951795, onClickConfirm)

    @JvmStatic
    fun createQuaternaryDialog(onClickConfirm: () -> Unit): DialogState =
        liveDialog(2131951801, 2131951800, 2131951798, 2131951799, onClickConfirm)

    private fun liveDialog(title: Int, content: Int, confirmText: Int, dismissText: Int, onClickConfirm: () -> Unit) =
        DialogCustomContent(title = ResourceText(title), body = ResourceText(content), confirmText = ResourceText(confirmText), cancelText = ResourceText(dismissText), onConfirmClick = onClickConfirm)
}

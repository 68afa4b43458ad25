package com.mimeza.fromm.feature.chat.component.emoticon

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.chat.message.EmoticonPack
import app.compose.lambda2.TabSelected
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.message.EmoticonItem
import app.compose.lambda2.EmoticonAllTab
import app.compose.lambda2.TabType
import com.mimeza.fromm.R
import theme.LocalAppColors
import ui.noRippleClickable

/** The height the emoticon panel opens to. */
val EmoticonPanelHeight = 280.dp

/**
 * The panel's opening: panelHeight less panelOffset is the part drawn, which contentBottomPadding
 * keeps the room's content above. collapse() closes the panel after a send, until it is opened again.
 */
class EmoticonPanelAnimation(
    val panelHeight: State<Dp>,
    val panelOffset: State<Dp>,
    val contentBottomPadding: State<Dp>,
    private val collapsed: MutableState<Boolean>,
) {
    fun collapse() {
        collapsed.value = true
    }
}

@Composable
fun rememberEmoticonPanelAnimation(isVisible: Boolean): EmoticonPanelAnimation {
    val collapsed = remember(isVisible) { mutableStateOf(false) }
    val height = remember { mutableStateOf(EmoticonPanelHeight) }
    val offset = animateDpAsState(if (isVisible && !collapsed.value) 0.dp else EmoticonPanelHeight, label = "emoticonPanel")
    val padding = remember { androidx.compose.runtime.derivedStateOf { height.value - offset.value } }
    return remember(collapsed) { EmoticonPanelAnimation(height, offset, padding, collapsed) }
}

/**
 * The room's emoticon panel: the recent tab and the emoticons of the selected tab (the recent
 * ones there); a tap picks one, a long press opens its pack. The fan's room ([canDownload]) also
 * hands its packs in [emoticons], drawn as tabs: a selected pack that can be downloaded offers its
 * download ([onDownloadPack]), and the recent tab then lists [recommendEmoticons], each opening its
 * pack ([onLongPress]).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EmoticonPanel(
    selectedTab: TabType,
    emoticons: List<Any>,
    recentEmoticons: List<EmoticonItem>,
    onSelectTab: (TabType) -> Unit,
    onSelect: (EmoticonItem) -> Unit,
    onLongPress: (EmoticonItem) -> Unit,
    modifier: Modifier,
    canDownload: Boolean = false,
    recommendEmoticons: List<EmoticonItem> = emptyList(),
    onDownloadPack: (String) -> Unit = {},
) {
    val pack = emoticons.filterIsInstance<EmoticonPack>().find { it.id == (selectedTab as? TabSelected)?.packId }
    Column(modifier.fillMaxWidth().background(LocalAppColors.current.sheetBackground)) {
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(16.dp, 8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Icon(
                painterResource(R.drawable.ic_emoticon_tab_default), contentDescription = null,
                modifier = Modifier.size(24.dp).noRippleClickable { onSelectTab(EmoticonAllTab) },
            )
            emoticons.filterIsInstance<EmoticonPack>().forEach { tab ->
                Text(tab.titleName, color = LocalAppColors.current.onBackground, modifier = Modifier.noRippleClickable { onSelectTab(TabSelected(tab.id)) })
            }
        }
        if (canDownload && pack?.purchaseState == EmoticonPack.PurchaseState.DOWNLOADABLE) {
            TextButton(onClick = { onDownloadPack(pack.id) }) { Text(stringResource(R.string.download)) }
        }
        LazyVerticalGrid(columns = GridCells.Fixed(4), contentPadding = PaddingValues(16.dp)) {
            // A pack not yet downloaded shows no emoticons.
            val cells = when {
                selectedTab == EmoticonAllTab -> recentEmoticons
                pack != null && pack.purchaseState != EmoticonPack.PurchaseState.DOWNLOADED -> emptyList()
                else -> emoticons.filterIsInstance<EmoticonItem>()
            }
            items(cells) { item ->
                EmoticonImage(item.thumbnailOrImage, Modifier.aspectRatio(1f).testTag(item.id).combinedClickable(onLongClick = { onLongPress(item) }) { onSelect(item) })
            }
            if (canDownload && selectedTab == EmoticonAllTab && recommendEmoticons.isNotEmpty()) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Text(stringResource(R.string.recommend_emoticon_title), color = LocalAppColors.current.onBackground)
                }
                items(recommendEmoticons) { item ->
                    EmoticonImage(item.thumbnailOrImage, Modifier.aspectRatio(1f).testTag(item.id).noRippleClickable { onLongPress(item) })
                }
            }
        }
    }
}

/** The emoticon picked for the next message, shown above the bar ([EmoticonPreview]); its close drops the pick. */
@Composable
fun SelectedEmoticonPreview(modifier: Modifier, emoticonId: String, imageUrl: String, onClose: () -> Unit) {
    EmoticonPreview(imageUrl = imageUrl, originalUrl = null, onClose = onClose, modifier = modifier)
}

/*
 * Compose UI for picking chat emoticons: a tab strip with a recommend tab, one tab per pack and an
 * optional owned tab, plus the content shown under the selected tab. The content depends on the
 * pack's purchase state and on whether lists are empty: a download prompt, a square grid of
 * emoticons, a list of recommended packs or an empty-state message. No selection state is kept
 * here; callers pass the lists and the selected tab, and every click goes back out through a
 * callback. The only remembered state is scroll positions, which jump back to the start whenever
 * their input list changes.
 */
package com.mimeza.fromm.feature.chat.component.emoticon.select.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import button.KeyButton
import com.mimeza.fromm.common.compose.components.button.KeyButtonSize
import com.mimeza.fromm.common.compose.components.button.KeyButtonType
import com.mimeza.fromm.feature.chat.R
import com.mimeza.fromm.feature.chat.component.emoticon.EmoticonImage
import ui.noRippleClickable
import extension.rememberDeviceWindowSize
import app.chat.message.Emoticon
import app.chat.message.EmoticonItem
import app.chat.message.EmoticonPack
import style.themedBackground
import tab.EmoticonTabType
import theme.LocalAppColors
import theme.LocalAppTypography

import kotlin.NoWhenBranchMatchedException
import androidx.compose.foundation.lazy.grid.items as gridItems

/**
 * emoticonItems is read only in the DOWNLOADED branch, and the same modifier goes to whichever
 * section is shown, so NEED_PURCHASE adds nothing to the layout at all.
 */
@Composable
fun EmoticonSelectContent(
    emoticonPack: EmoticonPack,
    emoticonItems: List<EmoticonItem>,
    onClickDownloadEmoticon: (EmoticonPack) -> Unit,
    onClickEmoticonItem: (EmoticonItem) -> Unit,
    modifier: Modifier
) {
    // A pack to buy shows nothing, one not downloaded yet its download section, one downloaded its emoticons.
    when (emoticonPack.purchaseState) {
        EmoticonPack.PurchaseState.NEED_PURCHASE -> Unit

        EmoticonPack.PurchaseState.DOWNLOADABLE -> DownloadEmoticonSection(
            emoticonPack = emoticonPack,
            onClickDownload = onClickDownloadEmoticon,
            modifier = modifier
        )

        EmoticonPack.PurchaseState.DOWNLOADED -> EmoticonItemGrid(
            title = emoticonPack.artiName,
            emoticonItems = emoticonItems,
            onClickEmoticonItem = onClickEmoticonItem,
            modifier = modifier
        )
    }
}

@Composable
fun EmoticonItemGrid(
    title: String,
    emoticonItems: List<EmoticonItem>,
    onClickEmoticonItem: (EmoticonItem) -> Unit,
    modifier: Modifier
) {
    val configuration = LocalConfiguration.current
    val deviceWindowSize = rememberDeviceWindowSize()
    // Compact windows get 3 columns below 400dp and 4 otherwise; the larger size gets 5
    val gridSize = remember(deviceWindowSize, configuration) {
        // This branches on the enum's declaration order, not on its constants, so reordering the
        // window size enum changes the column count; any ordinal above 1 throws. For example, a
        // compact window 360dp wide gets 3 columns and one 411dp wide gets 4.
        when (deviceWindowSize.ordinal) {
            0 -> if (configuration.screenWidthDp.dp < 400.dp) 3 else 4
            1 -> 5
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Worked example: an 800dp screen gives an inset of (800 - 600) / 2 = 100dp, so each side's
    // padding becomes 116dp; at 600dp or less the inset is 0 and the padding stays at 16dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val maxContentWidth = 600.dp
    // Centers the content when the screen is wider than the maximum content width
    val horizontalInset = if (screenWidth > maxContentWidth) (screenWidth - maxContentWidth) / 2 else 0.dp

    val gridState = rememberLazyGridState()

    // The effect restarts, and the grid returns to the top, only when the list is not equal to the
    // previous one, for example after switching to another pack.
    LaunchedEffect(emoticonItems) {
        gridState.scrollToItem(0)
    }

    val horizontalContentPadding = 16.dp + horizontalInset

    LazyVerticalGrid(
        columns = GridCells.Fixed(gridSize),
        modifier = modifier.fillMaxWidth(),
        state = gridState,
        contentPadding = PaddingValues(
            start = horizontalContentPadding,
            top = 4.dp,
            end = horizontalContentPadding,
            bottom = 40.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Spanning gridSize cells puts the title on its own full-width row above the emoticons;
        // this must stay equal to the column count used for GridCells.Fixed.
        item(span = { GridItemSpan(gridSize) }) {
            Text(text = title)
        }

        // aspectRatio(1f) makes each cell as tall as its column is wide; only horizontal 24dp gaps
        // are set, so rows have no vertical spacing between them.
        gridItems(emoticonItems) { item ->
            EmoticonImage(
                item.image,
                null,
                Modifier.aspectRatio(1f),
                onClick = { onClickEmoticonItem(item) }
            )
        }
    }
}


/**
 * An empty list shows the recommend-empty message in place of the pack list, so the caller never
 * has to check for emptiness.
 */
@Composable
fun RecommendEmoticonsOrEmptyState(
    recommendEmoticons: List<Emoticon>,
    onClickRecommendEmoticon: (Emoticon) -> Unit,
    modifier: Modifier
) {
    if (recommendEmoticons.isNotEmpty()) {
        RecommendEmoticonList(
            items = recommendEmoticons,
            onClick = onClickRecommendEmoticon,
            modifier = modifier
        )
    } else {
        EmptyStateMessage(
            label = stringResource(R.string.emoticon_recommend_empty_label),
            title = stringResource(R.string.emoticon_recommend_empty_title),
            message = stringResource(R.string.emoticon_recommend_empty_message),
            modifier = modifier
        )
    }
}

/**
 * The same title string serves as the grid heading and as the empty-state label, so the heading
 * reads the same whether or not any items are owned.
 */
@Composable
fun EmoticonItemsOrEmptyState(
    emoticonItems: List<EmoticonItem>,
    onClickEmoticonItem: (EmoticonItem) -> Unit,
    modifier: Modifier
) {
    if (emoticonItems.isNotEmpty()) {
        EmoticonItemGrid(
            title = stringResource(R.string.recommend_emoticon_title),
            emoticonItems = emoticonItems,
            onClickEmoticonItem = onClickEmoticonItem,
            modifier = modifier
        )
    } else {
        EmptyStateMessage(
            label = stringResource(R.string.recommend_emoticon_title),
            title = stringResource(R.string.emoticon_owned_empty_title),
            message = stringResource(R.string.emoticon_owned_empty_message),
            modifier = modifier
        )
    }
}

/**
 * Lays out a label line, then a full-width square area with an icon, a title and a message
 * centered inside it, separated by 16dp and 4dp gaps.
 */
@Composable
fun EmptyStateMessage(
    label: String,
    title: String,
    message: String,
    modifier: Modifier
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(vertical = 12.dp),
            color = colors.textPrimary,
            style = typography.caption1_SemiBold
        )

        // aspectRatio(1f) sets the height equal to the available width, so the centered message
        // sits halfway down a square rather than at the top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(2131231092),
                    contentDescription = null,
                    tint = LocalAppColors.current.iconSecondary
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = title,
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.body2_Medium
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = message,
                    color = LocalAppColors.current.textTertiary,
                    style = LocalAppTypography.current.caption1
                )
            }
        }
    }
}

/**
 * The padding matches EmoticonItemGrid's 16/4/16/40dp but without its centering inset, so on wide
 * screens rows stretch to the full width.
 */
@Composable
fun RecommendEmoticonList(
    items: List<Emoticon>,
    onClick: (Emoticon) -> Unit,
    modifier: Modifier
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 40.dp)
    ) {
        // No item key is given, so rows are identified by their position in the list.
        items(items) { item ->
            EmoticonPackRow(
                emoticon = item,
                onClick = onClick
            )
        }
    }
}

/**
 * Modifier order matters here: the first vertical padding sits outside the border, which spaces
 * rows 8dp apart; the click area covers the border box; and the last padding sits inside the
 * border around the content.
 */
@Composable
fun EmoticonPackRow(
    emoticon: Emoticon,
    onClick: (Emoticon) -> Unit,
    modifier: Modifier = Modifier
) {
    val pack = emoticon.pack

    Row(
        modifier = modifier
            .padding(vertical = 4.dp)
            .border(1.dp, LocalAppColors.current.divider, RoundedCornerShape(8.dp))
            .noRippleClickable { onClick(emoticon) }
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The thumbnail has its own onClick that fires the same callback with the same emoticon as
        // the row click.
        EmoticonImage(
            pack.thumbnailUrl,
            null,
            Modifier.size(80.dp),
            onClick = { onClick(emoticon) }
        )

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = pack.titleName,
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.body1_SemiBold
            )

            Text(
                text = pack.artiName,
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalAppTypography.current.body3_Normal
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 42.dp)
            ) {
                // For a pack with no items, firstOrNull passes null to EmoticonImage, while
                // defaultMinSize still reserves 42dp so the row keeps its height.
                EmoticonImage(emoticon.items.firstOrNull()?.thumbnailOrImage, null, Modifier.size(42.dp))
            }
        }
    }
}

/**
 * Builds the tab bar: a recommend tab first, then one tab per pack, all inside a horizontally
 * scrolling row, and, only when selected is true, a divider plus an owned tab that sit outside the
 * scroll. Whether each tab is highlighted comes only from selectedTabType.
 */
@Composable
fun EmoticonSelectTab(
    selectedTabType: EmoticonTabType,
    emoticonPacks: List<EmoticonPack>,
    selected: Boolean,
    onClickTab: (EmoticonTabType) -> Unit,
    modifier: Modifier = Modifier
) {
    val scrollState = rememberScrollState()

    // Whenever a pack list that is not equal to the previous one arrives, the strip scrolls back
    // so the recommend tab is visible.
    LaunchedEffect(emoticonPacks) {
        scrollState.scrollTo(0)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .themedBackground(color = LocalAppColors.current.surface)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the scrolling row only the width left after the optional owned tab,
            // so that tab stays in place while the packs scroll.
            Row(
                modifier = Modifier
                    .horizontalScroll(scrollState)
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The recommend and owned tabs apply the tab modifier to a plain Box with a click
                // handler, while pack tabs hand the modifier to EmoticonImage and use its onClick.
                TabButtonBackground(
                    selected = selectedTabType is EmoticonTabType.Recommend
                ) { tabModifier ->
                    Box(modifier = tabModifier.noRippleClickable { onClickTab(EmoticonTabType.Recommend) })
                }

                emoticonPacks.forEach { emoticonPack ->
                    key(emoticonPack.id) {
                        TabButtonBackground(
                            selected = selectedTabType is EmoticonTabType.Pack &&
                                    selectedTabType.packId == emoticonPack.id
                        ) { tabModifier ->
                            EmoticonImage(
                                emoticonPack.thumbnailUrl,
                                null,
                                tabModifier,
                                onClick = { onClickTab(EmoticonTabType.Pack(emoticonPack.id)) }
                            )
                        }
                    }
                }
            }

            // selected controls only whether the owned tab and its divider appear at all; it does
            // not affect which tab is highlighted.
            if (selected) {
                VerticalDivider(
                    modifier = Modifier.height(24.dp),
                    color = LocalAppColors.current.divider
                )

                TabButtonBackground(
                    selected = selectedTabType is EmoticonTabType.Owned
                ) { tabModifier ->
                    Box(modifier = tabModifier.noRippleClickable { onClickTab(EmoticonTabType.Owned) })
                }
            }
        }

        // As the Box's last child, the divider is drawn over the bottom edge of the tab row.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = LocalAppColors.current.divider
        )
    }
}

/**
 * Draws nothing by itself: it builds a background modifier and passes it to content, which must
 * apply it to its own element, or no highlight appears.
 */
@Composable
fun TabButtonBackground(
    selected: Boolean,
    content: @Composable (Modifier) -> Unit
) {
    // The alpha animates between 0 and 1, so the highlight fades in and out on a selection change,
    // and an unselected tab's fill is fully transparent.
    val containerAlpha by animateFloatAsState(
        targetValue = if (selected) {
            1f
        } else {
            0f
        },
        label = "TabButtonBackgroundAlpha"
    )

    val containerColor = LocalAppColors.current.surfaceVariant

    // The chain starts from a fresh Modifier, so callers append their size and click handling
    // after these two backgrounds.
    content(
        Modifier
            .themedBackground()
            .background(
                color = containerColor.copy(alpha = containerAlpha),
                shape = RoundedCornerShape(4.dp)
            )
    )
}

/**
 * Fills the space it gets, with 40dp horizontal and 8dp vertical padding, and centers a row that
 * holds the pack thumbnail next to a column with the title, the artist name and a download button;
 * the column takes whatever width the thumbnail leaves.
 */
@Composable
fun DownloadEmoticonSection(
    emoticonPack: EmoticonPack,
    onClickDownload: (EmoticonPack) -> Unit,
    modifier: Modifier
) {
    // These are plain Ints turned into dp where they are used; clipRoundRadius is applied only as
    // the thumbnail's width and height.
    val horizontalContentPadding = 40
    val verticalContentPadding = 8
    val clipRoundRadius = 108

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = horizontalContentPadding.dp, vertical = verticalContentPadding.dp)
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            EmoticonImage(
                emoticonPack.thumbnailUrl,
                null,
                Modifier
                    .themedBackground()
                    .size(clipRoundRadius.dp)
            )

            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = emoticonPack.titleName,
                    color = LocalAppColors.current.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.body1_SemiBold
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = emoticonPack.artiName,
                    color = LocalAppColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalAppTypography.current.body2_Medium
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The click handler passes the whole pack, not just its id, back to the caller.
                KeyButton(
                    text = stringResource(id = R.string.download),
                    keyButtonType = KeyButtonType.Primary,
                    size = KeyButtonSize.Size32,
                    enabled = false,
                    onClickButton = { onClickDownload(emoticonPack) }
                )
            }
        }
    }
}

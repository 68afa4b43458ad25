/*
 * Builds the post write/edit screen of the in-app web feature from small Compose pieces, along
 * with a host for a WebView and a full-screen error view with retry. PostScreen receives an
 * InAppBrowserUiState and a set of callbacks, and passes them down to PostContent. PostContent
 * shows the board row, the media area, the hashtag text field and, while a hashtag is being typed,
 * a list of search results. Every user action goes back up as a callback, and none of these
 * composables changes the UI state object itself. PostScreen keeps only the typed hashtag keyword
 * in local state. DraggableImageRow and DraggableRowItem share one DragDropState, which drives the
 * long-press reordering of attached images.
 */
package com.mimeza.fromm.feature.inappweb.component

import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import buttons.DefaultButton
import ui.noRippleClickable
import coil.compose.AsyncImage
import com.mimeza.fromm.common.compose.components.textfield.HashtagTextField
import app.feed.model.FeedBoard
import app.feed.model.Media
import app.feed.model.Image as FeedImage
import app.feed.model.Video as FeedVideo
import app.feed.model.Hashtag
import com.mimeza.fromm.feature.inappweb.R
import com.mimeza.fromm.feature.inappweb.browser.Completed
import com.mimeza.fromm.feature.inappweb.browser.BrowserPage
import com.mimeza.fromm.feature.inappweb.browser.Edit as EditPostUiState
import com.mimeza.fromm.feature.inappweb.browser.BrowserPage as HashtagSearchStatus
import com.mimeza.fromm.feature.inappweb.browser.Image as ImageMedia
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserState
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserUiState
import com.mimeza.fromm.feature.inappweb.browser.Loading
import com.mimeza.fromm.feature.inappweb.browser.DefaultContentConfig as NoMedia
import com.mimeza.fromm.feature.inappweb.browser.BrowserMarker as PostMedia
import com.mimeza.fromm.feature.inappweb.browser.Video as VideoMedia
import com.mimeza.fromm.feature.inappweb.browser.Create as WritePostUiState
import decoration.dashedBorder
import effect.loadingBackground
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import theme.LocalAppColors
import theme.LocalAppTypography
import topbar.PostTopBar

/**
 * A 40dp circle drawn in the icon-button background colour with a down-arrow icon in its centre;
 * AttachMoreButton and AttachMediaButton both use it as the badge at the top of their tile.
 */
@Composable
fun ToolbarIconBox(modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(color = LocalAppColors.current.iconButtonBackground, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_keyboard_arrow_down),
            contentDescription = null,
            tint = LocalAppColors.current.onOverlay
        )
    }
}

/**
 * A 24dp circular close button. The caller's modifier is applied before the size, so padding and
 * alignment passed in by the caller sit outside the circle; ImageAttachment uses this to place the
 * button 8dp inside the top-end corner of the tile.
 */
@Composable
fun CloseIconButton(modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .size(24.dp)
            .background(color = LocalAppColors.current.iconButtonBackground, shape = CircleShape)
            .noRippleClickable(onClick)
            .clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = LocalAppColors.current.onOverlay
        )
    }
}

/**
 * A 40dp circular back button with a 24dp icon, built the same way as CloseIconButton. The error
 * placeholder uses it as its back action, and VideoThumbnail uses it as the button that clears the
 * video.
 */
@Composable
fun BackIconButton(modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .size(size = 40.dp)
            .background(color = LocalAppColors.current.iconButtonBackground, shape = CircleShape)
            .noRippleClickable(onClick)
            .clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_keyboard_back),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.onOverlay
        )
    }
}

/**
 * Chooses the media widget for a new post from the variant of PostMedia. NoMedia shows the single
 * attach tile. ImageMedia shows the reorderable row built from its file paths. VideoMedia shows
 * one thumbnail with its running time. Each callback is handed through unchanged, so index
 * meanings come from DraggableImageRow.
 */
@Composable
fun MediaItem(
    media: PostMedia,
    onClickAttach: () -> Unit,
    onClickImageTrash: (Int) -> Unit,
    onClickThumbnail: (Int) -> Unit,
    onDragAndDropImage: (Int, Int) -> Unit,
    onClickVideoTrash: () -> Unit,
    onDragStart: () -> Unit
) {
    // NoMedia is matched by equality, while the image and video cases are matched by type and
    // smart-cast so that their fields can be read.
    when (media) {
        NoMedia -> {
            AttachMediaButton(
                modifier = Modifier.padding(horizontal = 24.dp),
                onClick = onClickAttach
            )
        }

        is ImageMedia -> {
            DraggableImageRow(
                imageFilePaths = media.filePaths,
                onClickImage = onClickThumbnail,
                onClickTrash = onClickImageTrash,
                onClickAttach = onClickAttach,
                onItemMoved = onDragAndDropImage,
                onDragStart = onDragStart
            )
        }

        is VideoMedia -> {
            VideoThumbnail(
                thumbnail = media.thumbnailBitmap,
                runningTime = media.runningTime,
                onClickClear = onClickVideoTrash,
                modifier = Modifier.padding(horizontal = 24.dp)
            )
        }
    }
}

/**
 * Shows the local images as a horizontal row that can be reordered by long-press drag, with an
 * attach-more tile after the last image. The gesture callbacks feed the shared DragDropState.
 * Reorders are reported through onItemMoved as a pair of indices, while taps on an image or its
 * close button report that image's index in imageFilePaths.
 */
@Composable
fun DraggableImageRow(
    imageFilePaths: List<String>,
    onClickImage: (Int) -> Unit,
    onClickTrash: (Int) -> Unit,
    onClickAttach: () -> Unit,
    onItemMoved: (Int, Int) -> Unit,
    onDragStart: () -> Unit
) {
    val lazyListState = rememberLazyListState()
    val hapticFeedback = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()

    // Keyed only on the remembered list state, so a single DragDropState lives for as long as this
    // row does, and it keeps the coroutine scope and the onItemMoved lambda from its first
    // composition.
    val dragDropState = remember(lazyListState) {
        DragDropState(lazyListState, coroutineScope, onItemMoved)
    }
    // Scrolls the row while an item is dragged towards its edge
    LaunchedEffect(dragDropState) {
        // Runs while dragDropState stays the same object and is cancelled when the row leaves
        // composition.
        collectDragDeltas(dragDropState, lazyListState)
    }

    // The pointerInput is keyed on dragDropState, so the gesture detector restarts only if a new
    // DragDropState is created. The drag events come in through the LazyRow's own modifier, so
    // item offsets are reported in the row's coordinates.
    LazyRow(
        modifier = Modifier.pointerInput(dragDropState) {
            // On a drag start, the state records the start offset first, then the haptic fires,
            // and then the caller's onDragStart runs (PostScreen uses it to drop focus and hide
            // the keyboard). Each drag change is consumed so the row does not also scroll from the
            // same movement. Both a finished drag and a cancelled drag call onDragInterrupted, so
            // they reset in the same way.
            detectDragGesturesAfterLongPress(
                onDragStart = { offset ->
                    dragDropState.onDragStart(offset)
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    onDragStart()
                },
                onDrag = { change, offset ->
                    change.consume()
                    dragDropState.onDrag(offset)
                },
                onDragEnd = { dragDropState.onDragInterrupted() },
                onDragCancel = { dragDropState.onDragInterrupted() }
            )
        },
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = {
            itemsIndexed(imageFilePaths) { index, imageFilePath ->
                DraggableRowItem(dragDropState, index) { isDragging ->
                    ImageAttachment(
                        attachmentUriString = imageFilePath,
                        onClickImage = { onClickImage(index) },
                        onClickTrash = { onClickTrash(index) },
                        showTrash = isDragging
                    )
                }
            }

            item {
                // This tile sits at index imageFilePaths.size, after all images, and is not
                // wrapped in DraggableRowItem, so it never receives a drag offset. The count shown
                // is the number of images, for example 3 gives "3 / 10".
                AttachMoreButton(
                    count = imageFilePaths.size,
                    onClick = onClickAttach
                )
            }
        }
    )
}

/**
 * Wraps one row item and places it according to the drag state. Exactly one of three branches
 * applies. The item being dragged follows the finger. The item that was just released eases into
 * place. All other items animate their placement when the list order changes.
 */
@Composable
internal fun LazyItemScope.DraggableRowItem(
    dragDropState: DragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit
) {
    // This reads draggingItemIndex during composition, so every item recomposes when a drag starts
    // or ends, and the flag is passed to the content so the image can show its remove banner.
    val dragging = index == dragDropState.draggingItemIndex.value

    // zIndex 1 draws the dragged item above its neighbours. The offset is read inside the
    // graphicsLayer block, so a change in the offset updates only the layer and does not recompose
    // the item.
    val itemModifier = if (dragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer { translationX = dragDropState.getDraggedItemOffset() }
    } else if (index == dragDropState.previousIndex.value) {
        // After release, the item at previousIndex stays on top and is moved by animatedOffset
        // until that animation settles.
        Modifier
            .zIndex(1f)
            .graphicsLayer { translationX = dragDropState.animatedOffset.value }
    } else {
        // Both fade specs are null, so only the placement animation remains: neighbours slide into
        // their new slots when two items swap, and nothing fades in or out.
        Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null)
    }

    Box(modifier = itemModifier) {
        content(dragging)
    }
}

/**
 * Shows the media of a post being edited. An empty list draws nothing. A list of only images
 * becomes a plain row of URLs without drag or remove banner. A list of only videos shows the first
 * video. A list that mixes images and videos matches no branch and draws nothing.
 */
@Composable
fun MediaSection(
    media: List<Media>,
    onClickImageTrash: (Int) -> Unit,
    onClickThumbnail: (Int) -> Unit,
    onClickVideoTrash: () -> Unit
) {
    when {
        // This check must come first, because all() returns true for an empty list; without it an
        // empty list would fall into the image branch.
        media.isEmpty() -> {
        }

        // Indices passed to onClickThumbnail and onClickImageTrash are positions in this media
        // list.
        media.all { it is FeedImage } -> {
            val state = rememberLazyListState()
            LazyRow(
                state = state,
                contentPadding = PaddingValues(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                content = {
                    itemsIndexed(media) { index, attachment ->
                        ImageAttachment(
                            attachmentUriString = (attachment as FeedImage).url,
                            onClickImage = { onClickThumbnail(index) },
                            onClickTrash = { onClickImageTrash(index) },
                            showTrash = false
                        )
                    }
                }
            )
        }

        // first() cannot fail here because the empty case was handled above. Any further videos in
        // the list are not shown.
        media.all { it is FeedVideo } -> {
            val video = media.first() as FeedVideo
            VideoThumbnail(
                thumbnail = video.thumbnailUrl,
                runningTime = video.runningTime,
                onClickClear = onClickVideoTrash,
                modifier = Modifier.padding(horizontal = 24.dp)
            )
        }
    }
}

/**
 * Draws one skeleton line for the loading state: a 220 by 22dp rounded bar, a 16dp gap and a 57 by
 * 22dp block, centred across the full width.
 */
@Composable
fun LoadingSpinnerBox() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .size(220.dp, 22.dp)
                .background(LocalAppColors.current.skeleton, RoundedCornerShape(2.dp))
        )
        Spacer(modifier = Modifier.width(16.dp))

        Box(
            modifier = Modifier
                .size(57.dp, 22.dp)
                .background(LocalAppColors.current.skeleton, RectangleShape)
        )
    }
}

/**
 * A full-screen panel asking the user to attach media. It has a 56dp top strip that holds a trash
 * icon only when showRemove is true, a large add-image icon, two centred description texts and a
 * browse button that calls onClickAttach.
 */
@Composable
fun AttachmentPlaceholder(
    modifier: Modifier = Modifier,
    showRemove: Boolean,
    onClickAttach: () -> Unit,
    onClickRemove: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        ) {
            if (showRemove) {
                // The click handler comes after the size and padding, so the tap area is the 48dp
                // box minus its 8dp end padding, aligned to the end of the strip.
                Icon(
                    painter = painterResource(R.drawable.ic_trash),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp)
                        .clickable { onClickRemove() }
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        Icon(
            painter = painterResource(R.drawable.ic_plus_image),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.main_desc_post_attachment_drop_1),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 24.dp, end = 24.dp),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.heading4
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.main_desc_post_attachment_drop_2),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 24.dp, end = 24.dp),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body3_Normal
        )

        Spacer(modifier = Modifier.height(32.dp))

        DefaultButton(
            text = stringResource(R.string.main_btn_attachment_browse),
            modifier = Modifier
                .height(40.dp)
                .padding(start = 24.dp, end = 24.dp),
            enabled = true,
            onClickButton = onClickAttach
        )
    }
}

/**
 * The browser's page-error placeholder, which the first commit's PageStatusContent calls under this
 * name: back at the top, then what went wrong and a retry button in the middle.
 */
@Composable
fun AttachmentPlaceholder(onRetry: () -> Unit, onBack: () -> Unit, isNoNetwork: Boolean) {
    // The two weight(1f) spacers share the height left below the back button equally, which
    // centres the message and the retry button in that space. isNoNetwork only selects which
    // message string is shown; both cases call the same onRetry. This overload differs from the
    // one above in its parameter types, so a call resolves to one or the other by its arguments.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
    ) {
        BackIconButton(Modifier.padding(8.dp), onBack)
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(if (isNoNetwork) R.string.inappweb_no_network else R.string.error_title_common),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 24.dp, end = 24.dp),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.heading4
        )
        Spacer(modifier = Modifier.height(16.dp))
        DefaultButton(
            text = stringResource(R.string.settings_main_dialog_delete_account_retry_confirm),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 24.dp, end = 24.dp),
            onClickButton = onRetry
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * The 44dp board-selector row. It shows the selected board's name, or the all-boards label when no
 * board is selected. The whole row calls onClick without a ripple.
 */
@Composable
fun ActionRow(
    board: FeedBoard?,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .noRippleClickable(onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(24.dp))

        Text(
            text = board?.name ?: stringResource(R.string.post_list_header_filter_all_1),
            modifier = Modifier.weight(1f),
            color = if (board != null && board.id > 0L) {
                LocalAppColors.current.accent
            } else {
                LocalAppColors.current.textSecondary
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.body2_SemiBold
        )

        Image(
            painter = painterResource(R.drawable.ic_drop_down),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(24.dp))
    }
}

/**
 * One row in the hashtag results. It shows the tag with a "#" before it on the left and its
 * abbreviated post count on the right. A tap passes the bare name, without "#", to onClick.
 */
@Composable
fun HashtagCountItem(
    name: String,
    totalCount: Long,
    onClick: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .clickable { onClick(name) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "#$name",
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.outline,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.body2_Medium
        )

        // Abbreviates the count with one decimal place, e.g. 1.2K or 3.4M
        val countText = if (totalCount in 1000L until 1_000_000L) {
            // The remainder is scaled to tenths and rounded, with halves rounding up. For example,
            // 1249 gives quotient 1 and 2.49, which rounds to 2, so "1.2K". 1000 gives a tenths
            // digit of 0, so "1K".
            val divisor = 1000L
            val quotient = totalCount / divisor
            val firstDecimal = (totalCount % divisor / 100f).roundToInt()
            when (firstDecimal) {
                0 -> "${quotient}K"
                // A tenths digit that rounds up to 10 carries into the whole part. For example,
                // 1950 gives 9.5, which rounds to 10, so "2K". At 999960 the quotient is 999, so
                // the value moves up to "1M" instead of showing "1000K".
                10 -> if (quotient < 999L) "${quotient + 1L}K" else "1M"
                else -> "$quotient.${firstDecimal}K"
            }
        } else if (totalCount in 1_000_000L..Int.MAX_VALUE.toLong()) {
            // This covers counts up to Int.MAX_VALUE. For example, 1250000 gives 2.5, which rounds
            // to 3, so "1.3M", and 1960000 carries to "2M". Counts below 1000, negative counts and
            // counts above Int.MAX_VALUE fall through to the plain number.
            val divisor = 1_000_000L
            val quotient = totalCount / divisor
            val firstDecimal = (totalCount % divisor / 100000f).roundToInt()
            when (firstDecimal) {
                0 -> "${quotient}M"
                10 -> "${quotient + 1L}M"
                else -> "$quotient.${firstDecimal}M"
            }
        } else {
            totalCount.toString()
        }

        // The abbreviated text is put into a localized template with String.format, so the
        // template decides the words around the number.
        Text(
            text = stringResource(R.string.hashtag_post_count).format(countText),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.caption1
        )
    }
}

/**
 * A scrolling Column rather than a lazy list, so every tag row is composed at once. The scroll
 * position is remembered here and survives recomposition with a new list.
 */
@Composable
fun HashtagList(
    hashtags: List<Hashtag>,
    modifier: Modifier,
    onClick: (String) -> Unit
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        // One row per hashtag, in the order the list is given.
        for (tag in hashtags) {
            HashtagCountItem(
                name = tag.tagName,
                totalCount = tag.postCount,
                onClick = onClick
            )
        }
    }
}

/**
 * Shows the hashtag search outcome for the current page state. Loading shows three skeleton lines,
 * Completed shows its hashtags, and every other state draws nothing while still taking the space
 * the caller gave it.
 */
@Composable
fun HashtagSearchResult(
    modifier: Modifier,
    hashtagSearchStatus: HashtagSearchStatus,
    onSelectHashtag: (String) -> Unit
) {
    when (hashtagSearchStatus) {
        Loading -> LoadingIndicator(modifier)

        is Completed -> HashtagList(
            hashtags = hashtagSearchStatus.hashtags,
            modifier = modifier,
            onClick = onSelectHashtag
        )

        else -> {
        }
    }
}

/**
 * Stacks three skeleton lines with 9dp above the first and 18dp between the lines, centred
 * horizontally inside the caller's modifier.
 */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(9.dp))
        LoadingSpinnerBox()
        Spacer(modifier = Modifier.height(18.dp))
        LoadingSpinnerBox()
        Spacer(modifier = Modifier.height(18.dp))
        LoadingSpinnerBox()
    }
}

/**
 * The 120dp tile after the last image, with the down-arrow badge and an "n / 10" count. The number
 * 10 is part of the label only; this composable calls onClick at any count.
 */
@Composable
fun AttachMoreButton(
    count: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .size(120.dp)
            .background(LocalAppColors.current.mediaBackground, RoundedCornerShape(4.dp))
            .border(1.dp, LocalAppColors.current.divider, RoundedCornerShape(4.dp))
            .noRippleClickable(onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ToolbarIconBox()
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "$count / 10",
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption2
        )
    }
}

/**
 * The right-aligned "members only" row. membershipOnly sets the icon tint to the primary colour
 * when the post is limited to members. isToggleOn decides whether the icon can be tapped;
 * PostScreen passes true only for a new post.
 */
@Composable
fun MembershipToggle(
    membershipOnly: Boolean,
    isToggleOn: Boolean,
    modifier: Modifier = Modifier,
    onToggle: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When isToggleOn is false, the icon gets no click handler and is drawn at 15% opacity,
        // and the label takes the disabled text colour, so the current setting stays visible but
        // cannot be changed.
        Icon(
            painter = painterResource(R.drawable.ic_s_membership),
            contentDescription = "toggle_membership_only",
            modifier = if (isToggleOn) Modifier.noRippleClickable(onToggle)
            else Modifier.alpha(alpha = 0.15f),
            tint = if (membershipOnly) LocalAppColors.current.primary
            else LocalAppColors.current.iconButtonBackground
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = stringResource(R.string.comm_lock_only),
            color = if (isToggleOn) LocalAppColors.current.textPrimary
            else LocalAppColors.current.textDisabled,
            style = LocalAppTypography.current.body3_Normal
        )
    }
}

/**
 * A 120dp rounded image tile. The model is typed Any?, so it accepts a local file path from the
 * write flow and a URL from the edit flow. Tapping the image calls onClickImage, and the corner
 * close button calls onClickTrash.
 */
@Composable
fun ImageAttachment(
    attachmentUriString: Any?,
    onClickImage: () -> Unit,
    onClickTrash: () -> Unit,
    modifier: Modifier = Modifier,
    showTrash: Boolean
) {
    Box(
        modifier = Modifier
            .size(size = 120.dp)
            .background(LocalAppColors.current.mediaBackground, RectangleShape)
            .border(
                width = 1.dp,
                color = LocalAppColors.current.border,
                shape = RoundedCornerShape(4.dp)
            )
            .clip(RoundedCornerShape(4.dp))
    ) {
        AsyncImage(
            model = attachmentUriString,
            contentDescription = "image",
            modifier = Modifier
                .fillMaxSize()
                .loadingBackground(color = Color.Black)
                .noRippleClickable(onClickImage)
        )

        // The close button is drawn whether or not showTrash is set; showTrash controls only the
        // bottom banner.
        CloseIconButton(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.TopEnd),
            onClick = onClickTrash
        )

        // True only while this tile is the one being dragged in DraggableImageRow. The edit-mode
        // row always passes false.
        if (showTrash) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColors.current.dim, RectangleShape)
                    .padding(vertical = 4.dp)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.drag_and_drop_image_remove),
                    color = LocalAppColors.current.onOverlay,
                    style = LocalAppTypography.current.caption2
                )
            }
        }
    }
}

/**
 * A black full-screen layer showing one image scaled to the screen width, inside the system bars,
 * with a back icon at the top start that calls onClickClose. PostScreen draws it last, so it
 * covers the whole form.
 */
@Composable
fun ImagePreviewOverlay(
    model: Any?,
    onClickClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.black, RectangleShape)
            // Keeps touches from reaching the content underneath
            .pointerInput(Unit) { detectTapGestures { } },
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .systemBarsPadding()
                .loadingBackground(),
            contentScale = ContentScale.FillWidth
        )

        Icon(
            painter = painterResource(R.drawable.ic_keyboard_back),
            contentDescription = "close",
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 24.dp, top = 50.dp)
                .size(24.dp)
                .noRippleClickable(onClickClose),
            tint = LocalAppColors.current.onOverlay
        )
    }
}

/**
 * Puts a WebView that the caller already made into the Compose tree. The factory returns that same
 * instance and update does nothing, so the view is attached once when this AndroidView is created,
 * and a different WebView passed later is not swapped in.
 */
@Composable
fun InAppWebView(webView: WebView) {
    AndroidView(
        factory = { webView },
        update = { }
    )
}

/**
 * The 120dp tile shown when nothing is attached yet. It has a 6dp dashed border, the down-arrow
 * badge and an attach label, and calls onClick without a ripple.
 */
@Composable
fun AttachMediaButton(modifier: Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier
            .size(120.dp)
            .background(LocalAppColors.current.mediaBackground, RoundedCornerShape(4.dp))
            .dashedBorder(
                shape = RoundedCornerShape(4.dp),
                strokeWidth = 1.dp,
                dashLength = 6.dp,
                gapLength = 6.dp,
                color = LocalAppColors.current.border
            )
            .noRippleClickable(onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ToolbarIconBox()
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.main_btn_attach_media),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption2
        )
    }
}

/**
 * Lays out the form body: an optional board row, then a scrolling area with the media and the
 * hashtag text field, then the hashtag results while a search is active. The focus requester and
 * keyboard controller come from PostScreen so that both screens act on the same focus.
 */
@Composable
fun PostContent(
    modifier: Modifier,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    state: InAppBrowserUiState,
    isHashtagSearching: Boolean,
    onContentChange: (String, Int, Int) -> Unit,
    onHashtagInputChange: (String) -> Unit,
    onSelectHashtag: (String) -> Unit,
    onClickBoard: () -> Unit,
    onClickAttach: () -> Unit,
    onClickThumbnail: (Int) -> Unit,
    onDragAndDropImage: (Int, Int) -> Unit,
    onClickImageTrash: (Int) -> Unit,
    onClickVideoTrash: () -> Unit,
    onDragStart: () -> Unit
) {
    // Any new top/height pair restarts the effect and scrolls the content so the field's top is in
    // view. Because Pair compares by value, a layout pass that reports the same numbers does not
    // scroll again. The starting pair (0, 0) scrolls to the top once.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Top offset and height of the text field inside the scrolling content
    val textFieldBounds = remember { mutableStateOf(Pair(0, 0)) }
    LaunchedEffect(textFieldBounds.value) {
        scrollState.animateScrollTo(textFieldBounds.value.first)
    }

    Column(modifier = modifier) {
        // The board row and its divider appear only when at least one board exists; with no boards
        // the scrolling area starts right under the top bar.
        if (state.feedBoards.isNotEmpty()) {
            ActionRow(
                board = state.selectedBoard,
                onClick = onClickBoard
            )

            HorizontalDivider(
                thickness = 1.dp,
                color = LocalAppColors.current.divider
            )
        }

        // While searching, the area shrinks to 120dp so the results below get the remaining
        // height. Each layout pass in that mode jumps to the bottom so the line being typed stays
        // visible. A tap anywhere in the area focuses the field and asks for the keyboard.
        // verticalScroll comes last, so the click and size apply to the visible viewport.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (isHashtagSearching) Modifier.height(120.dp) else Modifier.weight(1f))
                .onGloballyPositioned {
                    if (isHashtagSearching) {
                        coroutineScope.launch { scrollState.scrollTo(scrollState.maxValue) }
                    }
                }
                .noRippleClickable {
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
                .verticalScroll(scrollState)
        ) {
            Spacer(modifier = Modifier.size(16.dp))

            // A new post shows its local media and an edited post shows its remote media; any
            // other state shows no media between the two 16dp spacers. filterIsInstance keeps only
            // the elements that are Media.
            when (state) {
                is WritePostUiState -> {
                    MediaItem(
                        media = state.localMedia,
                        onClickAttach = onClickAttach,
                        onClickImageTrash = onClickImageTrash,
                        onClickThumbnail = onClickThumbnail,
                        onDragAndDropImage = onDragAndDropImage,
                        onClickVideoTrash = onClickVideoTrash,
                        onDragStart = onDragStart
                    )
                }

                is EditPostUiState -> {
                    MediaSection(
                        media = state.media.filterIsInstance<Media>(),
                        onClickImageTrash = onClickImageTrash,
                        onClickThumbnail = onClickThumbnail,
                        onClickVideoTrash = onClickVideoTrash
                    )
                }
            }

            Spacer(modifier = Modifier.size(16.dp))

            // Text changes go to onContentChange with their selection. The raw hashtag input goes
            // to onHashtagInputChange, which PostScreen turns into the search keyword.
            HashtagTextField(
                state.content,
                // The post's selection: start is postCount, end is selectedIndex.
                state.postCount,
                state.selectedIndex,
                { text: String, start: Int, end: Int -> onContentChange(text, start, end) },
                { input: String -> onHashtagInputChange(input) },
                Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .clipToBounds()
                    .focusRequester(focusRequester)
                    .wrapContentHeight()
                    .onGloballyPositioned { coordinates ->
                        textFieldBounds.value = Pair(
                            coordinates.positionInParent().y.toInt(),
                            coordinates.size.height
                        )
                    },
                stringResource(R.string.placeholder_post_titlebody),
                // The forbidden word the server named, shown in the error colour.
                state.url
            )

            Spacer(modifier = Modifier.height(12.dp))
        }

        // Results appear under a divider below the text area. They are driven by state.pageState,
        // which the search callbacks in PostScreen update through the caller.
        if (isHashtagSearching) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 24.dp),
                thickness = 1.dp,
                color = LocalAppColors.current.border
            )

            HashtagSearchResult(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 24.dp),
                hashtagSearchStatus = state.pageState,
                onSelectHashtag = onSelectHashtag
            )
        }

        HorizontalDivider(
            thickness = 1.dp,
            color = LocalAppColors.current.divider
        )
    }
}

/**
 * The complete post screen for both writing and editing. It owns the typed hashtag keyword and
 * turns it into calls to onSearchHashtag and onClearHashtag. It hides the keyboard before back,
 * submit, thumbnail and drag actions, and it replaces the typed keyword in the text when a result
 * is picked.
 */
@Composable
fun PostScreen(
    state: InAppBrowserUiState,
    isLoaded: Boolean,
    showMembershipToggle: Boolean,
    onContentChange: (String, Int, Int) -> Unit,
    onSearchHashtag: (String) -> Unit,
    onClearHashtag: () -> Unit,
    onClickBoard: () -> Unit,
    onClickAttach: () -> Unit,
    onClickBack: () -> Unit,
    onClickSubmit: () -> Unit,
    onClickThumbnail: (Int) -> Unit,
    onClickImageTrash: (Int) -> Unit,
    onClickVideoTrash: () -> Unit,
    onDragAndDropImage: (Int, Int) -> Unit,
    onToggleMembership: () -> Unit,
    onClosePreview: () -> Unit,
    onDragStart: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // hashtagInput holds what the field reports after the "#" is removed, and hashtagQuery is the
    // keyword that was last passed on. The two effects below move a value from the first to the
    // second and then start the search.
    var hashtagInput by remember { mutableStateOf("") }
    var hashtagQuery by remember { mutableStateOf("") }

    val query = hashtagQuery
    // The search area is shown only when a keyword exists and the page state has left
    // BrowserPage.Default, so an empty keyword or a default page hides the results.
    val isHashtagSearching = !query.isNullOrEmpty() && state.pageState != BrowserPage.Default

    // Runs once for each distinct input value. An empty input calls onClearHashtag, and every
    // value, including an empty one, is copied into hashtagQuery.
    LaunchedEffect(hashtagInput) {
        if (hashtagInput.isNullOrEmpty()) {
            onClearHashtag()
        }
        hashtagQuery = hashtagInput
    }

    // Starts a search only for a keyword that is not empty. Because the effect is keyed on the
    // keyword, entering the same keyword again does not search again.
    LaunchedEffect(hashtagQuery) {
        val keyword = hashtagQuery
        if (!keyword.isNullOrEmpty()) {
            onSearchHashtag(keyword)
        }
    }

    // The empty click handler on the root absorbs taps that no child handles, so they do not fall
    // through to whatever lies beneath this screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
            .noRippleClickable { }
    ) {
        Column {
            // The top bar title and its action label both follow the state type: the write strings
            // for a new post, the edit title and the save label for anything else.
            val isWritePost = state is WritePostUiState
            val title = when (state) {
                is WritePostUiState -> stringResource(R.string.main_desc_post_write)
                else -> stringResource(R.string.main_desc_post_edit)
            }

            PostTopBar(
                title,
                // A new post is published, an edited one saved.
                if (isWritePost) stringResource(R.string.comm_publish) else stringResource(R.string.comm_save),
                {
                    // Back and submit both hide the keyboard and release focus before they call
                    // back, so the keyboard is not left open when the screen changes.
                    keyboardController?.hide()
                    focusRequester.freeFocus()
                    onClickBack()
                },
                {
                    keyboardController?.hide()
                    focusRequester.freeFocus()
                    onClickSubmit()
                },
                state.isPostAccessible
            )

            // Until isLoaded is true, a weighted spacer takes the body's place, so the membership
            // row still sits at the bottom. On a pick, the keyword just before the cursor is
            // replaced with the hashtag and a space. For example, "hi #ca" with the cursor at 6
            // and the pick "cat" gives the range 4 to 6, the text "hi #cat " and the cursor at 8.
            // Clearing hashtagInput afterwards also resets the query through the first effect.
            if (isLoaded) {
                PostContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    focusRequester = focusRequester,
                    keyboardController = keyboardController,
                    state = state,
                    isHashtagSearching = isHashtagSearching,
                    onContentChange = onContentChange,
                    // The field reports the tag with its "#"; the keyword is what follows it.
                    onHashtagInputChange = { hashtagInput = it.removePrefix("#") },
                    onSelectHashtag = { hashtag ->
                        // Replaces the typed keyword before the cursor with the selected hashtag
                        val content = state.content
                        val keyword = hashtagQuery
                        val end = state.selectedIndex.coerceIn(0, content.length)
                        val start = (end - keyword.length).coerceIn(0, end)
                        val replaced = content.replaceRange(start, end, "$hashtag ")
                        val cursor = start + hashtag.length + 1
                        onContentChange(replaced, cursor, cursor)
                        hashtagInput = ""
                        onClearHashtag()
                    },
                    onClickBoard = onClickBoard,
                    onClickAttach = onClickAttach,
                    onClickThumbnail = { index ->
                        keyboardController?.hide()
                        onClickThumbnail(index)
                    },
                    onDragAndDropImage = onDragAndDropImage,
                    onClickImageTrash = onClickImageTrash,
                    onClickVideoTrash = onClickVideoTrash,
                    onDragStart = {
                        focusRequester.freeFocus()
                        keyboardController?.hide()
                        onDragStart()
                    }
                )
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }

            // membershipOnly compares the post's access level with the Membership level, and
            // isToggleOn allows changes only for a new post.
            if (showMembershipToggle) {
                MembershipToggle(
                    membershipOnly = state.postAccessLevel == InAppBrowserState.Post.AccessLevel.Membership,
                    isToggleOn = isWritePost,
                    onToggle = onToggleMembership
                )
            }
        }

        // The preview is the last child of the Box, so when the state holds a viewer image, the
        // preview is drawn over the whole form and takes its touches.
        state.currentViewerImage?.let { previewImage ->
            ImagePreviewOverlay(
                model = previewImage,
                onClickClose = onClosePreview
            )
        }
    }
}

/**
 * A 327dp tile for one video: the thumbnail, a clear button at the top end, a centred play badge
 * and a running-time badge at the bottom end. The thumbnail model is Any?, so both a bitmap and a
 * URL can be passed, and onClickClear is the only action.
 */
@Composable
fun VideoThumbnail(
    thumbnail: Any?,
    runningTime: Long,
    onClickClear: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .size(327.dp)
            .background(LocalAppColors.current.mediaBackground, RectangleShape)
            .clip(RoundedCornerShape(4.dp))
    ) {
        AsyncImage(
            model = thumbnail,
            contentDescription = "video_thumbnail",
            modifier = Modifier
                .fillMaxSize()
                .loadingBackground(color = Color.Black)
        )

        BackIconButton(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.TopEnd),
            onClick = onClickClear
        )

        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(48.dp)
                .background(LocalAppColors.current.primary, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_play),
                contentDescription = null,
                tint = LocalAppColors.current.onPrimary
            )
        }

        // runningTime is split into whole minutes and the remaining seconds before formatting. For
        // example, 125 gives 2 and 5, and the localized template decides how they are written.
        val context = LocalContext.current
        val runningTimeText = context.getString(R.string.video_running_time)
            .format(runningTime / 60, runningTime % 60)

        Text(
            text = runningTimeText,
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.BottomEnd)
                .background(LocalAppColors.current.badgeBackground, RoundedCornerShape(1.744.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = LocalAppColors.current.onOverlay,
            style = LocalAppTypography.current.caption1
        )
    }
}

/*
 * Compose building blocks for a media box screen: grid cells for image, video and audio messages,
 * full-screen slider pages for each kind, an empty-state view, a tab row and two top bars. Paged
 * items flow from MediaBoxGrid into mediaBoxItems, which picks a cell composable by the item's
 * runtime type and passes the tapped item back to the caller. The slider pages share
 * MediaUploaderInfo for their name-and-time footer. The image and video pages report how their
 * image load ended through loadResult, which turns Coil painter states into a success flag. Every
 * remote image goes through CookieImage with ApiServiceGeneratorImpl.COOKIE. Audio playback state
 * belongs to the caller, and AudioPlayingControllerView only keeps its own countdown, which it
 * restarts or freezes as PlayingState changes.
 */
package com.mimeza.fromm.feature.mediabox.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.mimeza.fromm.R
import app.chat.message.AudioMessage
import app.chat.message.ImageMessage2
import app.chat.message.VideoMessage2
import com.mimeza.fromm.feature.mediabox.screen.audioslider.AudioSliderState.PlayingState
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxTab
import app.util.AppHelpers
import androidx.work.CookieImage
import coil3.compose.AsyncImagePainter
import media.ApiServiceGeneratorImpl
import icons.DrawableIcon
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.delay
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import util.formatDuration
import util.formatMillisToTime
import ui.noRippleClickable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Square grid cell for an audio message: a fixed background image under a dimmed overlay that
 * shows an icon and the formatted duration, with the creation time pinned to the bottom edge. The
 * whole square is one click target.
 */
@Composable
fun MediaBoxAudioItem(
    fileUrl: String,
    duration: Long,
    createdAt: Date?,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .width(124.dp)
            .aspectRatio(1f)
            .clickable(onClick = onClick)
    ) {
        Image(
            painter = painterResource(2131231050),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )

        // The overlay fills the whole square, so the dim colour covers the background image
        // completely and the icon and duration sit at its centre.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.dim)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DrawableIcon(2131231110, Modifier.size(24.dp))
            Text(
                text = formatDuration(duration),
                color = LocalAppColors.current.onMedia,
                style = LocalAppTypography.current.caption1
            )
        }

        // Drawn after the overlay, so it sits on top of it at the bottom centre, lifted 8dp from
        // the edge.
        Text(
            text = if (createdAt == null) {
                ""
            } else {
                // A new formatter is built on every recomposition, using the device's default
                // locale with a two-digit year and a 24-hour clock.
                SimpleDateFormat("yy/MM/dd HH:mm", Locale.getDefault()).format(createdAt)
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            color = LocalAppColors.current.onMedia,
            style = LocalAppTypography.current.caption2
        )
    }
}

/**
 * Play control for a slider page. It shows one of three icons chosen by state.ordinal, and below
 * it either the full duration or a running countdown. The caller owns the playing state and
 * changes it through the three callbacks; this view only reacts to the new state.
 */
@Composable
fun AudioPlayingControllerView(
    state: PlayingState,
    duration: Long,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    modifier: Modifier,
) {
    // Remaining play time in milliseconds
    val position = remember { mutableLongStateOf(1000 * duration) }

    // Keyed on state, so every state change cancels the running loop and may start a new one.
    // Leaving ordinal 1 therefore freezes position where it was, and returning to ordinal 1
    // continues counting down from that frozen value.
    LaunchedEffect(state) {
        // Counts the remaining time down while playing
        if (state.ordinal == 1) {
            while (position.longValue > 0) {
                // Worked example: duration 3 gives a start of 3000; after three one-second ticks
                // the value reaches 0 and the loop ends on its own. The tick is a plain delay, so
                // the countdown is not synchronised with the actual player.
                delay(1000)
                position.longValue = (position.longValue - 1000).coerceAtLeast(0)
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The branches are picked by ordinal position, not by name. Ordinal 0 starts playback from
        // the top, 1 pauses, and 2 resumes. Any state whose ordinal is above 2 makes composition
        // throw.
        when (state.ordinal) {
            0 -> DrawableIcon(
                LocalAppColors.current.onMedia,
                2131231110,
                Modifier
                    .size(48.dp)
                    .clickable {
                        // Resetting before onPlay makes every fresh start count down from the full
                        // duration. Without it, a second play after a finished countdown would
                        // begin at 0, and the loop would never run.
                        position.longValue = 1000 * duration
                        onPlay()
                    }
            )

            // Same size as the other icons but tinted primary instead of onMedia. The primary tint
            // is shared with ordinal 2, marking a started or paused track.
            1 -> DrawableIcon(
                LocalAppColors.current.primary,
                2131231107,
                Modifier
                    .size(48.dp)
                    .clickable { onPause() }
            )

            2 -> DrawableIcon(
                LocalAppColors.current.primary,
                2131231110,
                Modifier
                    .size(48.dp)
                    .clickable { onResume() }
            )

            else -> throw NoWhenBranchMatchedException()
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The STOP state shows the stored duration through formatDuration; every other state shows
        // the countdown value through formatMillisToTime. The colour follows the same ordinal
        // split as the icon above.
        Text(
            text = if (state == PlayingState.STOP) formatDuration(duration) else formatMillisToTime(position.longValue),
            color = when (state.ordinal) {
                0 -> LocalAppColors.current.onMedia
                1, 2 -> LocalAppColors.current.primary
                else -> throw NoWhenBranchMatchedException()
            },
            style = LocalAppTypography.current.body3_Normal
        )
    }
}

/**
 * Full-screen page for an audio item. The upper area, taking all height left over by the footer,
 * stacks the round cover, a dim layer and the play control. MediaUploaderInfo sits underneath as
 * the footer.
 */
@Composable
fun AudioSliderItemView(
    coverUrl: String,
    uploaderName: String,
    state: PlayingState,
    createdAt: Date,
    duration: Long,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        // weight(1f) lets this area take whatever height the footer leaves. Its children are drawn
        // in order, so each later layer covers the earlier ones.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(LocalAppColors.current.mediaBackground)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(1f)
                    .background(LocalAppColors.current.surface)
            ) {
                // The cover is clipped to a 240dp circle and centred in a square surface that
                // fills the area's width.
                CookieImage(
                    coverUrl,
                    Modifier
                        .size(240.dp)
                        .clip(CircleShape)
                        .align(Alignment.Center),
                    2131231132,
                    2131231132,
                    cookie = ApiServiceGeneratorImpl.COOKIE
                )
            }

            // This dim layer has the same size and square ratio as the cover box, so it shades the
            // cover, and the controller drawn next stays above it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(1f)
                    .background(LocalAppColors.current.playerDim)
            )

            // The callbacks are forwarded unchanged; state and duration come straight from the
            // caller, so the countdown restarts whenever the caller changes state.
            AudioPlayingControllerView(
                state = state,
                duration = duration,
                onPlay = { onPlay() },
                onPause = { onPause() },
                onResume = { onResume() },
                modifier = Modifier.align(Alignment.Center)
            )
        }

        MediaUploaderInfo(uploaderName, createdAt)
    }
}

/**
 * Full-screen placeholder for a tab with no media: an icon, a title and a description stacked from
 * 80dp below the top, centred horizontally. iconRes must be a drawable resource id that
 * DrawableIcon accepts.
 */
@Composable
fun MediaBoxEmptyView(
    title: String,
    description: String,
    iconRes: Int,
) {
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize()
            .padding(top = 80.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DrawableIcon(LocalAppColors.current.textTertiary, iconRes, Modifier.size(56.dp))

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = title,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.heading5_SemiBold
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = description,
            color = LocalAppColors.current.textTertiary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body3_Normal
        )
    }
}

/**
 * Square grid cell for an image message; the same resource id is passed in both placeholder
 * positions, and the whole square is clickable.
 */
@Composable
fun MediaBoxImageItem(
    imageUrl: String,
    onClick: () -> Unit,
) {
    CookieImage(
        imageUrl,
        Modifier
            .width(124.dp)
            .aspectRatio(1f)
            .clickable(onClick = onClick),
        2131231100,
        2131231100,
        cookie = ApiServiceGeneratorImpl.COOKIE
    )
}

/**
 * Full-screen, zoomable image page. It reports load outcomes upward in two ways: onLoadResult on
 * every finished load, and onLoadedChange whenever the local loaded flag flips. The spinner is
 * driven by the caller's isLoading, not by the local flag.
 */
@Composable
fun ImageSliderItemView(
    originalImage: String,
    uploaderName: String,
    createdAt: Date,
    onLoadResult: (Boolean) -> Unit,
    onLoadedChange: (Boolean) -> Unit,
    isLoading: Boolean,
) {
    // Local to this page's composition, so a recycled or recomposed page keeps its own flag. It
    // becomes true only after a successful load.
    var isLoaded by remember { mutableStateOf(false) }
    // The zoom state is remembered per page, so the scale and offset stay put across
    // recompositions of this page.
    val zoomState = rememberZoomState()

    // Runs once at first composition with false and then again on each change. A failed load
    // leaves the flag at false, so onLoadedChange is not called again, and only
    // onLoadResult(false) reports the failure.
    LaunchedEffect(isLoaded) {
        onLoadedChange(isLoaded)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.mediaBackground)
    ) {
        CookieImage(
            originalImage,
            Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .zoomable(zoomState),
            2131231100,
            2131231100,
            contentScale = ContentScale.Fit,
            cookie = ApiServiceGeneratorImpl.COOKIE,
            onState = loadResult { success ->
                isLoaded = success
                // Called for both outcomes, unlike onLoadedChange, which only hears about changes
                // of the flag.
                onLoadResult(success)
            }
        )

        // Drawn after the image so the spinner sits on top of it at the centre.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(32.dp),
                color = LocalAppColors.current.primary,
                strokeWidth = 3.dp
            )
        }

        // Aligned to the bottom of the same Box, so the footer overlays the lower part of a tall
        // image instead of pushing it up.
        MediaUploaderInfo(uploaderName, createdAt, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * Paged grid with 3 or 4 fixed columns. When the pager has no items it also draws the caller's
 * empty content. The grid is composed in both cases, so the empty content and the empty grid are
 * siblings, and their layout depends on the caller's container.
 */
@Composable
fun <T : Any> MediaBoxGrid(
    content: @Composable () -> Unit,
    lazyGridState: LazyGridState,
    items: LazyPagingItems<T>,
    onClickItem: (T) -> Unit,
) {
    // Shows the empty content above the grid when there are no items
    if (items.itemCount == 0) {
        content()
    }

    // The column count follows the current screen width. For example, 411dp gives 3 columns and
    // 600dp gives 4; exactly 500dp still gives 3.
    val columns = if (LocalConfiguration.current.screenWidthDp.dp <= 500.dp) 3 else 4

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        state = lazyGridState,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // The 1dp gaps between cells are the only dividers; each cell sets its own width and
        // square shape.
        mediaBoxItems(items, onClickItem)
    }
}

/**
 * One grid cell per loaded message, drawn by its type; a tap hands the message to onClickItem.
 */
fun <T : Any> LazyGridScope.mediaBoxItems(items: LazyPagingItems<T>, onClickItem: (T) -> Unit) {
    // Reading items[index] lets the pager know which index is in view. A null placeholder or any
    // other type matches no branch, so that cell stays empty.
    items(items.itemCount) { index ->
        when (val item = items[index]) {
            is ImageMessage2 -> MediaBoxImageItem(item.thumbnailImage) { onClickItem(item) }
            is VideoMessage2 -> MediaBoxVideoItem(item.thumbnailImage, item.runningTime) { onClickItem(item) }
            is AudioMessage -> MediaBoxAudioItem(item.audioUrl, item.runningTime, item.createdAt) { onClickItem(item) }
            else -> Unit
        }
    }
}

/**
 * Tab strip over MediaBoxTab. Both the selected index and the indicator position come from the
 * enum ordinal, which matches each tab's index because the tabs are built from entries in
 * declaration order. Each label is the enum constant's name as written.
 */
@Composable
fun MediaBoxTabRow(
    selectedTab: MediaBoxTab,
    onSelectTab: (MediaBoxTab) -> Unit,
) {
    // divider = {} removes the default line under the row, so the indicator is the only mark of
    // the selection.
    TabRow(
        selectedTabIndex = selectedTab.ordinal,
        modifier = Modifier.wrapContentHeight(),
        containerColor = LocalAppColors.current.background,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTab.ordinal]),
                color = LocalAppColors.current.primary
            )
        },
        divider = {},
        tabs = {
            MediaBoxTab.entries.forEach { tab ->
                Tab(
                    selected = tab == selectedTab,
                    onClick = { onSelectTab(tab) },
                    text = { Text(text = tab.name) }
                )
            }
        }
    )
}

/**
 * Footer with the uploader's name and a date-time line. The date and time are formatted separately
 * by AppHelpers for the default locale and joined with a space. The caller's modifier comes first,
 * so an alignment it passes still applies before the full-width background and padding.
 */
@Composable
fun MediaUploaderInfo(
    name: String,
    createdAt: Date,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
            .padding(horizontal = 24.dp, vertical = 10.dp)
    ) {
        Text(
            text = name,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.caption1.copy(fontWeight = FontWeight.Medium)
        )

        Spacer(modifier = Modifier.height(2.dp))

        Text(
            text = "${AppHelpers.formatDateForDefaultLocale(createdAt)} ${AppHelpers.formatTimeForDefaultLocale(createdAt)}",
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption1
        )
    }
}

/**
 * Top bar for the media box. The right-hand action runs onClickDone in edit mode and onClickEdit
 * otherwise. It receives !isProcessing as its first argument, the same position MediaBoxHeader
 * uses to switch its button off.
 */
@Composable
fun MediaBoxTopBar(
    isEditMode: Boolean = false,
    count: Int? = null,
    isProcessing: Boolean = false,
    onClickBack: () -> Unit = {},
    onClickEdit: () -> Unit = {},
    onClickDone: () -> Unit = {},
) {
    AppTopBar(
        navigationButton = TopBarButton(true, onClickBack, {}),
        actionButton = TopBarButton(
            !isProcessing,
            if (isEditMode) onClickDone else onClickEdit,
            {
                // The spinner wins over the count. Outside edit mode, or when count is null, and
                // not processing, the action draws nothing.
                when {
                    isProcessing -> CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = LocalAppColors.current.primary,
                        strokeWidth = 2.dp
                    )

                    isEditMode && count != null -> Text(
                        text = count.toString(),
                        color = LocalAppColors.current.primary,
                        style = LocalAppTypography.current.body3_Normal
                    )
                }
            }
        )
    )
}

/**
 * The sliders' top bar: back on the left; on the right the download button, the percentage while a
 * download runs (the button is off then), or a check once it finished.
 */
@Composable
fun MediaBoxHeader(
    downloadProgress: Int?,
    downloadCompleted: Boolean,
    onBack: () -> Unit,
    onDownload: () -> Unit,
) {
    // The navigation button gets an explicit back arrow here, while MediaBoxTopBar passes an empty
    // icon for its own.
    AppTopBar(
        navigationButton = TopBarButton(onClick = onBack, icon = {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.size(24.dp))
        }),
        actionButton = TopBarButton(downloadProgress == null, onDownload, {
            // Order decides the case. With downloadProgress 40 and downloadCompleted true, the bar
            // still shows "40%"; the check appears only once the progress is null.
            when {
                downloadProgress != null -> Text(
                    text = "$downloadProgress%",
                    color = LocalAppColors.current.primary,
                    style = LocalAppTypography.current.caption1
                )

                downloadCompleted -> Icon(
                    Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = LocalAppColors.current.primary
                )

                else -> DrawableIcon(R.drawable.ic_mediabox_download, Modifier.size(24.dp))
            }
        })
    )
}

/**
 * The image slider's header. The first commit's ImageSliderContent calls it as ConfirmDialog, which exists
 * nowhere; it is written plainly under that name and parameters: [MediaBoxHeader] with the download's
 * percentage [messageId] and its done mark [downloadProgress], and a bar while the page's image loads
 * ([showLoadingState]). Back lets the slider release the page's media ([onMediaSelected]) and then
 * closes it ([onComplete]); the download button is [onDownloadProgressChange].
 */
@Composable
fun ConfirmDialog(
    showLoadingState: Boolean = false,
    messageId: Int? = null,
    downloadProgress: Boolean = false,
    onComplete: () -> Unit,
    onDownloadProgressChange: () -> Unit,
    onMediaSelected: () -> Unit = {},
) {
    // Positional arguments map messageId to MediaBoxHeader's downloadProgress and downloadProgress
    // to its downloadCompleted.
    MediaBoxHeader(messageId, downloadProgress, { onMediaSelected(); onComplete() }, onDownloadProgressChange)
    // ConfirmDialog emits the header and the bar as siblings with no container of its own, so
    // whether the bar ends up under the header depends on the caller's layout.
    if (showLoadingState) LinearProgressIndicator(Modifier.fillMaxWidth(), color = LocalAppColors.current.primary)
}

/**
 * Square grid cell for a video message: the thumbnail under a dim overlay with an icon and the
 * formatted duration. The whole square is one click target.
 */
@Composable
fun MediaBoxVideoItem(
    thumbnailUrl: String,
    duration: Long,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .width(124.dp)
            .aspectRatio(1f)
            .clickable(onClick = onClick)
    ) {
        CookieImage(
            thumbnailUrl,
            Modifier.fillMaxSize(),
            2131231100,
            2131231100,
            cookie = ApiServiceGeneratorImpl.COOKIE
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.dim)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DrawableIcon(2131231110, Modifier.size(24.dp))
            Text(
                text = formatDuration(duration),
                color = LocalAppColors.current.onMedia,
                style = LocalAppTypography.current.caption1
            )
        }
    }
}

/**
 * Full-screen video page. It shows the thumbnail with a play overlay and the uploader footer. A
 * tap on the thumbnail area passes videoUrl to onClickPlay; it does not start playback here. Only
 * the thumbnail's load outcome is reported.
 */
@Composable
fun VideoSliderItemView(
    thumbnailUrl: String,
    videoUrl: String,
    duration: Long,
    uploaderName: String,
    createdAt: Date,
    onClickPlay: (String) -> Unit,
    onLoadResult: (Boolean) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.mediaBackground)
    ) {
        // This box is centred and takes its size from the thumbnail. The no-ripple tap therefore
        // only covers the picture, not the empty space around it.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .noRippleClickable { onClickPlay(videoUrl) }
        ) {
            CookieImage(
                thumbnailUrl,
                Modifier.fillMaxWidth(),
                2131231100,
                2131231100,
                contentScale = ContentScale.Fit,
                cookie = ApiServiceGeneratorImpl.COOKIE,
                onState = loadResult { onLoadResult(it) }
            )

            // matchParentSize makes the dim overlay exactly as big as the fitted thumbnail,
            // without letting it change the box's measured size.
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .background(LocalAppColors.current.playerDim),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DrawableIcon(2131231110, Modifier.size(48.dp))

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = formatDuration(duration),
                    color = LocalAppColors.current.onMedia,
                    style = LocalAppTypography.current.body3_Normal
                )
            }
        }

        MediaUploaderInfo(uploaderName, createdAt, Modifier.align(Alignment.BottomCenter))
    }
}

/** The end of an image's load as [report] takes it: whether it succeeded. */
private fun loadResult(report: (Boolean) -> Unit): (AsyncImagePainter.State) -> Unit = { state ->
    if (state is AsyncImagePainter.State.Success) report(true) else if (state is AsyncImagePainter.State.Error) report(false)
}

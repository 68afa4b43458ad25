/*
 * Renders the favorite-artist picker. FavoriteScreen collects FavoriteViewModel state, routes its
 * effects to the navigation and dialog callbacks, and hands item clicks, save and back to
 * viewModel.action as FavoriteAction values. FavoriteList keeps the search text locally, filters
 * state.allArtis with it and shows the matches in an adaptive grid of circular profile images.
 * Selection is never toggled here: each item's selected look comes from state.selectedIds in the
 * next state. TwoSlotLayout stacks the CountInput header above the grid and slides it up as the
 * grid scrolls.
 */
package com.mimeza.fromm.feature.favorite.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.clickable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.launch
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.work.CookieImage
import media.ApiServiceGeneratorImpl
import com.mimeza.fromm.common.compose.components.textfield.ClickableTextDisplay
import friends.ArtiSummary
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import theme.LocalAppColors
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import kotlin.math.roundToInt
import theme.LocalAppTypography

/**
 * Used for both the horizontal and vertical gaps of the grid.
 */
private val spacing = 10.dp

/**
 * 즐겨찾기 그리드에서 아이템 하나의 크기.
 */
private val itemWidth = 102.dp

@Composable
fun FavoriteArtistItem(
    artist: ArtiSummary,
    selected: Boolean,
    handleAction: (FavoriteAction) -> Unit,
) {
    val profile = artist.arti
    // 첫 번째 이미지 주소가 비어 있으면 다음 주소로 차례대로 대체한다.
    val imageUrl = profile.representativeProfileUrl.ifEmpty { profile.displayProfileUrl }
    // The click only reports the id; the dim overlay and check mark appear once the view model
    // puts that id into state.selectedIds.
    Column(Modifier.clickable { handleAction(OnClickArtiItem(profile.id)) }) {
        // This sized, circular modifier is reused by FavoriteProfileImage for the selection ring,
        // so the ring matches the image exactly.
        FavoriteProfileImage(imageUrl, Modifier.size(itemWidth).clip(CircleShape), selected)
        Text(text = profile.name)
    }
}

@Composable
fun FavoriteList(
    state: FavoriteState,
    modifier: Modifier = Modifier,
    handleAction: (FavoriteAction) -> Unit,
) {
    // The query lives only in this composition via remember, so it is not saved across
    // configuration changes and is never sent to the view model.
    val (query, updateQuery) = remember { mutableStateOf("") }

    /**
     * 검색어나 전체 아티스트 목록이 바뀔 때만 필터링 결과를 다시 계산한다.
     */
    val filtered by remember(state.allArtis, query) {
        derivedStateOf {
            // Only the query is lowercased before matching, and the filter keeps the order of
            // state.allArtis.
            state.allArtis.filter { artis ->
                artis.arti.matchesSearch(query.lowercase())
            }
        }
    }

    // The same grid state drives the grid and is read by TwoSlotLayout to work out how far the
    // header has scrolled away.
    val abacusState = rememberLazyGridState()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
    ) {
        AppTopBar(
            navigationButton = TopBarButton(
                true,
                { handleAction(OnClickBack) },
                { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            ),
            // Done is enabled, and in the primary colour, once the selection is edited.
            actionButton = TopBarButton(
                state.isEdited,
                { handleAction(OnSave) },
                {
                    Text(
                        text = stringResource(2131952221),
                        color = if (state.isEdited) LocalAppColors.current.textPrimary else LocalAppColors.current.textSecondary,
                    )
                }
            )
        )
        // The lambdas defer reading the scroll position to the measure pass, so scrolling re-runs
        // layout without recomposing this Column.
        TwoSlotLayout(
            left = { abacusState.firstVisibleItemIndex },
            right = { abacusState.firstVisibleItemScrollOffset },
        ) {
            // The count is the size of the full list, not of the filtered results, so it stays the
            // same while searching.
            CountInput(
                value = query,
                onValueChange = updateQuery,
                count = state.allArtis.size
            )
            LazyVerticalGrid(
                columns = GridCells.Adaptive(itemWidth),
                state = abacusState,
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalArrangement = Arrangement.spacedBy(spacing),
            ) {
                // Membership in state.selectedIds is checked per item, so the selected flag
                // follows the state rather than the grid position.
                items(filtered) { artis ->
                    FavoriteArtistItem(artis, artis.arti.id in state.selectedIds, handleAction)
                }
            }
        }
    }
}

// 위쪽 영역을 그리드 스크롤 양만큼 밀어 올리고 남은 높이를 아래 영역에 준다.
@Composable
fun TwoSlotLayout(
    left: () -> Int,
    right: () -> Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Converted once per composition and captured by the measure lambda; at density 3.0, 102dp
    // gives 306px.
    val itemWidthPx = with(LocalDensity.current) { itemWidth.toPx() }.roundToInt()
    Layout(
        content = content,
        modifier = modifier.clipToBounds()
    ) { measurables, constraints ->
        val looseConstraints = constraints.copy(minHeight = 0)
        // Content must emit at least two layouts; only the first two are measured and placed.
        val header = measurables[0].measure(looseConstraints)
        // Rows are estimated as index times item width plus the in-item offset, then clamped so
        // the header never moves past its own height. Example: header 400px, index 0, offset 100
        // gives 100; index 2, offset 40 at 306px gives 652, clamped to 400.
        val scrolled = (left() * itemWidthPx + right()).coerceIn(0, header.height)
        // The body gets whatever height the header no longer covers: with a max height of 2000, a
        // 400px header and 100 scrolled, it gets 1700; once fully scrolled it gets all 2000.
        val body = measurables[1].measure(
            looseConstraints.copy(
                maxHeight = (constraints.maxHeight - header.height + scrolled).coerceAtLeast(0)
            )
        )
        // Always reports the full incoming max size, so this layout expects bounded constraints.
        layout(constraints.maxWidth, constraints.maxHeight) {
            // A negative y pushes the header above the top edge, where clipToBounds hides it.
            header.placeRelative(0, -scrolled)
            // The body starts right under the visible part of the header, at 300 in the example
            // above.
            body.placeRelative(0, header.height - scrolled)
        }
    }
}

@Composable
fun CountInput(
    value: String,
    onValueChange: (String) -> Unit,
    count: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(2131952230),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Start,
                style = LocalAppTypography.current.heading3
            )

            Spacer(Modifier.height(6.dp))

            Text(
                text = stringResource(2131952229),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Start,
                style = LocalAppTypography.current.body2_Normal
            )
            Spacer(Modifier.height(8.dp))
        }
        Spacer(Modifier.height(10.dp))
        ClickableTextDisplay(
            value,
            placeholder = stringResource(2131952228),
            onValueChange = onValueChange
        )

        Spacer(Modifier.height(20.dp))
        // Builds one line from two spans: the label in caption1 secondary colour, then a space and
        // the count in the highlighted semibold caption style.
        val annotatedText = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = LocalAppColors.current.textSecondary,
                    fontSize = LocalAppTypography.current.caption1.fontSize,
                    fontWeight = LocalAppTypography.current.caption1.fontWeight
                )
            ) {
                append(stringResource(2131952227))
            }
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = LocalAppColors.current.highlightText,
                    fontSize = LocalAppTypography.current.caption1_SemiBold.fontSize,
                    fontWeight = LocalAppTypography.current.caption1_SemiBold.fontWeight
                )
            ) {
                append(count.toString())
            }
        }
        // The fixed 32dp height with 8dp top and bottom padding leaves 16dp for the caption line.
        Text(
            text = annotatedText,
            modifier = Modifier.height(32.dp).padding(top = 8.dp, bottom = 8.dp),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * 즐겨찾기 기능의 최상위 화면 Composable.
 */
@Composable
fun FavoriteScreen(
    viewModel: FavoriteViewModel = hiltViewModel(),
    navigation: (FavoriteEffect.Navigation) -> Unit,
    showDialog: (com.mimeza.fromm.common.compose.components.dialog.DialogState) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Navigation effects go to the activity, error and confirm intents to its dialogs; the handler then loads the scene.
    LaunchedEffect(viewModel) {
        // Built inside the effect, so it is created again whenever the effect restarts with a new
        // view model.
        val onIntent = IntentDialogHandler(showDialog, viewModel)
        // Each intent runs in its own child coroutine of this effect scope, so a dialog still
        // waiting for input does not hold up later effects, and all of them are cancelled when the
        // screen leaves composition.
        FavoriteEffectHandler(viewModel, navigation) { launch { onIntent(it) } }(this)
    }

    // System back goes through the view model as OnBackPressed instead of popping the screen
    // directly.
    BackHandler { viewModel.action(OnBackPressed) }

    FavoriteList(
        state = state,
        modifier = Modifier.systemBarsPadding(),
        handleAction = viewModel::action
    )

    // Emitted after the list and only while showLoading is true; clearing the flag removes it.
    if (state.showLoading) {
        FullScreenLoading()
    }
}

@Composable
fun FavoriteProfileImage(
    imageUrl: String,
    modifier: Modifier,
    selected: Boolean
) {
    Box {
        var imageModifier = modifier
        if (selected) {
            // The colour is read here because composition locals cannot be read inside the draw
            // lambda.
            val dimColor = LocalAppColors.current.dim
            imageModifier = modifier.drawWithContent {
                // Drawing the image first and the rectangle after puts the dim layer on top of the
                // picture, inside the same circular clip.
                drawContent()
                drawRect(color = dimColor)
            }
        }
        CookieImage(imageUrl, imageModifier, 2131231200, cookie = ApiServiceGeneratorImpl.COOKIE)
        if (selected) {
            Image(
                painter = rememberVectorPainter(ImageVector.vectorResource(2131231145)),
                contentDescription = "checkbox",
                modifier = Modifier.size(24.dp).align(Alignment.BottomEnd)
            )
            // An empty box with the image's own modifier, so it has the same size and sits at the
            // same top-start spot, drawing only a 3dp primary ring over the picture.
            Box(modifier = modifier.border(3.dp, LocalAppColors.current.primary, CircleShape))
        }
    }
}

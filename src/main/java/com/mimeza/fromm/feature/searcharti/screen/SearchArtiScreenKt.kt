/*
 * Builds the artist search screen. SearchArtiScreen reads the view model state and hands its artis
 * to SearchArtiList, which places a back top bar above ArtiResultsGrid. The grid keeps its own
 * query text and shows only the artists whose displayed name contains it. Back and artist clicks
 * both travel up as SearchArtiScreenIntent values into viewModel.action. While state.showLoading
 * is true, a full-screen spinner is drawn after the list.
 */
package com.mimeza.fromm.feature.searcharti.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImage
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.bridge.LifecycleEventHandler
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import com.mimeza.fromm.common.compose.components.textfield.ClickableTextDisplay
import friends.Arti
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import theme.LocalAppColors

@Composable
fun SearchArtiList(
    list: List<Arti>,
    modifier: Modifier = Modifier,
    onSelect: (SearchArtiScreenIntent) -> Unit
) {
    Column(modifier = modifier.fillMaxSize()) {
        val onBack = { onSelect(SearchArtiScreenIntent.OnClickBack) }
        AppTopBar(
            navigationButton = TopBarButton(true, onBack, {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            })
        )
        // The grid reports raw Arti values, which are wrapped in OnClickArti here so the caller
        // receives a single intent type.
        ArtiResultsGrid(
            list = list,
            onSelect = { profile -> onSelect(OnClickArti(profile)) }
        )
    }
}

@Composable
fun StarProfileItem(
    profile: Arti,
    onClick: (Arti) -> Unit,
) {
    // The displayed name falls back from name to nick to adminName, so an empty name with nick
    // "Moon" shows "Moon". The filter in ArtiResultsGrid repeats this chain, and both must change
    // together.
    val name = profile.name.ifEmpty {
        profile.nick.ifEmpty {
            profile.adminName
        }
    }

    // An empty representativeProfileUrl falls back to displayProfileUrl, and if both are empty
    // AsyncImage receives the empty string.
    val imageUrl = profile.representativeProfileUrl.ifEmpty {
        profile.displayProfileUrl
    }

    Column(Modifier.clickable { onClick(profile) }) {
        AsyncImage(imageUrl, null, Modifier.size(104.dp).clip(CircleShape))
        Text(name)
    }
}



@Composable
fun ArtiResultsGrid(
    list: List<Arti>,
    modifier: Modifier = Modifier,
    onSelect: (Arti) -> Unit
) {
    // The query lives in remember rather than rememberSaveable, so it resets when this leaves
    // composition or on a configuration change. A new list does not clear it.
    val (query, setQuery) = remember { mutableStateOf("") }

    // This is keyed on list and query, so either change rebuilds the filter. Only the displayed
    // name is matched, ignoring case. An empty query keeps every item.
    val filtered by remember(list, query) {
        derivedStateOf {
            list.filter {
                it.name.ifEmpty { it.nick.ifEmpty { it.adminName } }
                    .contains(query, ignoreCase = true)
            }
        }
    }

    // The Box stacks the search column over the grid. The column's background is opaque for its
    // first 40dp and fades to transparent by 50dp, so rows scrolling beneath show through only
    // below that.
    Box(modifier = modifier.fillMaxSize()) {

        // Adaptive(104.dp) fits as many columns of at least 104dp as the width allows. For
        // example, a 360dp width minus 40dp of side padding leaves 320dp, which gives 3 columns.
        // The 64dp top padding starts the first row below the overlaid search field.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(104.dp),
            contentPadding = PaddingValues(start = 20.dp, top = 64.dp, end = 20.dp, bottom = 40.dp),
        ) {
            // Items have no key, so slots are matched by position when the filtered result
            // changes.
            items(filtered) { profile ->
                StarProfileItem(
                    profile = profile,
                    onClick = onSelect
                )
            }
        }

        // 검색창 아래로 배경색이 투명하게 흐려지도록 그라데이션 적용
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            LocalAppColors.current.background,
                            LocalAppColors.current.background.copy(alpha = 0f)
                        ),
                        startY = with(LocalDensity.current) { 40.dp.toPx() },
                        endY = with(LocalDensity.current) { 50.dp.toPx() },
                    )
                )
        ) {
            // Edits go straight to setQuery, which changes a remember key of the filter and
            // rebuilds the shown list.
            ClickableTextDisplay(query, placeholder = stringResource(2131952742), onValueChange = setQuery)

            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}


/**
 * 아티스트 검색 화면
 */
@Composable
fun SearchArtiScreen(
    viewModel: SearchArtiViewModel = hiltViewModel(),
    log: (ClickArti) -> Unit,
    navigation: (SearchArtiNavEffect) -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()


    LifecycleEventHandler(
        onCreate = remember(viewModel, log, navigation) {
            // The handler is rebuilt whenever viewModel, log or navigation changes identity, so
            // callers that pass fresh lambdas on every recomposition get a new handler each time.
            ComposableLifecycleHandler(viewModel, log, navigation)
        }
    )


    SearchArtiList(
        list = state.artis,
        modifier = Modifier.statusBarsPadding(),
        onSelect = viewModel::action
    )

    // The spinner shows while showLoading is true. The view model clears it once a load returns
    // or fails.
    if (state.showLoading) {
        FullScreenLoading()
    }


}

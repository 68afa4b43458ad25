package com.mimeza.fromm.feature.wxstore.screen.artist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel

/** The store's first page, a grid of the merch artis: the first commit's page, through its recompose lambda. */
@Composable
fun WxStoreArtistScreen(
    onNavigation: (ArtistState) -> Unit,
    viewModel: WxStoreArtistViewModel = hiltViewModel(),
) = ArtistContentLambda(viewModel, onNavigation, 0, 0).invoke(currentComposer, 0)

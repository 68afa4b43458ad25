/*
 * Shows the artist's image and nick from state.friend.arti with a button that ends the best
 * friendship, and a full-screen loading layer while state.showLoading is set. Back, the top bar
 * button and the main button send CloseClick or ConfirmClick to BestFriendGoodbyeViewModel. Launch
 * and effect handling live in ComposableLifecycleEffect, which gets the artist id and both
 * callbacks.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import coil.compose.AsyncImage
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.feature.fan.profile.R
import com.mimeza.fromm.feature.fan.profile.component.BackIcon
import theme.LocalAppColors

/**
 * Ends the best friendship with the artist [id]. [onNavigation] gets the friend the artist became
 * (null when the fan closed the screen instead).
 */
@Composable
fun BestFriendGoodbyeScreen(
    viewModel: BestFriendGoodbyeViewModel,
    id: String,
    onNavigation: (Navigation) -> Unit,
    showDialog: (DialogState) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on the view model. The handler is built with the view model, id and callbacks, then
    // invoked with this effect's coroutine scope, so it stops when the screen leaves composition.
    LaunchedEffect(viewModel) { ComposableLifecycleEffect(viewModel, id, onNavigation, showDialog)(this) }
    // System back and the top bar button both send CloseClick.
    BackHandler { viewModel.action(CloseClick) }
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background)) {
        AppTopBar(navigationButton = TopBarButton(onClick = { viewModel.action(CloseClick) }, icon = { BackIcon() }))
        // Cropped into a 96 dp circle and centred under the top bar.
        AsyncImage(
            model = state.friend.arti.displayProfileUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 40.dp).size(96.dp).clip(CircleShape),
        )
        Text(state.friend.arti.nick, color = colors.textPrimary, modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp))
        Button(onClick = { viewModel.action(ConfirmClick) }, modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            Text(stringResource(R.string.profile_remove))
        }
    }
    // Drawn after the Column, so it sits on top of the whole screen.
    if (state.showLoading) FullScreenLoading()
}

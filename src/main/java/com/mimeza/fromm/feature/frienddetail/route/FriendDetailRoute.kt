/*
 * Binds the friend-detail view model to Compose. State is collected with the lifecycle and drives
 * the ticket block and the friend grid, and each tap becomes an action object passed to
 * viewModel.action. Effects come back through FriendDetailLifecycleEffect, which is handed
 * onNavigation and the local onEffect. onEffect tests for AuthorizationError by equality and hands
 * every other MainIntent to showTicketExpireDialog, together with the context, the primary colour
 * and the view model.
 */
package com.mimeza.fromm.feature.frienddetail.route

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import coil.compose.AsyncImage
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.feature.frienddetail.screen.main.AuthorizationError
import com.mimeza.fromm.feature.frienddetail.screen.main.FriendDetailLifecycleEffect
import com.mimeza.fromm.feature.frienddetail.screen.main.FriendDetailViewModel
import com.mimeza.fromm.feature.frienddetail.screen.main.MainIntent
import com.mimeza.fromm.feature.frienddetail.screen.main.MainUiState
import com.mimeza.fromm.feature.frienddetail.screen.main.OnClickAddFriend
import com.mimeza.fromm.feature.frienddetail.screen.main.OnClickBack
import com.mimeza.fromm.feature.frienddetail.screen.main.OnClickEditSubscription
import com.mimeza.fromm.feature.frienddetail.screen.main.OnClickGoodbye
import app.model2.SubscriptionChange
import com.mimeza.fromm.feature.frienddetail.screen.main.OnClickProfile
import com.mimeza.fromm.feature.frienddetail.screen.main.OnLaunch
import com.mimeza.fromm.feature.frienddetail.screen.main.showTicketExpireDialog
import theme.LocalAppColors

/**
 * The friend-detail screen: the fan's friends as a grid (a click opens the friend's profile), a
 * back arrow and an add-friend button, and the fan's ticket with its manage button (and, when the
 * ticket changes to one with fewer slots, the goodbye selection's). Navigation effects go to [onNavigation], an ended session
 * to [onAuthorizationError], the other effects become dialogs; the friends load once the effects
 * are collected.
 */
@Composable
fun FriendDetailRoute(
    onNavigation: (MainUiState) -> Unit,
    onAuthorizationError: () -> Unit,
    showDialog: (DialogState) -> Unit,
    viewModel: FriendDetailViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, and the by-delegate reads the latest
    // value on each recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The colour is read here because a CompositionLocal can only be read during composition;
    // onEffect runs outside it, so it receives the colour as a plain value.
    val keyPrimary = LocalAppColors.current.primary
    // This lambda is not remembered. The LaunchedEffect below keeps the copy from its first run
    // for as long as viewModel stays the same, so later changes to onAuthorizationError or
    // showDialog do not reach that copy.
    val onEffect = { effect: MainIntent ->
        if (effect == AuthorizationError) onAuthorizationError() else showTicketExpireDialog(effect, showDialog, context, keyPrimary, viewModel)
    }
    // Keyed on viewModel only, so recomposition does not restart it. A new view model instance
    // cancels this coroutine and runs both steps again.
    LaunchedEffect(viewModel) {
        // It receives this effect's own coroutine scope, so any work it launches there is
        // cancelled when the route leaves composition. It is called before OnLaunch is sent.
        FriendDetailLifecycleEffect(viewModel, onNavigation, onEffect, context, 0L)(this)
        // Sent once per launch, after the effect handler has been set up in the line above.
        viewModel.action(OnLaunch)
    }
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        AppTopBar(
            navigationButton = TopBarButton(true, { viewModel.action(OnClickBack) }, { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }),
            actionButton = TopBarButton(true, { viewModel.action(OnClickAddFriend) }, { Icon(Icons.Filled.Add, "add friend") }),
        )
        // With no purchased ticket, the whole block is skipped and nothing stands in its place.
        state.purchaseTicket?.let { ticket ->
            Column(Modifier.padding(horizontal = 20.dp)) {
                Text(ticket.ticket.title)
                // clickable comes before padding, so the 8dp vertical padding is part of the touch
                // area; the same holds for the goodbye link below.
                Text(stringResource(R.string.friend_detail_manage_subscription), Modifier.clickable { viewModel.action(OnClickEditSubscription) }.padding(vertical = 8.dp), color = keyPrimary)
                // A change to a ticket with fewer slots asks who says goodbye.
                if (ticket.status is SubscriptionChange) {
                    Text(stringResource(R.string.friend_detail_select_goodbye), Modifier.clickable { viewModel.action(OnClickGoodbye) }.padding(vertical = 8.dp), color = keyPrimary)
                }
            }
        }
        // Adaptive columns fit as many 104dp-minimum cells as the width allows and share out the
        // rest. For example, 320dp of usable width gives three columns of about 106.7dp.
        LazyVerticalGrid(columns = GridCells.Adaptive(104.dp), modifier = Modifier.padding(horizontal = 20.dp)) {
            items(state.friends) { friend ->
                Column(Modifier.clickable { viewModel.action(OnClickProfile(friend.arti.id)) }) {
                    // Only an empty representative URL falls back to the display URL; a blank or
                    // broken non-empty URL is still used as it is.
                    AsyncImage(friend.arti.representativeProfileUrl.ifEmpty { friend.arti.displayProfileUrl }, null, Modifier.size(104.dp).clip(CircleShape))
                    Text(friend.arti.name)
                }
            }
        }
    }
}

package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.feature.fan.profile.R
import friends.BestFriend
import com.mimeza.fromm.feature.fan.profile.component.BackIcon
import kotlinx.coroutines.launch
import java.text.DateFormat
import theme.LocalAppColors

/**
 * The best friend plan with the artist [text]: its end date and auto renewal, which the renew
 * button turns on after a check. Back and the store go to [firstContent], dialogs to [secondContent].
 */
@Composable
fun BffInfoScreen(
    text: String,
    firstContent: (InfoEffect) -> Unit,
    secondContent: (DialogState) -> Unit,
    viewModel: BestFriendInfoViewModel,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) {
        LifecycleEffectHandler(viewModel, firstContent, text) { launch { showInfoDialog(it, secondContent, viewModel) } }(this)
    }
    BackHandler { viewModel.handleAction(Back) }
    val colors = LocalAppColors.current
    val friend = state.friend
    Column(Modifier.fillMaxSize().background(colors.background)) {
        AppTopBar(
            title = friend.arti.nick,
            navigationButton = TopBarButton(onClick = { viewModel.handleAction(Back) }, icon = { BackIcon() }),
        )
        // Renewal just turned on here counts as on.
        BffInfoContent(friend.copy(isAutoRenewal = friend.isAutoRenewal || state.autoRenewalUpdated), Modifier.fillMaxWidth(),
            { viewModel.handleAction(Refresh) }, { viewModel.handleAction(ToStoreClick) })
    }
    if (state.showLoading) FullScreenLoading()
}

/** The plan's end date and the store; with renewal off, the renew button. */
@Composable
fun BffInfoContent(friend: BestFriend, modifier: Modifier, onRenew: () -> Unit, onStore: () -> Unit) {
    val colors = LocalAppColors.current
    Column(modifier) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(DateFormat.getDateInstance().format(friend.endAt), color = colors.textPrimary, modifier = Modifier.weight(1f))
            IconButton(onClick = onStore) { Icon(Icons.Filled.ShoppingCart, contentDescription = null) }
        }
        if (!friend.isAutoRenewal) {
            // Enabled once the friend has loaded: the check names its artist.
            Button(onClick = onRenew, enabled = friend.arti.id.isNotEmpty(), modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                Text(stringResource(R.string.best_friend_info_renewal_accept))
            }
        }
    }
}

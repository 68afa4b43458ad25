package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.feature.fan.profile.R
import com.mimeza.fromm.feature.fan.profile.component.BackIcon
import kotlinx.coroutines.launch
import java.text.DateFormat
import theme.LocalAppColors

/**
 * The best friend plan with the artist [id]: its end date and auto renewal, which the renew
 * button turns on after a check. Back and the store go to [onNavigate].
 */
@Composable
fun AutoRenewalSettingScreen(
    viewModel: BestFriendInfoViewModel,
    id: String,
    onNavigate: (InfoEffect) -> Unit,
    showDialog: (DialogState) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) {
        LifecycleEffectHandler(viewModel, onNavigate, id) { launch { showInfoDialog(it, showDialog, viewModel) } }(this)
    }
    BackHandler { viewModel.handleAction(Back) }
    val colors = LocalAppColors.current
    val friend = state.friend
    Column(Modifier.fillMaxSize().background(colors.background)) {
        AppTopBar(
            title = friend.arti.nick,
            navigationButton = TopBarButton(onClick = { viewModel.handleAction(Back) }, icon = { BackIcon() }),
            actionButton = TopBarButton(onClick = { viewModel.handleAction(ToStoreClick) }, icon = {
                Icon(Icons.Filled.ShoppingCart, contentDescription = null)
            }),
        )
        Text(
            DateFormat.getDateInstance().format(friend.endAt),
            color = colors.textPrimary,
            modifier = Modifier.padding(20.dp),
        )
        // Renewal already on (or just turned on here) leaves nothing to do.
        if (!friend.isAutoRenewal && !state.autoRenewalUpdated) {
            // Enabled once the friend has loaded: the check names its artist.
            Button(onClick = { viewModel.handleAction(Refresh) }, enabled = friend.arti.id.isNotEmpty(), modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                Text(stringResource(R.string.best_friend_info_renewal_accept))
            }
        }
    }
    if (state.showLoading) FullScreenLoading()
}

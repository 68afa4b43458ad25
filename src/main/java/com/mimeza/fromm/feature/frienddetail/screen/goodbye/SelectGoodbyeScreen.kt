package com.mimeza.fromm.feature.frienddetail.screen.goodbye

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.feature.fan.profile.component.BackIcon
import com.mimeza.fromm.feature.fan.profile.component.ChoiceRow
import theme.LocalAppColors

/**
 * The friends who leave when the ticket changes to one with fewer slots: the ones chosen first,
 * then the others; a tap moves a friend across, confirm reserves the goodbye. Back goes to
 * [onBack], the load's outcomes to [onEvent].
 */
@Composable
fun SelectGoodbyeScreen(
    viewModel: SelectGoodbyeViewModel,
    onBack: (GoodbyeGoToBack) -> Unit,
    onEvent: (GoodbyeIntent) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) { SelectGoodbyeLifecycleEffect(viewModel, onBack, onEvent)(this) }
    BackHandler { viewModel.action(BackAction) }
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background)) {
        AppTopBar(
            navigationButton = TopBarButton(onClick = { viewModel.action(BackAction) }, icon = { BackIcon() }),
            actionButton = TopBarButton(onClick = { viewModel.action(ConfirmAction) }, icon = {
                Text(stringResource(R.string.btn_confirm), color = colors.textPrimary)
            }),
        )
        Text(
            stringResource(R.string.select_goodbye_count, state.selectedGoodbyeFriends.size, state.goodbyeSlot),
            color = colors.textPrimary,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
        )
        LazyColumn {
            items(state.selectedGoodbyeFriends + state.unSelectedFriends) { arti ->
                val selected = arti in state.selectedGoodbyeFriends
                val onSelect = GoodbyeCallbackWrapper({ effect: Any? -> viewModel.action(effect as GoodbyeEffect) }, arti, 0)
                ChoiceRow(arti.name, selected) { onSelect(!selected) }
            }
        }
    }
    if (state.isLoading) FullScreenLoading()
}

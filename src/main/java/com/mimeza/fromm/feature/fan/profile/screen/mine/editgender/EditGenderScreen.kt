package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import auth.FanProfile
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.fan.profile.R
import com.mimeza.fromm.feature.fan.profile.component.BackIcon
import com.mimeza.fromm.feature.fan.profile.component.ChoiceRow
import theme.LocalAppColors

/** Picks the gender (launched with its ordinal); the result goes to onBack as a [ToBack]. */
@Composable
fun EditGenderScreen(gender: Int, viewModel: EditGenderViewModel, onBack: (Any?) -> Unit, showDialog: (DialogState) -> Unit) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) {
        viewModel.dispatchAction(GenderOnLaunch(gender))
        withContext(Dispatchers.Main.immediate) { viewModel.effects.collect { if (it is ToBack) onBack(it) else showDialog(DialogUnknownErrorContent()) } }
    }
    val colors = LocalAppColors.current
    BackHandler { viewModel.dispatchAction(GenderOnClickBack) }
    Column(Modifier.fillMaxSize().background(colors.background)) {
        AppTopBar(
            navigationButton = TopBarButton(onClick = { viewModel.dispatchAction(GenderOnClickBack) }, icon = { BackIcon() }),
            actionButton = TopBarButton(
                onClick = { viewModel.dispatchAction(GenderOnClickComplete) },
                icon = { Text(stringResource(R.string.comm_save), color = colors.textPrimary) },
            ),
        )
        FanProfile.Gender.entries.forEach { item ->
            ChoiceRow(item.name, item == state.editedGender) { viewModel.dispatchAction(OnClickGender(item)) }
        }
    }
}

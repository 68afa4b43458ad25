/*
 * Shows the birthday field and forwards typing, confirm and dismiss to EditBirthdayViewModel as
 * actions, then hands each ToBack effect to onBack.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.fan.profile.component.EditTextContent

/** Edits the birthday; an invalid date marks the field, and the result goes to onBack as a [ToBack]. */
@Composable
internal fun EditBirthdayScreen(birthday: String, viewModel: EditBirthdayViewModel, onBack: (Any?) -> Unit, showDialog: (DialogState) -> Unit) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on the view model, so launch and collection restart only when it changes.
    LaunchedEffect(viewModel) {
        viewModel.sendAction(OnLaunch(birthday))
        // Collection never ends on its own, so it lasts as long as the effect. It runs on the main
        // dispatcher, so onBack does too, and any effect other than ToBack opens the unknown-error
        // dialog.
        withContext(Dispatchers.Main.immediate) { viewModel.effects.collect { if (it is ToBack) onBack(it) else showDialog(DialogUnknownErrorContent()) } }
    }
    // The error flag comes from state.isError, with no message and no spinner.
    EditTextContent(
        state.editedBirthday, state.selectionStartAt, state.selectionEndAt,
        state.isError, "", false,
        { text, start, end -> viewModel.sendAction(OnBirthdayChanged(text, start, end)) },
        { viewModel.sendAction(ConfirmBirthday) },
        { viewModel.sendAction(DismissBirthday) },
    )
}

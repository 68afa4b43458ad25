/*
 * Shows the status field and forwards typing, save and back to EditStatusViewModel as actions.
 * ToBack effects go to onBack, and other effects open the unknown-error dialog.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.fan.profile.component.EditTextContent

/** Edits the status message; the result (or the original, on back) goes to onBack as a [ToBack]. */
@Composable
fun EditStatusScreen(status: String, viewModel: EditStatusViewModel, onBack: (Any?) -> Unit, showDialog: (DialogState) -> Unit) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(viewModel) {
        viewModel.action(OnLaunch(status))
        // Collected on the main dispatcher after OnLaunch is sent, for as long as the effect runs.
        withContext(Dispatchers.Main.immediate) { viewModel.effects.collect { if (it is ToBack) onBack(it) else showDialog(DialogUnknownErrorContent()) } }
    }
    // A non-empty forbiddenWord both marks the field as in error and is the message shown;
    // showLoadingSpinner drives the spinner.
    EditTextContent(
        state.editedStatus, state.selectionStartAt, state.selectionEndAt,
        state.forbiddenWord.isNotEmpty(), state.forbiddenWord, state.showLoadingSpinner,
        { text, start, end -> viewModel.action(OnStatusChanged(text, start, end)) },
        { viewModel.action(OnSave) },
        { viewModel.action(OnBack) },
    )
}

package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.fan.profile.component.EditTextContent

/** Edits the nickname; the result (or the original, on back) goes to onBack as a [ToBackEffect]. */
@Composable
fun EditNickScreen(nick: String, viewModel: EditNickViewModel, onBack: (Any?) -> Unit, showDialog: (DialogState) -> Unit) {
    // The view model sets the state from Dispatchers.IO; it is taken in on the main thread, where the field reads it,
    // whatever dispatcher the composition's effects run on.
    val state by viewModel.state.collectAsStateWithLifecycle(context = Dispatchers.Main.immediate)
    LaunchedEffect(viewModel) {
        viewModel.action(OnLaunch(nick))
        withContext(Dispatchers.Main.immediate) { viewModel.effects.collect { if (it is ToBackEffect) onBack(it) else showDialog(DialogUnknownErrorContent()) } }
    }
    EditTextContent(
        state.editedNick, state.selectionStartAt, state.selectionEndAt,
        state.forbiddenWord.isNotEmpty(), state.forbiddenWord, state.showLoadingSpinner,
        { text, start, end -> viewModel.action(OnNickChanged(text, start, end)) },
        { viewModel.action(SubmitClick) },
        { viewModel.action(BackClick) },
    )
}

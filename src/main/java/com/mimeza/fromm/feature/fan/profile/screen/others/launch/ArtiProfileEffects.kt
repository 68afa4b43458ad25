/*
 * Turns the profile view model's one-off effects into screen actions. An instance is a function of
 * a coroutine scope, and calling it starts one collector per kind of effect, all on
 * Dispatchers.Main.immediate. Three collectors wrap their handler in a filter collector that
 * forwards one effect type; the other two test each effect themselves. Add-friend effects drive
 * the option sheet and profileComponent, finish markers go to onNavigate, CopyUrl goes with the
 * clipboard to handleCopyUrl, dialog requests become a DialogState for onShare, and
 * ShowCopiedToast becomes a localized string for onDismiss.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.Clipboard
import app.text.PlainText
import app.text.ResourceText
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.CommonError
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.feature.fan.profile.component.VisibilityState
import friends.BestFriend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The OptIn covers SheetState, which Material 3 marks as experimental; the constructor only stores
 * the view model, the sheet and visibility holders and the callbacks, and no work starts until
 * invoke is called with a scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ArtiProfileEffects(
    val viewModel: ArtiProfileViewModel,
    val profileComponent: VisibilityState,
    val scaffoldState: SheetState,
    val onNavigate: (MviMarker) -> Unit,
    val snackbarHostState: Clipboard,
    val onShare: (DialogState) -> Unit,
    val userId: Color,
    val context: Context,
    val onDismiss: (String) -> Unit,
) : (CoroutineScope) -> Unit {
    /**
     * Starts five independent collections of viewModel.effects in the given scope; they stop when
     * that scope is cancelled.
     */
    override fun invoke(scope: CoroutineScope) {
        // Every effect handler collects on the main thread without an extra dispatch.
        val dispatcher = Dispatchers.Main.immediate
        scope.launch(dispatcher) {
            // ViewedFilter lets only ProfileIntentMarker values through, and the handler casts
            // each one to AddFriendSheet, so any other ProfileIntentMarker on this flow would
            // throw ClassCastException and end this collector.
            viewModel.effects.collect(
                ViewedFilter(FlowCollector<Any?> { onProfileComponentInvisible(profileComponent, scaffoldState, it as AddFriendSheet) })
            )
        }
        scope.launch(dispatcher) {
            // Only FinishIntentMarker values pass ClickedFilter; each is cast to MviMarker before
            // onNavigate, under the same cast rule as above.
            viewModel.effects.collect(ClickedFilter(FlowCollector<Any?> { onNavigate(it as MviMarker) }))
        }
        scope.launch(dispatcher) {
            // Only CopyUrl effects reach the clipboard.
            viewModel.effects.collect(LoadedFilter(FlowCollector<Any?> { handleCopyUrl(it as CopyUrl, snackbarHostState) }))
        }
        scope.launch(dispatcher) {
            // No type filter: every effect is offered to the dialogs.
            viewModel.effects.collect { effect -> dialogFor(effect)?.let(onShare) }
        }
        scope.launch(dispatcher) {
            // The equality test matches ShowCopiedToast itself, and the text is looked up from
            // context on every match rather than once.
            viewModel.effects.collect { if (it == ShowCopiedToast) onDismiss(context.getString(R.string.arti_profile_copied)) }
        }
    }

    /**
     * The add-friend input follows the sheet effect; opening it closes the option sheet first.
     */
    private suspend fun onProfileComponentInvisible(component: VisibilityState, sheet: SheetState, effect: AddFriendSheet) {
        // hide suspends until the sheet is gone, so the input is shown only after the sheet has
        // closed; when effect.show is false the sheet is left as it is and only the input is
        // hidden.
        if (effect.show && sheet.isVisible) sheet.hide()
        component.state.value = effect.show
    }

    /** The dialog an effect asks for, or null for the others. */
    private fun dialogFor(effect: Any?): DialogState? {
        // The display name is read once, when the effect arrives, and titles the goodbye and block
        // dialogs; the friend in the confirm handler is read later, at click time.
        val name = viewModel.state.value.displayName
        return when (effect) {
            is ShowCommonError -> CommonError(PlainText(effect.message))
            ShowUnknownError -> DialogUnknownErrorContent()
            ShowTeenModeRestriction -> DialogCustomContent(
                title = ResourceText(R.string.fan_chat_main_setting_dialog_unavailable_title),
                body = ResourceText(R.string.fan_chat_main_setting_dialog_unavailable_body),
                confirmText = ResourceText(R.string.button_ok),
            )
            // A best friend's goodbye is its own page; a friend's is said here.
            ShowGoodbyeConfirm -> DialogCustomContent(
                title = PlainText(name),
                confirmText = ResourceText(R.string.profile_remove),
                cancelText = ResourceText(R.string.cancel),
                onConfirmClick = {
                    val friend = viewModel.state.value.friend
                    if (friend is BestFriend) onNavigate(ToBestFriendGoodbye(friend.arti.id))
                    else viewModel.dispatchAction(ArtiProfileClick.ConfirmGoodbye)
                },
            )
            // This and the next two dialogs set no onConfirmClick and have only an OK button, so
            // they only show text.
            ShowGoodbyeUnavailable -> DialogCustomContent(
                title = PlainText(name),
                body = ResourceText(R.string.arti_profile_goodbye_scheduled),
                confirmText = ResourceText(R.string.button_ok),
            )
            ShowBestFriendGoodbyeUnavailable -> DialogCustomContent(
                title = PlainText(name),
                body = ResourceText(R.string.arti_profile_goodbye_too_soon),
                confirmText = ResourceText(R.string.button_ok),
            )
            ShowBlockDialog -> DialogCustomContent(
                title = PlainText(name),
                body = ResourceText(R.string.arti_profile_block_body),
                confirmText = ResourceText(R.string.button_ok),
            )
            else -> null
        }
    }
}

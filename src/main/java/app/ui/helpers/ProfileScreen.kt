/*
 * Draws an artist's profile from an ArtiProfileViewModel. State flows from the view model into the
 * header, the option sheet and the comment tab, and user input goes back as ProfileAction values
 * or as IndexedActionInvoker callbacks built on the same view model with numbered slots 0 to 12.
 * Effects run in an ArtiProfileEffects handler that the lifecycle starts on creation, holding the
 * sheet, clipboard, dialog, snack bar and navigation callbacks. Back first closes the option sheet
 * and otherwise asks the view model to finish, and a loading overlay covers the page while the
 * state asks for it.
 */
package app.ui.helpers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.feature.fan.profile.ProfileAction
import com.mimeza.fromm.feature.fan.profile.component.CommentTabContent
import com.mimeza.fromm.feature.fan.profile.component.ProfileHeader
import com.mimeza.fromm.feature.fan.profile.component.ProfileOptionSheet
import com.mimeza.fromm.feature.fan.profile.component.VisibilityState
import com.mimeza.fromm.feature.fan.profile.component.nicknameFieldValue
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileEffects
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.IndexedActionInvoker
import theme.LocalAppColors

/**
 * The artist profile, the first commit's `UiHelpers.ProfileScreen` in source form (its original
 * waits in unbuilt/app/ui/helpers/UiHelpersScreens.kt). Re-pointed to this version's view model:
 * `states` is its `state`, `dispatch` its `dispatchAction`; the profile is the friend, the comment
 * input the nickname the artist is added under; `ObserveEvents` runs the effects block as the
 * screen's lifecycle starts, `LoadingDialog` is the common `FullScreenLoading`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UiHelpers.Companion.ProfileScreen(
    viewModel: ArtiProfileViewModel,
    id: String,
    isAdmin: Boolean,
    navigation: (MviMarker) -> Unit,
    showDialog: (DialogState) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the comment field keeps the same requester across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Collection pauses while the lifecycle is below STARTED; every read of state through the
    // delegate subscribes this composable to changes.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Read here because ArtiProfileEffects is built inside remember, where composition locals
    // can't be read; it is also a key, so a theme color change rebuilds the handler.
    val primaryColor = LocalAppColors.current.primary
    // One VisibilityState shared by the effects handler and the comment tab, so both act on the
    // same object.
    val visibilityState = remember { VisibilityState() }
    // With partial expansion skipped, the option sheet is either fully open or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    BackHandler {
        // The order matters: with the sheet open, back only closes it; the page finishes on a back
        // press with no sheet showing.
        if (state.isVisibleOptionSheet) {
            viewModel.dispatchAction(
                ProfileAction.SetVisibleOptionSheet(
                    false
                )
            )
        } else {
            viewModel.dispatchAction(
                ProfileAction.Navigate.Finish
            )
        }
    }
    // Any key change builds a new handler, so it never holds a stale callback, clipboard or
    // context.
    val onEvent = remember(
        viewModel,
        visibilityState,
        sheetState,
        navigation,
        clipboard,
        primaryColor,
        context,
        showDialog,
        showSnackBar,
    ) {
        ArtiProfileEffects(
            viewModel,
            visibilityState,
            sheetState,
            navigation,
            clipboard,
            showDialog,
            primaryColor,
            context,
            showSnackBar,
        )
    }
    ComposableLifecycle(
        onCreate = onEvent,
    )
    // Slots 0 to 7 of the invoker go to the header; the boolean argument is true while the artist
    // id is still empty.
    ProfileHeader(
        state.friend,
        state.displayName,
        state.friend.arti.statusMessage,
        state.profileImageUrl,
        Modifier.statusBarsPadding(),
        // Until the artist has loaded.
        state.friend.arti.id.isEmpty(),
        state.backgroundImageUrl,
        remember(viewModel) { IndexedActionInvoker(viewModel, 0) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 1) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 2) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 3) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 4) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 5) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 6) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 7) },
    )
    // The sheet's visibility is the same isVisibleOptionSheet flag the back handler clears; slots
    // 8 to 11 are its callbacks.
    ProfileOptionSheet(
        sheetState,
        state.friend,
        state.isVisibleOptionSheet,
        remember(viewModel) { IndexedActionInvoker(viewModel, 8) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 9) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 10) },
        remember(viewModel) { IndexedActionInvoker(viewModel, 11) },
    )
    val commentInput = state.nicknameInput
    // The selection start and end come back from state into the field value, so the cursor
    // survives each round trip through the view model; a nickname of only spaces gives false for
    // the non-blank flag, and the counter reads its length against 20.
    CommentTabContent(
        visibilityState,
        state.friend,
        commentInput.nickname.isNotBlank(),
        nicknameFieldValue(commentInput.nickname, commentInput.selectionStartAt, commentInput.selectionEndAt),
        commentInput.forbiddenWord,
        commentInput.nickname.length,
        20,
        focusRequester,
        { text, isFocused ->
            viewModel.dispatchAction(
                ProfileAction.EditComment(
                    text,
                    isFocused
                )
            )
        },
        {
            // The controller can be null, hence the safe call; the keyboard is hidden before the
            // register action is sent.
            keyboardController?.hide()
            viewModel.dispatchAction(
                ProfileAction.RegisterComment
            )
        },
        remember(viewModel) { IndexedActionInvoker(viewModel, 12) },
        {
            // This callback only hides the keyboard and sends no action.
            keyboardController?.hide()
        },
    )
    // Drawn last so the overlay sits above the header, sheet and comment tab.
    if (state.showLoading) {
        FullScreenLoading()
    }
}

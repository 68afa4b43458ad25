/*
 * Builds the live set-up screen from the view model's state: a target selection panel, a target
 * bottom sheet, a title bottom sheet, and a full-screen loading indicator while the state asks for
 * one. Panel and sheet callbacks forward user actions to the view model. The effects it emits are
 * handled by a SetUpEffectBlock, which is remembered with the screen's inputs and passed as the
 * onCreate callback of ComposableLifecycle. Back presses go to the view model together with
 * whether either sheet is open.
 */
@file:JvmName("SetUpScreenComposables")

package com.mimeza.fromm.feature.live.screen.setup

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.mimeza.fromm.common.compose.components.bottomsheet.rememberBottomSheetController
import com.mimeza.fromm.feature.live.component.TargetSelectionPanel
import com.mimeza.fromm.feature.live.component.TargetSheet
import com.mimeza.fromm.feature.live.component.TitleBottomSheetView
import androidx.compose.runtime.collectAsState
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.feature.live.component.labelRes
import androidx.compose.foundation.layout.systemBarsPadding
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading

/** Live set-up screen: panel, target sheet, title sheet and side effects. */
@Composable
fun SetUpScreen(
    viewModel: SetUpViewModel = hiltViewModel(),
    channelId: String,
    profileUrl: String,
    nickname: String,
    hasMembership: Boolean,
    hasMessage: Boolean,
    targets: ArrayList<String>?,
    liveId: String?,
    navigation: (SetupEffect) -> Unit,
    showDialog: (DialogState) -> Unit,
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    val uiState by viewModel.state.collectAsState()
    // Held in a MutableState so the effect block reads the current requester through value rather
    // than a copy taken at construction.
    val detailsFocusRequester = remember { mutableStateOf(FocusRequester()) }
    val targetSheet = rememberBottomSheetController()
    val titleSheet = rememberBottomSheetController()

    // Consolidate all side-effects into a single block
    val effectBlock = remember(
        navigation, viewModel, titleSheet, keyboardController, targetSheet, showDialog,
        nickname, profileUrl, context, hasMembership, hasMessage, targets
    ) {
        // A new block is made whenever any key changes, for example a different nickname or
        // keyboard controller. The focus-requester state is not a key because the block holds it
        // by reference.
        SetUpEffectBlock(
            viewModel,
            navigation,
            nickname,
            profileUrl,
            context,
            hasMembership,
            hasMessage,
            targets,
            titleSheet,
            keyboardController,
            targetSheet,
            detailsFocusRequester,
            showDialog
        )
    }
    ComposableLifecycle(onCreate = effectBlock)

    BackHandler {
        // The view model learns whether either sheet is visible at the moment of the press.
        viewModel.onBackClicked(targetSheet.isShown || titleSheet.isShown)
    }

    // Restarts whenever visibility changes. Whenever the title sheet ends up hidden, whatever
    // closed it, the keyboard is hidden too.
    LaunchedEffect(titleSheet.isShown) {
        if (!titleSheet.isShown) {
            keyboardController?.hide()
        }
    }

    // Each target becomes its label string. For example, two targets give "first, second", and an
    // empty list gives an empty string.
    val targetsString = uiState.targets.joinToString(", ") { context.getString(it.labelRes) }

    TargetSelectionPanel(
        stringResource(2131952809),
        uiState.profileUrl,
        uiState.nickname,
        targetsString,
        uiState.liveTitle,
        Modifier.systemBarsPadding(),
        { viewModel.onCloseClick() },
        { viewModel.onStartClick(channelId, liveId) },
        { viewModel.onTargetClick() },
        { viewModel.onTitleClick() }
    )

    // Gets both the edited selection from state and the targets passed to the screen, plus the two
    // flags that the panel itself does not use.
    TargetSheet(
        targetSheet,
        uiState.editedTargets,
        targets,
        hasMembership,
        hasMessage,
        { viewModel.onTargetSelected(it) },
        { viewModel.onTargetConfirm() },
        { viewModel.onTargetDismiss() }
    )

    // The edited title is shown with its selection range. Each change sends the text and both
    // selection ends back, so state stays in step with the cursor.
    TitleBottomSheetView(
        titleSheet,
        detailsFocusRequester.value,
        uiState.editedLiveTitle,
        uiState.selectionStartAt,
        uiState.selectionEndAt,
        { viewModel.onTitleConfirm() },
        { viewModel.onTitleDismiss() },
        { viewModel.onTitleClear() },
        { viewModel.onTitleReset() },
        { text, selectionStart, selectionEnd -> viewModel.onTitleChange(text, selectionStart, selectionEnd) }
    )

    // Shown only while the state flag is set.
    if (uiState.showLoadingSpinner) {
        FullScreenLoading()
    }
}

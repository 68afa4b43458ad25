/*
 * Renders the user's own profile and connects it to the view model. State is collected on
 * Main.immediate, and its mode picks either the read-only section or the editing details; both
 * send intents to viewModel.action. One-off effects reach the screen through a lifecycle callback
 * that routes each effect type to its handler. Two modal sheets, one for the profile image and one
 * for the background, send select and delete actions. The two sheet states are shared by the back
 * handler, the effect handlers and the hide callbacks.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.FullScreenLoading
import com.mimeza.fromm.core.platform.media.MediaPicker
import com.mimeza.fromm.feature.fan.profile.component.BottomSheetHost
import com.mimeza.fromm.feature.fan.profile.component.ProfileDetails
import com.mimeza.fromm.feature.fan.profile.component.ProfileSection
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Closed set of screen modes; each subclass needs a branch in the when that renders the mode.
 */
sealed class MyProfileMode

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyProfileScreen(
    viewModel: MyProfileViewModel,
    mediaPicker: MediaPicker,
    enabled: Boolean,
    navigation: (LaunchScreenEffect) -> Unit,
    showDialog: (DialogState) -> Unit,
) {
    // Taken in on the main thread, as the nickname editor takes its own (the view model sets it from Dispatchers.IO).
    val collectAsStateWithLifecycle by viewModel.state.collectAsStateWithLifecycle(context = Dispatchers.Main.immediate)

    // Skipping the partial state opens each sheet straight to full height.
    val profileSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val backgroundSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    BackHandler {
        viewModel.onBackPressed(profileSheetState, backgroundSheetState)
    }

    // ViewModel 의 Effect 를 종류별로 받아서 처리한다.
    val scope = rememberCoroutineScope()
    // The callback is remembered against all five parameters, so it is rebuilt only when one of
    // them changes. Hide requests launch on the composition scope because hide is a suspend call.
    ComposableLifecycle(onCreate = remember(viewModel, mediaPicker, enabled, navigation, showDialog) {
        MyProfileLifecycleEffect(
            viewModel, navigation, mediaPicker, enabled,
            { effect ->
                when (effect) {
                    is EditProfileEffect -> SheetRequestHandler(effect, profileSheetState, backgroundSheetState)
                    is EditBackgroundEffect -> EditBackgroundDialogHandler(effect, showDialog, viewModel)
                    is ShowMediaPicker -> MediaPickerHandler(effect, mediaPicker, showDialog)
                }
            },
            { scope.launch { profileSheetState.hide() } },
            { scope.launch { backgroundSheetState.hide() } },
        )
    })

    Box(Modifier.fillMaxSize()) {
        when (val mode = collectAsStateWithLifecycle.mode) {
            is Profile -> ProfileSection(
                profile = mode.profile,
                onIntent = viewModel::action,
            )

            is Edit -> ProfileDetails(
                editState = mode,
                onIntent = viewModel::action,
            )
        }
    }

    // True outside edit mode, since the safe call yields null, and true in edit mode when the
    // resolved URL is null or blank.
    val resolvedProfileUrl = (collectAsStateWithLifecycle.mode as? Edit)?.resolvedProfileUrl.isNullOrBlank()

    BottomSheetHost(
        profileSheetState,
        resolvedProfileUrl,
        { viewModel.action(MyProfileAction.SelectProfileImage) },
        { viewModel.action(MyProfileAction.DeleteProfileImage) },
    )

    val resolvedBackgroundUrl = (collectAsStateWithLifecycle.mode as? Edit)?.resolvedBackgroundUrl.isNullOrBlank()

    BottomSheetHost(
        backgroundSheetState,
        resolvedBackgroundUrl,
        { viewModel.action(MyProfileAction.SelectBackgroundImage) },
        { viewModel.action(MyProfileAction.DeleteBackgroundImage) },
    )

    // Shown whenever the state sets the flag, in either mode.
    if (collectAsStateWithLifecycle.showLoadingSpinner) FullScreenLoading()
}

/*
 * Shows the gender edit screen and links it to its view model. The view model's state feeds the
 * picked gender and a changed flag to the shared gender content. When the screen is created, a
 * lifecycle handler built from the view model, the navigation callback and the origin ordinal
 * starts, and it reports failures as an unknown-error dialog. Back presses, the content's two
 * buttons and gender taps all become view model dispatches.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import auth.FanProfile
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.core.platform.lifecycle.ComposableLifecycle
import com.mimeza.fromm.feature.fan.profile.component.EditGenderScreen as EditGenderContent

/**
 * Picks the gender (launched with its ordinal [origin]); the result goes to [navigation] as a
 * [ToBack]. The first commit's `EditGenderRoute` in source form (its composer form waits in
 * `app/ui/helpers/PhoneNumberSanitizer.kt`).
 */
@Composable
fun EditGenderRoute(
    origin: Int,
    navigation: (Any?) -> Unit,
    showDialog: (DialogState) -> Unit,
    viewModel: EditGenderViewModel = hiltViewModel(),
) {
    // Read through .value below, so each state change recomposes this route.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // Keyed on all four inputs, so the onCreate handler is rebuilt only when one of them changes.
    ComposableLifecycle(onCreate = remember(origin, navigation, viewModel, showDialog) {
        ComposableLifecycleEffect(viewModel, navigation, origin) { showDialog(DialogUnknownErrorContent()) }
    })
    // The system back press uses the same dispatcher type as the buttons, with kind 0.
    BackHandler(onBack = remember(viewModel) { GenderDispatchFunction(viewModel, 0) })
    val selectedGender = uiState.value.editedGender
    // True only while the edit differs from the gender the screen opened with, so tapping the
    // opening gender again makes it false.
    val genderChanged = uiState.value.editedGender != uiState.value.originGender
    EditGenderContent(
        selectedGender,
        genderChanged,
        Modifier.systemBarsPadding(),
        remember(viewModel) { GenderDispatchFunction(viewModel, 1) },
        remember(viewModel) { GenderDispatchFunction(viewModel, 2) },
        remember(viewModel) { { gender: FanProfile.Gender -> viewModel.dispatchAction(OnClickGender(gender)) } },
    )
}

/** The route under the name and parameters the first commit's `GenderContentComposable` replays. */
@Composable
fun EditGenderScreen(gender: Int, viewModel: EditGenderViewModel, onBack: (Any?) -> Unit, showDialog: (DialogState) -> Unit) =
    EditGenderRoute(gender, onBack, showDialog, viewModel)

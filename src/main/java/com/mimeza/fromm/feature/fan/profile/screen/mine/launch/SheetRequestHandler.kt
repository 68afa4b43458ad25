package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetRequestHandler(
    request: EditProfileEffect,
    profileSelectBottomSheetState: SheetState,
    backgroundSelectBottomSheetState: SheetState,
) {
    // Each effect acts on exactly one of the two sheets, and that sheet is fixed per effect. This
    // version's view model asks only to show a sheet (ShowBottomSheet); the sheets close through
    // the screen's lifecycle block when the picker opens.
    when (request) {
        ShowBottomSheet(background = false) -> profileSelectBottomSheetState.show()
        ShowBottomSheet(background = true) -> backgroundSelectBottomSheetState.show()
    }
}

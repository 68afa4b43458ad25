package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import androidx.compose.material3.SheetState

internal suspend fun SheetRequestHandler(
    request: EditProfileEffect,
    profileSelectBottomSheetState: SheetState,
    backgroundSelectBottomSheetState: SheetState,
) {
    // Each effect acts on exactly one of the two sheets, and that sheet is fixed per effect.
    when (request) {
        ExoPlayerOwner -> profileSelectBottomSheetState.e()
        LiveStateChanged -> backgroundSelectBottomSheetState.e()
        HomeAction -> profileSelectBottomSheetState.b()
        LoadFavoriteArtiSceneUseCase -> backgroundSelectBottomSheetState.b()
    }
}

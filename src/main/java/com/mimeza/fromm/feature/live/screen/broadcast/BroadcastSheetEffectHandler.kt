/*
 * Maps each BroadcastEffect to showing or hiding one of three sheets. The message-manage and
 * setting sheets go through their BottomSheetControllers, and the onboarding sheet goes through a
 * Material3 SheetState, which needs the experimental opt-in. The caller's collector runs this once
 * per effect and waits for it to return, so sheet changes happen one after another in effect
 * order.
 */
package com.mimeza.fromm.feature.live.screen.broadcast

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusManager
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastEffect.FocusSheetRequest
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastEffect.InAppBrowserAction
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastEffect.MessageManageSheetRequest
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastEffect.OnboardingDismissRequest
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastEffect.OnboardingSheetRequest
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastEffect.SettingSheetRequest

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun handleBroadcastSheetEffect(
    effect: BroadcastEffect,
    focusManager: FocusManager,
    messageManageBottomSheetController: BottomSheetController,
    settingBottomSheetController: BottomSheetController,
    onboardingSheetState: SheetState
) {
    when (effect) {
        // Focus is cleared before the message-manage sheet opens, so no field behind the sheet
        // keeps focus.
        FocusSheetRequest -> {
            focusManager.clearFocus()
            messageManageBottomSheetController.show()
        }

        MessageManageSheetRequest -> messageManageBottomSheetController.hide()
        SettingSheetRequest -> settingBottomSheetController.hide()
        InAppBrowserAction -> settingBottomSheetController.show()
        // SheetState.show and hide are suspend calls that return once the onboarding sheet's
        // animation finishes or is cancelled.
        OnboardingSheetRequest -> {
            onboardingSheetState.show()
        }

        OnboardingDismissRequest -> {
            onboardingSheetState.hide()
        }
    }
}

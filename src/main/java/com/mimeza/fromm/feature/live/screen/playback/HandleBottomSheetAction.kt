/*
 * Maps each sheet request to showing or hiding one of two bottom sheets, the settings sheet or the
 * message management sheet.
 */
package com.mimeza.fromm.feature.live.screen.playback

import androidx.compose.ui.focus.FocusManager
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController

internal suspend fun handleBottomSheetAction(
    event: SheetActionRequest,
    messageManageBottomSheetController: BottomSheetController,
    settingBottomSheetController: BottomSheetController,
    focus: FocusManager
) {
    when (event) {
        SettingSheetRequest -> {
            settingBottomSheetController.show()
        }

        MessageManageSheetRequest -> {
            messageManageBottomSheetController.show()
        }

        // Focus is cleared before the message sheet is hidden, so no element inside the closing
        // sheet keeps focus.
        OnboardingSheetRequest -> {
            focus.clearFocus()
            messageManageBottomSheetController.hide()
        }

        SettingSheetDismissRequest -> {
            settingBottomSheetController.hide()
        }
    }
}

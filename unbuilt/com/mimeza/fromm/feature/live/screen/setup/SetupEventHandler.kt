/*
 * Turns each SetupEvent into calls on the bottom sheets, keyboard and focus requester: two events
 * show or hide the title sheet, and two show or hide the target sheet.
 */
package com.mimeza.fromm.feature.live.screen.setup

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController

internal suspend fun handleSetupEvent(
    event: SetupEvent,
    titleBottomSheetController: BottomSheetController,
    keyboardController: SoftwareKeyboardController?,
    targetBottomSheetController: BottomSheetController,
    focusRequester: FocusRequester,
) {
    when (event) {
        // The sheet opens first; a null keyboard controller leaves only the sheet change.
        ActivityRefEffect -> {
            titleBottomSheetController.show()
            keyboardController?.show()
        }

        // The focus requester is called before the keyboard and the title sheet are hidden.
        HideLiveTitleSelector -> {
            focusRequester.b()
            keyboardController?.hide()
            titleBottomSheetController.hide()
        }

        EditBirthdayState -> {
            targetBottomSheetController.hide()
        }

        MessageStyle -> {
            targetBottomSheetController.show()
        }
    }
}

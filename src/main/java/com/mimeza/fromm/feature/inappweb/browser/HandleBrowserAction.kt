/*
 * Maps each browser action to a show or hide call on one of two bottom sheet controllers, the
 * board sheet or the media sheet; only CloseBottomSheet also hides the keyboard, and a null
 * keyboard controller is skipped.
 */
package com.mimeza.fromm.feature.inappweb.browser

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController

/**
 * Handles bottom sheet and keyboard actions
 */
internal suspend fun handleBrowserAction(
    action: BrowserAction,
    keyboardController: SoftwareKeyboardController?,
    selectBoardBottomSheetController: BottomSheetController,
    selectMediaBottomSheetController: BottomSheetController,
) {
    when (action) {
        // The keyboard is hidden before the board sheet is shown, and nothing happens to the
        // keyboard when its controller is null.
        CloseBottomSheet -> {
            keyboardController?.hide()
            selectBoardBottomSheetController.show()
        }

        OpenBottomSheet -> selectBoardBottomSheetController.hide()
        MultiAudioBottomSheet -> selectMediaBottomSheetController.hide()
        MultiDeleteBottomSheet -> selectMediaBottomSheetController.show()
    }
}

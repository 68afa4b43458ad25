/*
 * Hides the soft keyboard only while the title bottom sheet is not shown; with a null keyboard
 * controller the call does nothing.
 */
package com.mimeza.fromm.feature.live.screen.setup

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController

internal suspend fun hideKeyboardIfTitleHidden(
    titleBottomSheetController: BottomSheetController,
    keyboardController: SoftwareKeyboardController?,
) {
    if (!titleBottomSheetController.isShown) {
        keyboardController?.hide()
    }
}

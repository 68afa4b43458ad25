/*
 * Requests focus on the given requester only while the bottom sheet controller reports isShown;
 * otherwise it does nothing.
 */
package com.mimeza.fromm.feature.live.component

import androidx.compose.ui.focus.FocusRequester
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController

private fun focusWhenShown(bottomSheetController: BottomSheetController, focusRequester: FocusRequester) {
    if (bottomSheetController.isShown) {
        focusRequester.requestFocus()
    }
}

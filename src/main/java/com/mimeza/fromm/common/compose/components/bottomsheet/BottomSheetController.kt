package com.mimeza.fromm.common.compose.components.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Bottom Sheet Controller
 *
 * @property sheetState ModalBottomSheet State
 */
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetController(val sheetState: SheetState) {
    /**
     * Requested visibility; isShown also needs the sheet itself to be out of Hidden.
     */
    private val visible = mutableStateOf(false)

    /** Whether the sheet was asked to show: the screen composes it from then until it is hidden. */
    val isVisible: Boolean
        get() = visible.value

    @OptIn(ExperimentalMaterial3Api::class)
    val isShown: Boolean
        get() = visible.value && sheetState.currentValue != SheetValue.Hidden

    @OptIn(ExperimentalMaterial3Api::class)
    suspend fun hide() {
        try {
            coroutineScope {
                launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    // invokeOnCompletion runs whether hide finished, failed or was cancelled, so
                    // the flag is cleared in every case.
                    visible.value = false
                }
            }
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    suspend fun show() {
        try {
            // Set before the animation starts, so it stays true even if show() throws.
            visible.value = true
            sheetState.show()
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}

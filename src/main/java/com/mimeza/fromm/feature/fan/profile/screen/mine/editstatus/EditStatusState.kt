/*
 * Holds the edit-status screen's state: the starting and edited text, the last forbidden word
 * reported, the selection range and the spinner flag.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

import androidx.compose.runtime.Immutable
import com.mimeza.fromm.core.architecture.mvi.MviIntent

@Immutable
data class EditStatusState(
    val originStatus: String,
    val editedStatus: String,
    val forbiddenWord: String,
    val maxLength: Int = 60,
    val selectionStartAt: Int,
    val selectionEndAt: Int,
    val showLoadingSpinner: Boolean,
) : MviIntent {
    companion object {
        /**
         * OnLaunch in the view model compares the current state with this value to decide whether
         * to fill it from the launch argument.
         */
        val INITIAL = EditStatusState(
            originStatus = "",
            editedStatus = "",
            showLoadingSpinner = false,
            selectionStartAt = 0,
            selectionEndAt = 0,
            forbiddenWord = "",
        )
    }

}

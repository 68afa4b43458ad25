/*
 * Holds the birthday edit screen's state: the saved birthday, the edited text, an error flag and a
 * text selection range. INITIAL starts both strings empty with no error.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday

import com.mimeza.fromm.core.architecture.mvi.MviIntent

internal data class EditBirthdayState(
    val originBirthday: String,
    val editedBirthday: String,
    val isError: Boolean,
    val selectionStartAt: Int,
    val selectionEndAt: Int,
) : MviIntent {

    companion object {
        /**
         * Start and end both 0 give a collapsed cursor at the start of the empty text.
         */
        val INITIAL = EditBirthdayState(
            originBirthday = "",
            editedBirthday = "",
            isError = false,
            selectionStartAt = 0,
            selectionEndAt = 0,
        )
    }
}

/*
 * Holds the nickname-edit screen's immutable state: the original and edited nick, a forbidden
 * word, a selection range, a length limit and a spinner flag.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import com.mimeza.fromm.core.architecture.mvi.MviIntent

/**
 * UI state for the nickname-edit screen.
 */
data class EditNickState(
    val originNick: String,
    val editedNick: String,
    val forbiddenWord: String,
    val selectionStartAt: Int,
    val selectionEndAt: Int,
    val maxLength: Int = 20,
    val showLoadingSpinner: Boolean,
) : MviIntent {
    companion object {
        /**
         * Empty strings, a selection of 0 to 0, and the spinner off; maxLength keeps its default
         * of 20.
         */
        val INITIAL =
            EditNickState(
                originNick = "",
                editedNick = "",
                showLoadingSpinner = false,
                selectionStartAt = 0,
                selectionEndAt = 0,
                forbiddenWord = "",
            )
    }
}

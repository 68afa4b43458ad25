/*
 * Turns edit-status intents into state updates and effects, each handled in a coroutine started by
 * launchInViewModelScope. OnLaunch seeds the text once, and OnStatusChanged caps the text at 60
 * characters and clears a stale forbidden word. OnSave checks the text through the use case and
 * either stores the forbidden word or emits ToBack, while OnBack hands back the original text.
 * Exceptions reaching handleException hide the spinner and emit ShowUnknownError.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.usecases.arti.CheckSettingForbiddenWordsParam
import com.mimeza.fromm.domain.fan.usecases.arti.CheckSettingForbiddenWordsUseCase
import com.mimeza.fromm.domain.fan.usecases.arti.HasForbiddenWordResult
import com.mimeza.fromm.domain.fan.usecases.arti.UpdateSuccess

private const val MAX_CHAR_COUNT = 60

class EditStatusViewModel(
    private val updateStatusUseCase: CheckSettingForbiddenWordsUseCase,
) : BaseViewModel<EditStatusState, EditStatusIntent, EditStatusEffect>(
    initialState = EditStatusState.INITIAL,
) {
    /**
     * Hiding the spinner here covers failures thrown after OnSave showed it, because an exception
     * skips the hide step at the end of OnSave.
     */
    override suspend fun handleException(throwable: Throwable) {
        reduceState(HideLoadingSpinner.INSTANCE)
        emitEffect(ShowUnknownError.INSTANCE)
    }

    override fun action(action: EditStatusIntent) {
        launchInViewModelScope {
            when (action) {
                OnSave -> {
                    // The text is read before the check, so ToBack carries exactly the text that
                    // was validated even if edits arrive meanwhile.
                    val editedStatus = state.value.editedStatus
                    reduceState(ShowLoadingSpinner.INSTANCE)

                    when (
                        val result = updateStatusUseCase(
                            param = CheckSettingForbiddenWordsParam(
                                target = "status_message",
                                text = editedStatus,
                            )
                        )
                    ) {
                        is HasForbiddenWordResult -> {
                            // The screen stays open, and the word is kept until the user changes
                            // the text.
                            reduceState { it.copy(forbiddenWord = result.forbiddenWord) }
                        }
                        is UpdateSuccess -> {
                            emitEffect(ToBack(editedStatus))
                        }
                    }

                    // Runs after both results, so the spinner is hidden whether the save succeeded
                    // or hit a forbidden word.
                    reduceState(HideLoadingSpinner.INSTANCE)
                }
                OnBack -> {
                    // Leaving without saving hands back the text the screen was opened with, not
                    // the edited text.
                    emitEffect(ToBack(state.value.originStatus))
                }
                is OnStatusChanged -> {
                    val status = action.status
                    val selectionStartAt = action.selectionStartAt
                    val selectionEndAt = action.selectionEndAt
                    reduceState { state ->
                        // The forbidden word stays shown only while the text is unchanged
                        val sameContent = status == state.editedStatus

                        // Example: a 75-character paste with the cursor at 75 stores its first 60
                        // characters and a selection of 60 to 60.
                        state.copy(
                            forbiddenWord = if (sameContent) state.forbiddenWord else "",
                            editedStatus = status.substring(
                                startIndex = 0,
                                endIndex = if (status.length > MAX_CHAR_COUNT) {
                                    MAX_CHAR_COUNT
                                } else {
                                    status.length
                                },
                            ),
                            selectionStartAt = if (selectionStartAt > MAX_CHAR_COUNT) {
                                MAX_CHAR_COUNT
                            } else {
                                selectionStartAt
                            },
                            selectionEndAt = if (selectionEndAt > MAX_CHAR_COUNT) {
                                MAX_CHAR_COUNT
                            } else {
                                selectionEndAt
                            },
                        )
                    }
                }
                is OnLaunch -> {
                    val status = action.status
                    // Only the untouched initial state is filled from the launch argument
                    if (state.value == EditStatusState.INITIAL) {
                        // The cursor is placed at the end of the starting text, so "hello" gives
                        // both selection ends at 5.
                        reduceState { state ->
                            state.copy(
                                originStatus = status,
                                editedStatus = status,
                                selectionStartAt = status.length,
                                selectionEndAt = status.length,
                            )
                        }
                    }
                }
            }
        }
    }

}

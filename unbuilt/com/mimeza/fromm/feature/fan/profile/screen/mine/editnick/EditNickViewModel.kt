package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.domain.fan.usecases.arti.CheckSettingForbiddenWordsUseCase
import kotlinx.coroutines.launch

class EditNickViewModel(
    val useCase: CheckSettingForbiddenWordsUseCase,
) : BaseViewModel<EditNickState>(EditNickState.INITIAL) {
    override fun handleIntent(intent: MviAction) {
        // Unchecked cast: any MviAction that is not a NicknameEditEvent throws ClassCastException.
        val action = intent as NicknameEditEvent
        this.action(action)
    }

    /**
     * Clears the spinner so a failure does not leave it showing, then raises the error dialog.
     */
    override suspend fun handleException(e: Throwable) {
        reduceState { it.copy(showLoadingSpinner = false) }
        emitEffect(EditNickEffect.ShowUnknownError)
    }

    fun action(action: NicknameEditEvent) {
        // Each action gets its own coroutine, so actions sent back to back may finish in either
        // order.
        viewModelScope.launch(dispatcher) {
            launchInViewModelScope(action)
        }
    }

    private suspend fun launchInViewModelScope(action: NicknameEditEvent) {
        when (action) {
            is NicknameEditEvent.OnLaunchAction -> onLaunchAction(action)
            is NicknameEditEvent.OnEditingNickName -> onEditingNickName(action)
            is NicknameEditEvent.OnSaveNickName -> onSaveNickName(action)
            is NicknameEditEvent.ToBack -> onToBack(action)
            is NicknameEditEvent.OnChangeTextSelection -> onChangeTextSelection(action)
        }
    }

    private fun onLaunchAction(action: NicknameEditEvent.OnLaunchAction) {
        reduceState { it.copy(originNick = action.nick, editedNick = action.nick) }
    }

    private fun onEditingNickName(action: NicknameEditEvent.OnEditingNickName) {
        reduceState { it.copy(editedNick = action.changedNick) }
    }

    private suspend fun onSaveNickName(action: NicknameEditEvent.OnSaveNickName) {
        // The spinner stays on only while the use case runs and is cleared once the call returns,
        // whatever the result.
        reduceState { it.copy(showLoadingSpinner = true) }
        val checkResult = useCase(query = action.editedNickname)
        val screenState = checkResult.validState<CheckSettingForbiddenWordsUseCase.Result.Fail>()
        reduceState { it.copy(showLoadingSpinner = false) }
        when (screenState) {
            is APISuccessState.FailState -> emitEffect(EditNickEffect.ShowUnknownError)

            is APISuccessState.SuccessState -> {
                // A success without a value leaves the state unchanged.
                if (screenState.value == null) return
                reduceState {
                    // Stores the forbidden word the check returned; editedNick is left as is.
                    it.copy(forbiddenWord = screenState.value.forbiddenWord)
                }
                return
            }

            // A null result needs no UI change.
            null -> return
        }
    }

    private fun onToBack(action: NicknameEditEvent.ToBack) {
        // Navigation goes out as an effect, not as state.
        emitNavigation(EditNickEffect.ToBackEffect(action.route))
    }

    private fun onChangeTextSelection(action: NicknameEditEvent.OnChangeTextSelection) {
        reduceState {
            it.copy(
                selectionStartAt = action.selectionStartAt,
                selectionEndAt = action.selectionEndAt,
            )
        }
    }
}

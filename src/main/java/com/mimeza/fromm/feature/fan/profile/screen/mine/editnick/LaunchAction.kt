/*
 * Turns each nickname-edit event into a state reduction or a back effect. Launch seeds the
 * original and edited nick. Edits are capped at 20 characters. Submit checks for forbidden words
 * behind a loading spinner.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import com.mimeza.fromm.domain.fan.usecases.arti.CheckSettingForbiddenWordsParam
import com.mimeza.fromm.domain.fan.usecases.arti.HasForbiddenWordResult
import com.mimeza.fromm.domain.fan.usecases.arti.UpdateSuccess

internal suspend fun EditNickViewModel.launchAction(action: NicknameEditEvent) {
  when (action) {
    is OnLaunch -> {
      val nick = action.nick
      // Both selection ends at nick.length put the caret after the last character, so "abc" gives
      // 3 and 3.
      reduceState { it.copy(
        originNick = nick, editedNick = nick, selectionStartAt = nick.length, selectionEndAt = nick.length
      )}
    }
    is OnNickChanged -> {
      val text = action.text
      // The nickname and its selection are capped at 20 characters.
      val shortText = text.substring(startIndex = 0, endIndex = text.length.coerceAtMost(20))
      reduceState { it.copy(
        editedNick = shortText,
        forbiddenWord = if (text == it.editedNick) it.forbiddenWord else "",
        selectionStartAt = action.selectionStartAt.coerceAtMost(20),
        selectionEndAt = action.selectionEndAt.coerceAtMost(20))
      }
    }
    SubmitClick -> {
      val value = state.value
      reduceState(ShowLoadingSpinner.INSTANCE)
      // On a forbidden word the screen stays and the word is stored; only UpdateSuccess emits a
      // back effect with the edited nick.
      when (val result = useCase(CheckSettingForbiddenWordsParam("nickname", value.editedNick))) {
        is HasForbiddenWordResult -> {
          reduceState { it.copy(forbiddenWord = result.forbiddenWord) }
        }
        is UpdateSuccess -> emitEffect(ToBackEffect(value.editedNick))
      }

      // Reached after either branch, so the spinner is hidden whether the nick was rejected or
      // accepted.
      reduceState(HideLoadingSpinner.INSTANCE)
    }
    BackClick -> {
      val value = state.value
      // Going back returns the original nick and discards any unsaved edit.
      emitEffect(ToBackEffect(value.originNick))
    }
    ClearClick -> {
      reduceState(ClearNickname.INSTANCE)
    }
  }
}

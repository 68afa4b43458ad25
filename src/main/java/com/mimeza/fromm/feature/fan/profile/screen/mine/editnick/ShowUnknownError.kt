/*
 * Maps a NicknameShowUnknownError event to a dialog. The INSTANCE case passes a new
 * DialogUnknownErrorContent to the showDialog callback that the caller supplies.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState

internal fun showUnknownError(
  event: NicknameShowUnknownError,
  showDialog: (DialogState) -> Unit
) {
  when(event) {
    NicknameShowUnknownError.INSTANCE -> showDialog(DialogUnknownErrorContent())
  }
}

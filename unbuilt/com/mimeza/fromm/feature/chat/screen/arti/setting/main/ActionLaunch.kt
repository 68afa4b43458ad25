/*
 * Maps each setting action to its response: most actions only emit a matching effect, while a few
 * start view model work such as loading room detail, refreshing the recent message or restoring
 * all messages.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main

internal suspend fun ArtiChatSettingViewModel.handleLaunchedAction(action: SettingMainAction) {

    when(action) {

        ActivateAutoRenewalParam ->  emitEffect(MessageStyle)

        OnLaunch -> {
            emitEffect(WxPayParams)
        }

        is SettingMainAction.OnCreate -> {
            // The fallback name is passed first, then the room id.
            getChatRoomDetail(
                action.fallbackChatRoomName,
                action.chatRoomId
            )
        }

        ConfirmResult -> emitEffect(ConfirmResultEffect)

        EditBirthdayAction -> {
            refreshRecentMessage()
        }

        RetryResult -> emitEffect(RetryResultEffect)

        BatchTranslateParam -> {
            restoreEntireMessage()
        }

        PickResult -> emitEffect(PickResultEffect)

        CancelledResult -> emitEffect(CancelledResultEffect)

        CancelRestore -> {
            // restoreJob may be null when no restore is running; the effect below is emitted in
            // either case.
            restoreJob?.cancel()
            emitEffect(ArtiProfileArgs)
        }


    }
}

/*
 * Sends each NicknameAction to its handler on the view model. Edits pass through
 * ChatRoomNameTransform into state, submit sends the current chat room id and submit text to
 * updateNickname, and OnCreate starts initData. ActivateAutoRenewalParam emits ChatMessageState as
 * an effect, and ClearNicknameAction reduces state with ClearNickname.
 */
package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameTransform
import kotlinx.coroutines.flow.update

internal suspend fun NicknameViewModel.handleNicknameAction(action: NicknameAction) =
    when (action) {
        is OnNicknameChanged -> {
            val limitNicknameInChatRoomName =
                ChatRoomNameTransform(action.inputTextAndCursor)
            // update reruns the lambda if state changed in the meantime, so the transform is
            // applied to the latest value.
            state.update {
                limitNicknameInChatRoomName.transform(it)
            }
        }

        SubmitNicknameAction -> {
            state.value.let {
                updateNickname(
                    it.chatRoomId, it.submitText.value
                )
            }
        }

        is OnCreate -> {
            initData(action.chatRoomId, action.hostChatRoomId)
        }

        ActivateAutoRenewalParam -> {
            emitEffect(ChatMessageState)
        }

        ClearNicknameAction -> {
            reduceState(ClearNickname)
        }
    }

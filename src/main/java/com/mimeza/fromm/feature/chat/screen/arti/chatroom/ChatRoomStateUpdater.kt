/*
 * Applies one of many fixed state changes to screen states from chat rooms, replies, settings,
 * sign-in and profile screens, with the constructor's kind choosing which. transform casts the
 * incoming state to the type that kind expects and returns a copy with one or two fields changed,
 * leaving every other field as it was. Kinds 0 to 28 each name their own state type, and any other
 * value falls through to BestFriendInfoState. Most kinds set fixed values, so applying them twice
 * gives the same result; kind 11 instead adds to a counter.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyState
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingState
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameState
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomState
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailState
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingState
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameState
import com.mimeza.fromm.feature.fan.auth.screen.email.EmailState
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordState
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailState
import com.mimeza.fromm.feature.fan.home.screen.home.HomeState
import com.mimeza.fromm.feature.fan.home.screen.home.MarketingAd
import com.mimeza.fromm.feature.fan.home.screen.phone.PhoneState
import com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday.EditBirthdayState
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.EditNickState
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.EditStatusState
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileState
import com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye.BestFriendGoodbyeState
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.BestFriendInfoState
import kotlin.Triple
import kotlin.math.min

// kind selects which single state reduction this instance applies
class ChatRoomStateUpdater(private val kind: Int) : MviTransform {

    /**
     * Each branch casts without checking, so pairing a kind with a state of another type throws
     * ClassCastException instead of returning the state unchanged.
     */
    override fun transform(state: MviIntent): MviIntent = when (kind) {
        // Closes the arti room's emoticon picker while keeping the rest of emoticonState, such as
        // download flags.
        0 -> with(state as ArtiChatRoomState) {
            copy(emoticonState = emoticonState.copy(showPicker = false))
        }
        // Opening the picker also hides the media menu, so this step does not leave both panels
        // open at once.
        1 -> with(state as ArtiChatRoomState) {
            copy(
                mediaMenuVisible = false,
                emoticonState = emoticonState.copy(showPicker = true)
            )
        }
        // Empties the replies of the current reply thread while keeping the thread's other fields.
        2 -> with(state as ReplyState) {
            copy(currentReply = currentReply.copy(replies = emptyList()))
        }
        3 -> with(state as ReplyState) {
            copy(emoticonState = emoticonState.copy(showPicker = false))
        }
        4 -> with(state as ReplyState) {
            copy(emoticonState = emoticonState.copy(isDownloading = true))
        }
        5 -> with(state as ReplyState) {
            copy(isSending = true)
        }
        6 -> with(state as ArtiChatSettingState) {
            copy(showEntireMessageLoading = true)
        }
        7 -> with(state as ChatRoomNameState) {
            // Resets the input to empty text with both cursor integers at 0 and drops any flagged
            // forbidden word in the same copy, so the warning and the text clear together.
            copy(inputTextAndCursor = Triple("", 0, 0), forbiddenWord = "")
        }
        8 -> with(state as FanChatRoomState) {
            copy(replyInput = Triple("", 0, 0))
        }
        9 -> with(state as FanChatRoomState) {
            copy(showNotice = false)
        }
        10 -> with(state as FanChatRoomState) {
            copy(emoticonState = emoticonState.copy(showPicker = false))
        }
        // Counts one more sent chat, capped at the room's limit when it has one
        11 -> with(state as FanChatRoomState) {
            // If either sendChatRule or maxSendChatCount is null, the elvis returns this
            // unchanged. With a limit of 5, a count of 3 becomes 4, and a count of 5 stays at
            // min(6, 5) = 5.
            chatRoomDetail.sendChatRule?.maxSendChatCount?.let {
                copy(remainMessageCount = min(remainMessageCount + 1, it.toInt()))
            } ?: this
        }
        12 -> with(state as FanChatRoomState) {
            copy(emoticonState = emoticonState.copy(showPicker = true))
        }
        13 -> with(state as EmoticonDetailState) {
            copy(isDownloading = false)
        }
        14 -> with(state as EmoticonDetailState) {
            copy(isLoading = true)
        }
        15 -> with(state as FanChatSettingState) {
            copy(showEntireMessageLoading = true)
        }
        // Same reset as kind 7, applied to the nickname screen's state.
        16 -> with(state as NicknameState) {
            copy(inputTextAndCursor = Triple("", 0, 0), forbiddenWord = "")
        }
        17 -> with(state as EmailState) {
            copy(isLoading = true)
        }
        18 -> with(state as PasswordState) {
            copy(isLoading = false)
        }
        19 -> with(state as PasswordState) {
            copy(errorType = PasswordState.ErrorType.INCORRECT)
        }
        20 -> with(state as VerifyEmailState) {
            copy(errorType = VerifyEmailState.ErrorType.FINISH_TIMER)
        }
        21 -> with(state as VerifyEmailState) {
            copy(errorType = VerifyEmailState.ErrorType.WRONG_CODE)
        }
        22 -> with(state as HomeState) {
            // Replaces marketingAd wholesale with all three ad flags off, rather than copying the
            // old value.
            copy(marketingAd = MarketingAd(battery = false, phoneNumAd = false, marketingAgreeAd = false))
        }
        23 -> with(state as PhoneState) {
            // Hides the phone country picker and keeps its other fields, such as the selection.
            copy(selectPhoneCountry = selectPhoneCountry.copy(show = false))
        }
        24 -> with(state as EditBirthdayState) {
            copy(isError = true)
        }
        25 -> with(state as EditNickState) {
            copy(showLoadingSpinner = true)
        }
        26 -> with(state as EditStatusState) {
            copy(showLoadingSpinner = false)
        }
        27 -> with(state as MyProfileState) {
            copy(showLoadingSpinner = false)
        }
        28 -> with(state as BestFriendGoodbyeState) {
            copy(showLoading = true)
        }
        else -> with(state as BestFriendInfoState) {
            copy(showLoading = true)
        }
    }
}

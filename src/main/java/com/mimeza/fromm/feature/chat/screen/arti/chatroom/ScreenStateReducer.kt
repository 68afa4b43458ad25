/*
 * Holds one MviTransform that rewrites a screen state in one of thirty fixed ways, picked by the
 * integer given at construction. Each call casts the incoming intent to the state type its branch
 * expects and returns a modified copy: loading flags flip, detail fields are cleared, text inputs
 * are emptied or flags are set. The only state is caseIndex, which never changes, so one instance
 * always applies the same rewrite.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.compose.ui.text.input.TextFieldValue
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyState
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingState
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomState
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomEmptyValue
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailState
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingState
import com.mimeza.fromm.feature.fan.auth.screen.email.EmailState
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordState
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneState
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailState
import com.mimeza.fromm.feature.fan.home.screen.home.HomeState
import com.mimeza.fromm.feature.fan.home.screen.phone.PhoneState as HomePhoneState
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.EditNickState
import com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.EditPhoneState
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.EditStatusState
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileState
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.BestFriendInfoState
import java.util.UUID

/** Applies one of several fixed state updates, chosen by [caseIndex]. */
public class ScreenStateReducer(public val caseIndex: Int) : MviTransform {
    /**
     * The when is evaluated on every call. Each branch uses an unchecked as cast, so an intent of
     * a different type than the branch expects throws ClassCastException instead of passing
     * through unchanged.
     */
    override fun transform(intent: MviIntent): MviIntent = when (this.caseIndex) {
        0 -> (intent as ArtiChatRoomState).copy(mentionDetail = null)
        1 -> (intent as ArtiChatRoomState).copy(isLoading = false)
        2 -> (intent as ArtiChatRoomState).copy(isLoading = true)
        3 -> {
            val state = intent as ReplyState
            // The copy is nested, so only selectedItem inside emoticonState is cleared and the
            // other emoticon fields keep their values.
            state.copy(emoticonState = state.emoticonState.copy(selectedItem = null))
        }
        4 -> (intent as ReplyState).copy(isLoading = false)
        5 -> {
            val state = intent as ReplyState
            // The picker is only switched on here. Branch 3 clears the selected item but leaves
            // showPicker as it is.
            state.copy(emoticonState = state.emoticonState.copy(showPicker = true))
        }
        6 -> (intent as ArtiChatSettingState).copy(showEntireMessageLoading = false)
        7 -> (intent as ArtiChatSettingState).copy(showRecentMessageLoading = true)
        8 -> (intent as FanChatRoomState).copy(searchState = FanChatRoomEmptyValue)
        // Resets the Triple to an empty string with both integer parts at zero.
        9 -> (intent as FanChatRoomState).copy(searchInput = Triple("", 0, 0))
        10 -> (intent as FanChatRoomState).copy(mentionDetailMessage = null)
        11 -> (intent as FanChatRoomState).copy(isLoading = false)
        12 -> {
            val state = intent as FanChatRoomState
            // Only updated when the room defines a send rule with a maximum count
            val maxSendChatCount = state.chatRoomDetail.sendChatRule?.maxSendChatCount
            // The count is converted with toInt() before being stored as remainMessageCount.
            if (maxSendChatCount != null) state.copy(remainMessageCount = maxSendChatCount.toInt()) else state
        }
        13 -> (intent as FanChatRoomState).copy(isLoading = true)
        14 -> (intent as EmoticonDetailState).copy(isLoading = false)
        15 -> (intent as FanChatSettingState).copy(showEntireMessageLoading = false)
        16 -> (intent as FanChatSettingState).copy(showRecentMessageLoading = true)
        // A default TextFieldValue holds empty text with the cursor at position 0, so the old
        // email and its selection are both dropped.
        17 -> (intent as EmailState).copy(isCompleteButtonEnabled = false, email = TextFieldValue())
        // The password and all three flags derived from it are reset together, so no validity flag
        // keeps a result computed for the old text.
        18 -> (intent as PasswordState).copy(password = TextFieldValue(), isCompleteButtonEnabled = false, isPasswordLengthValid = false, isPasswordFormatValid = false)
        19 -> (intent as PasswordState).copy(isLoading = true)
        20 -> (intent as PhoneState).copy(isPhoneCountryPickerVisible = false)
        21 -> (intent as VerifyEmailState).copy(errorType = VerifyEmailState.ErrorType.ALREADY_SENT)
        // Ignores the incoming intent and builds a new state. The first argument is a fresh random
        // UUID string, so every call yields a value distinct from the previous one.
        22 -> VerifyEmailState(UUID.randomUUID().toString(), TextFieldValue(), VerifyEmailState.ErrorType.NONE)
        23 -> (intent as HomeState).copy(isLoading = true)
        24 -> (intent as HomePhoneState).copy(showErrorText = true)
        // Both selection bounds go to 0, the only valid cursor range in the now empty nick.
        25 -> (intent as EditNickState).copy(editedNick = "", selectionStartAt = 0, selectionEndAt = 0)
        26 -> (intent as EditPhoneState).copy(editedPhone = "", formattedEditPhone = "")
        27 -> (intent as EditStatusState).copy(showLoadingSpinner = true)
        28 -> (intent as MyProfileState).copy(showLoadingSpinner = true)
        else -> {
            // Any index outside 0 to 28, including negatives, lands here and casts to
            // BestFriendInfoState.
            val state = intent as BestFriendInfoState
            // This sets the nested friend.isAutoRenewal to true while marking autoRenewalUpdated
            // false.
            state.copy(friend = state.friend.copy(isAutoRenewal = true), autoRenewalUpdated = false)
        }
    }
}

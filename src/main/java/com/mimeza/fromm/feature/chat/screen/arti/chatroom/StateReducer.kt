/*
 * Maps a fixed integer case to one state rewrite for one screen. transform casts the incoming
 * MviIntent to the screen state that case expects and returns a copy with one or two fields
 * changed, leaving every other field as it was. The index is set at construction, so each instance
 * always applies the same rewrite. The caller must pass a state of the matching type, or the cast
 * throws ClassCastException. Cases cover the chat room, reply, chat setting, emoticon detail,
 * sign-in, home and profile screens.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import app.chat.message.EmoticonPack
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyState
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingState
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.SearchIdle
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomState
import com.mimeza.fromm.feature.chat.screen.fan.emoticondetail.EmoticonDetailState
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingState
import com.mimeza.fromm.feature.fan.auth.screen.email.EmailState
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordState
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneState
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailState
import com.mimeza.fromm.feature.fan.home.screen.home.HomeState
import com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday.EditBirthdayState
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.EditNickState
import com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.EditPhoneState
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.Edit
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileState
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.Profile
import com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye.BestFriendGoodbyeState
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.BestFriendInfoState

/**
 * Applies one fixed state update, chosen by [caseIndex], to the given screen state.
 */
class StateReducer(@JvmField val caseIndex: Int) : MviTransform {
    /**
     * The branch is chosen only by caseIndex, and the intent is never checked before the cast. For
     * example, caseIndex 4 given an EmailState throws ClassCastException instead of reaching
     * another branch.
     */
    override fun transform(intent: MviIntent): MviIntent = when (caseIndex) {
        // Only the nested emoticonState is rebuilt, and its copy keeps its other fields. Case 1 is
        // the counterpart for the same state and sets isDownloading back to true.
        0 -> with(intent as ArtiChatRoomState) {
            copy(
                emoticonState = emoticonState.copy(
                    isDownloading = false
                )
            )
        }

        1 -> with(intent as ArtiChatRoomState) {
            copy(
                emoticonState = emoticonState.copy(
                    isDownloading = true
                )
            )
        }

        // This drops the mentioned message.
        2 -> with(intent as ReplyState) {
            copy(
                mentionedMessage = null
            )
        }

        // Of the four ReplyState cases, this one changes only the nested emoticon download flag.
        // mentionedMessage, isSending and isLoading are left as they were.
        3 -> with(intent as ReplyState) {
            copy(
                emoticonState = emoticonState.copy(
                    isDownloading = false
                )
            )
        }

        4 -> with(intent as ReplyState) {
            copy(
                isSending = false
            )
        }

        5 -> with(intent as ReplyState) {
            copy(
                isLoading = true
            )
        }

        // Case 15 applies the same rewrite to FanChatSettingState.
        6 -> with(intent as ArtiChatSettingState) {
            copy(
                showRecentMessageLoading = false
            )
        }

        // Marks that every message is saved by rebuilding the nested chatRoomDetail. Case 16
        // mirrors this for the fan settings screen.
        7 -> with(intent as ArtiChatSettingState) {
            copy(
                chatRoomDetail = chatRoomDetail.copy(
                    isSavedAllMessages = true
                )
            )
        }

        // This replaces the pool of messages with an empty one.
        8 -> with(intent as FanChatRoomState) {
            copy(
                poolMessages = listOf()
            )
        }

        // Clears only the selected emoticon, so a download in progress keeps its isDownloading
        // value.
        9 -> with(intent as FanChatRoomState) {
            copy(
                emoticonState = emoticonState.copy(
                    selectedItem = null
                )
            )
        }

        // Cases 10 and 12 are the false and true pair for the fan chat room's download flag, like
        // cases 0 and 1 for the Arti chat room.
        10 -> with(intent as FanChatRoomState) {
            copy(
                emoticonState = emoticonState.copy(
                    isDownloading = false
                )
            )
        }

        // The search input is emptied with both numbers in the triple at 0, and the search bar
        // returns to SearchIdle.
        11 -> with(intent as FanChatRoomState) {
            copy(
                searchInput = Triple("", 0, 0),
                searchState = SearchIdle
            )
        }

        12 -> with(intent as FanChatRoomState) {
            copy(
                emoticonState = emoticonState.copy(
                    isDownloading = true
                )
            )
        }

        // The safe call keeps a null emoticon null, so nothing is marked downloaded. Otherwise the
        // pack's purchaseState becomes DOWNLOADED and the pack's other fields are kept.
        13 -> with(intent as EmoticonDetailState) {
            copy(
                emoticon = emoticon?.copy(
                    pack = emoticon.pack.copy(
                        purchaseState = EmoticonPack.PurchaseState.DOWNLOADED,
                    )
                )
            )
        }

        14 -> with(intent as EmoticonDetailState) {
            copy(
                isDownloading = true
            )
        }

        15 -> with(intent as FanChatSettingState) {
            copy(
                showRecentMessageLoading = false
            )
        }

        16 -> with(intent as FanChatSettingState) {
            copy(
                chatRoomDetail = chatRoomDetail.copy(
                    isSavedAllMessages = true
                )
            )
        }

        17 -> with(intent as EmailState) {
            copy(
                isLoading = false
            )
        }

        // Only the button is disabled, and any errorType already set stays.
        18 -> with(intent as PasswordState) {
            copy(
                isCompleteButtonEnabled = false,
            )
        }

        // Sets the error without touching isCompleteButtonEnabled, so the button keeps whatever
        // state it had.
        19 -> with(intent as PasswordState) {
            copy(
                errorType = PasswordState.ErrorType.USER_NOT_REGISTERED
            )
        }

        20 -> with(intent as PhoneState) {
            copy(
                isPhoneCountryPickerVisible = true,
            )
        }

        21 -> with(intent as VerifyEmailState) {
            copy(
                errorType = VerifyEmailState.ErrorType.TIME_OUT
            )
        }

        22 -> with(intent as HomeState) {
            copy(isLoading = false)
        }

        // Uses the full name because the sign-in PhoneState, imported above for case 20, is a
        // different type. The raw and formatted phone values are cleared together so they stay
        // consistent.
        23 -> with(intent as com.mimeza.fromm.feature.fan.home.screen.phone.PhoneState) {
            copy(editedPhone = "", formattedEditPhone = "")
        }

        // An emptied birthday takes its error away together with it.
        24 -> with(intent as EditBirthdayState) {
            copy(
                editedBirthday = "",
                isError = false
            )
        }

        25 -> with(intent as EditNickState) {
            copy(
                showLoadingSpinner = false
            )
        }

        // Hides the country picker by changing only its show flag, so the chosen country is kept.
        26 -> with(intent as EditPhoneState) {
            copy(
                selectPhoneCountry = selectPhoneCountry.copy(show = false),
            )
        }

        // Switches the profile from view mode into edit mode; edit mode stays unchanged.
        27 -> with(intent as MyProfileState) {
            // The local val captures the mode property so that the is-checks can smart-cast it. An
            // Edit mode returns the same instance. A Profile mode starts Edit with its profile as
            // origin.
            when (val mode = mode) {
                is Edit -> this
                is Profile -> copy(
                    mode = Edit(
                        origin = mode.profile
                    )
                )
            }
        }

        28 -> with(intent as BestFriendGoodbyeState) {
            copy(
                showLoading = false
            )
        }

        else -> with(intent as BestFriendInfoState) {
            // Every caseIndex not matched above lands here, including negative values and 29 or
            // higher, so the intent must then be a BestFriendInfoState.
            copy(
                showLoading = false
            )
        }
    }
}

/*
 * Adapts one untyped three-argument callback to many text fields. For kinds 0 to 10 it casts the
 * arguments to a string and two ints and forwards them to the target as that screen's change
 * intent, or for kind 9 to a plain lambda. Kinds 11, 12 and any other value use target and the
 * arguments differently. Only kind 12 returns something other than Unit.
 */
package com.mimeza.fromm.feature.chat.screen.common.chatroomname

import callbacks.LockOwnerCallback
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameViewModel
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.OnNicknameChanged
import com.mimeza.fromm.feature.fan.home.screen.phone.OnPhoneChanged
import com.mimeza.fromm.feature.fan.home.screen.phone.PhoneViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday.BirthdayEditEvent
import com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday.EditBirthdayViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.EditNickViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.OnNickChangedAction
import com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.EditPhoneViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.EditStatusViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.OnStatusChanged
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.OnTextChanged
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel
import com.mimeza.fromm.feature.inappweb.browser.PostContentChanged
import com.mimeza.fromm.feature.live.screen.setup.OnLiveTitleChanged
import com.mimeza.fromm.feature.live.screen.setup.SetUpViewModel

// Shared three-argument callback; kind selects how target is used.
internal class ChatRoomNameTextChangedCallback(
    private val kind: Int,
    private val target: Any
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any? {
        // Each branch casts target and the arguments it reads without checking them first, so a
        // kind paired with the wrong target or argument types throws ClassCastException.
        when (kind) {
            // Kinds 0 and 1 pack the three values into one inputTextAndCursor triple; the later
            // view model kinds pass them separately as input, oldPosition and newPosition.
            0 -> (target as ChatRoomNameViewModel).handleIntent(
                intent = ChatRoomNameChangedAction(
                    inputTextAndCursor = Triple(
                        first = first as String,
                        second = second as Int,
                        third = third as Int
                    )
                )
            )

            1 -> (target as NicknameViewModel).handleIntent(
                intent = OnNicknameChanged(
                    inputTextAndCursor = Triple(
                        first = first as String,
                        second = second as Int,
                        third = third as Int
                    )
                )
            )

            2 -> (target as PhoneViewModel).handleIntent(
                intent = OnPhoneChanged(
                    input = first as String,
                    oldPosition = second as Int,
                    newPosition = third as Int
                )
            )

            3 -> (target as EditBirthdayViewModel).handleIntent(
                intent = BirthdayEditEvent(
                    input = first as String,
                    oldPosition = second as Int,
                    newPosition = third as Int
                )
            )

            4 -> (target as EditNickViewModel).handleIntent(
                intent = OnNickChangedAction(
                    input = first as String,
                    oldPosition = second as Int,
                    newPosition = third as Int
                )
            )

            // The name is fully qualified because the editphone OnPhoneChanged shares its simple
            // name with the imported phone-screen OnPhoneChanged used for kind 2.
            5 -> (target as EditPhoneViewModel).handleIntent(
                intent = com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.OnPhoneChanged(
                    input = first as String,
                    oldPosition = second as Int,
                    newPosition = third as Int
                )
            )

            6 -> (target as EditStatusViewModel).handleIntent(
                intent = OnStatusChanged(
                    input = first as String,
                    oldPosition = second as Int,
                    newPosition = third as Int
                )
            )

            7 -> (target as ArtiProfileViewModel).handleIntent(
                intent = OnTextChanged(
                    input = first as String,
                    oldPosition = second as Int,
                    newPosition = third as Int
                )
            )

            8 -> (target as InAppBrowserViewModel).handleIntent(
                intent = PostContentChanged(
                    input = first as String,
                    oldPosition = second as Int,
                    newPosition = third as Int
                )
            )

            // The suppression covers the cast to a function type, whose parameter types cannot be
            // checked at runtime; only the argument casts below are checked.
            @Suppress("UNCHECKED_CAST")
            9 -> (target as (String, Int, Int) -> Unit).invoke(
                first as String,
                second as Int,
                third as Int
            )

            10 -> (target as SetUpViewModel).handleIntent(
                intent = OnLiveTitleChanged(
                    input = first as String,
                    oldPosition = second as Int,
                    newPosition = third as Int
                )
            )

            // Only first is used here, cast to Throwable; second and third are ignored.
            11 -> (target as info.mqtt.android.service.room.g_2).invoke(first as Throwable)

            // Returns a new LockOwnerCallback built from target, second and 0 instead of falling
            // through to Unit; first and third are unused.
            12 -> return LockOwnerCallback(target as kotlinx.coroutines.sync.a_2, second, 0)
            else -> (target as kotlinx.coroutines.sync.b_2).c()
        }
        // Every branch except kind 12 ends here, so the results of handleIntent and of the other
        // calls are discarded.
        return Unit
    }
}

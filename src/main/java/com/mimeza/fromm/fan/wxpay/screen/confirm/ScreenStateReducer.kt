/*
 * Routes a state through a wrapped transform after checking it against one screen state type
 * picked by an integer. The abstract class stores the wrapped transform and the selector. Its
 * transform casts the incoming value to the type for that selector and hands it straight on,
 * returning whatever the wrapped transform returns. Besides the two constructor values no state is
 * held, so one instance can serve any number of calls.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomState
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyState
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingState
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
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.EditStatusState
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileState
import com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye.BestFriendGoodbyeState
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.BestFriendInfoState
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileState
import com.mimeza.fromm.feature.fan.settings.screen.artitheme.ArtiThemeState
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.MyEmoticonState
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalState
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.SelectGoodbyeState
import com.mimeza.fromm.feature.inappweb.web.WebViewState
import com.mimeza.fromm.feature.live.screen.access.AccessState
import com.mimeza.fromm.feature.live.screen.broadcast.BroadcastState
import com.mimeza.fromm.feature.live.screen.playback.PlaybackState
import com.mimeza.fromm.feature.live.screen.setup.SetUpState

/**
 * MviTransform that hands the state on to [delegate]; [kind] selects the screen state type it is cast
 * to (0 the WeChat Pay confirm screen, then the chat, auth, home, profile, settings, web view and live
 * screens in turn), and each subclass (ShowLoading, HideLoading, ...) passes its own.
 */
abstract class ScreenStateReducer(
    val delegate: MviTransform,
    val kind: Int,
) : MviTransform {

    /**
     * Each branch only narrows the static type, and the same object reaches delegate unchanged. If
     * the object is not an instance of the selected type, the as cast throws ClassCastException
     * before delegate runs. For example, kind 7 given a PasswordState fails at the cast, while
     * kind 8 given the same value passes through.
     */
    override fun transform(state: MviIntent): MviIntent = when (kind) {
        0 -> delegate.transform(state as WxPayConfirmState)
        1 -> delegate.transform(state as ArtiChatRoomState)
        2 -> delegate.transform(state as ReplyState)
        3 -> delegate.transform(state as ArtiChatSettingState)
        4 -> delegate.transform(state as FanChatRoomState)
        5 -> delegate.transform(state as EmoticonDetailState)
        6 -> delegate.transform(state as FanChatSettingState)
        7 -> delegate.transform(state as EmailState)
        8 -> delegate.transform(state as PasswordState)
        9 -> delegate.transform(state as PhoneState)
        10 -> delegate.transform(state as VerifyEmailState)
        11 -> delegate.transform(state as HomeState)
        // This type is fully qualified because the auth PhoneState imported above shares its
        // simple name. Kind 9 accepts only the auth class and kind 12 only this home class, so
        // swapping the two selectors makes the cast fail.
        12 -> delegate.transform(state as com.mimeza.fromm.feature.fan.home.screen.phone.PhoneState)
        13 -> delegate.transform(state as EditBirthdayState)
        14 -> delegate.transform(state as EditNickState)
        15 -> delegate.transform(state as EditPhoneState)
        16 -> delegate.transform(state as EditStatusState)
        17 -> delegate.transform(state as MyProfileState)
        18 -> delegate.transform(state as BestFriendGoodbyeState)
        19 -> delegate.transform(state as BestFriendInfoState)
        20 -> delegate.transform(state as ArtiProfileState)
        21 -> delegate.transform(state as ArtiThemeState)
        22 -> delegate.transform(state as MyEmoticonState)
        23 -> delegate.transform(state as WithdrawalState)
        24 -> delegate.transform(state as SelectGoodbyeState)
        25 -> delegate.transform(state as WebViewState)
        26 -> delegate.transform(state as AccessState)
        27 -> delegate.transform(state as BroadcastState)
        // Selectors 0 to 28 are matched one by one, and the fallback below catches every other
        // value. So 29, 100 or -1 all expect a SetUpState, and a wrong selector shows up only as a
        // cast failure there.
        28 -> delegate.transform(state as PlaybackState)
        else -> delegate.transform(state as SetUpState)
    }

}

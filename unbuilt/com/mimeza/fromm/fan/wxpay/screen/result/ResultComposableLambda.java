/*
 * Renders one of eight screens or components from a single Function2 object whose switchIndex
 * picks the branch. A constructor stores five values in the Object slots. invoke casts them back
 * to the types its branch needs, then calls that composable with the composer and a flags value
 * built from a constant. The notice-dialog constructor stores values in slot order and fixes the
 * index at 1, while the general constructor takes the index and stores its fifth argument in
 * third. Each branch returns Unit, and a slot holding the wrong type shows up as
 * ClassCastException only when invoke runs.
 */
package com.mimeza.fromm.fan.wxpay.screen.result;

import app.ui.helpers.PhoneNumberSanitizer;

import androidx.compose.runtime.Composer;

import com.google.crypto.tink.shaded.protobuf.Utf8Processor;
import com.mimeza.fromm.core.model.chat.ChatRoomDetail$Notice;
import com.mimeza.fromm.feature.chat.component.ChatComponentsKt;
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameViewModel;
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ChatBackgroundViewModel;
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameViewModel;
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.EmoticonScreenKt;
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.MyEmoticonViewModel;
import com.mimeza.fromm.feature.live.screen.access.AccessViewModel;
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController;
import live.room.model.ChannelSource;

import app.bridge.BridgeUtils;
import app.ui3.SideSheetOffsets;

import store.LazyViewModelStore;

import java.util.List;


/**
 * One kotlin.jvm.functions.Function2 type shared by eight composables. The five Object slots hold different types for
 * each switchIndex and are cast on every invoke.
 */
public final class ResultComposableLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this lambda renders.
    public final int switchIndex;
    /**
     * Across indices this slot holds a String, a modifier, a Function1, a Long or an
     * AccessViewModel, so no single type can be assumed outside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Used for the notice dialog. It fixes switchIndex at 1 and stores the arguments in slot
     * order. flags is not stored.
     */
    public ResultComposableLambda(androidx.compose.ui.s_2 modifier, ChatRoomDetail$Notice notice, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, int flags) {
        this.switchIndex = 1;
        // Case 1 reads first through fifth in this same order and passes them straight to
        // NoticeDialog, so this constructor's argument order is the dialog's argument order.
        this.first = modifier;
        this.second = notice;
        this.third = firstAction;
        this.fourth = secondAction;
        this.fifth = thirdAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedFlags) {
        // Index 7 and any index not listed take the default branch, which expects an
        // AccessViewModel in first, a ChannelSource in second and a LazyViewModelStore in fourth.
        switch (this.switchIndex) {
            case 0:
                // For every index except 1, the composable receives first, second, fourth, fifth,
                // third, which is the general constructor's parameter order; for example new
                // ResultComposableLambda(a, b, c, d, action, flags, 0) ends in SuccessContent(a,
                // b, c, d, action).
                String successText1 = (String) this.first;
                String successText2 = (String) this.second;
                String successText3 = (String) this.fourth;
                String successText4 = (String) this.fifth;
                // The third slot holds the click action, while fourth and fifth hold the remaining
                // texts.
                kotlin.jvm.functions.Function0 successAction = (kotlin.jvm.functions.Function0) this.third;
                // The flags passed on come from updateChangedFlags(1) and not from changedFlags,
                // so they are the same on every call of this branch.
                WxPayResultScreenKt.SuccessContent(successText1, successText2, successText3, successText4, successAction, (Composer) composerObj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.ui.s_2 noticeModifier = (androidx.compose.ui.s_2) this.first;
                ChatRoomDetail$Notice chatRoomDetail$Notice = (ChatRoomDetail$Notice) this.second;
                kotlin.jvm.functions.Function0 noticeAction1 = (kotlin.jvm.functions.Function0) this.third;
                kotlin.jvm.functions.Function0 noticeAction2 = (kotlin.jvm.functions.Function0) this.fourth;
                kotlin.jvm.functions.Function0 noticeAction3 = (kotlin.jvm.functions.Function0) this.fifth;
                // This branch passes 7 to updateChangedFlags where most others pass 1; the
                // constant belongs to this call alone.
                ChatComponentsKt.NoticeDialog(noticeModifier, chatRoomDetail$Notice, noticeAction1, noticeAction2, noticeAction3, (Composer) composerObj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return kotlin.Unit.INSTANCE;
            case 2:
                String nameText1 = (String) this.first;
                String nameText2 = (String) this.second;
                // Indices 2 and 4 share one slot layout: two Strings, a view model in fourth and
                // two Function1 callbacks. They differ only in the view model type and the
                // composable called.
                ChatRoomNameViewModel chatRoomNameViewModel = (ChatRoomNameViewModel) this.fourth;
                kotlin.jvm.functions.Function1 nameCallback1 = (kotlin.jvm.functions.Function1) this.fifth;
                kotlin.jvm.functions.Function1 nameCallback2 = (kotlin.jvm.functions.Function1) this.third;
                PhoneNumberSanitizer.d(nameText1, nameText2, chatRoomNameViewModel, nameCallback1, nameCallback2, (Composer) composerObj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            case 3:
                String backgroundText = (String) this.first;
                // Here second holds the view model, unlike indices 2 and 4 where it holds a
                // String, and the three remaining slots are all Function1 callbacks.
                ChatBackgroundViewModel chatBackgroundViewModel = (ChatBackgroundViewModel) this.second;
                kotlin.jvm.functions.Function1 backgroundCallback1 = (kotlin.jvm.functions.Function1) this.fourth;
                kotlin.jvm.functions.Function1 backgroundCallback2 = (kotlin.jvm.functions.Function1) this.fifth;
                kotlin.jvm.functions.Function1 backgroundCallback3 = (kotlin.jvm.functions.Function1) this.third;
                SideSheetOffsets.BackgroundScreen(backgroundText, chatBackgroundViewModel, backgroundCallback1, backgroundCallback2, backgroundCallback3, (Composer) composerObj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            case 4:
                String nicknameText1 = (String) this.first;
                String nicknameText2 = (String) this.second;
                NicknameViewModel nicknameViewModel = (NicknameViewModel) this.fourth;
                kotlin.jvm.functions.Function1 nicknameCallback1 = (kotlin.jvm.functions.Function1) this.fifth;
                kotlin.jvm.functions.Function1 nicknameCallback2 = (kotlin.jvm.functions.Function1) this.third;
                BridgeUtils.NicknameScreen(nicknameText1, nicknameText2, nicknameViewModel, nicknameCallback1, nicknameCallback2, (Composer) composerObj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            case 5:
                kotlin.jvm.functions.Function1 emoticonCallback1 = (kotlin.jvm.functions.Function1) this.first;
                kotlin.jvm.functions.Function1 emoticonCallback2 = (kotlin.jvm.functions.Function1) this.second;
                kotlin.jvm.functions.Function1 emoticonCallback3 = (kotlin.jvm.functions.Function1) this.fourth;
                androidx.compose.ui.s_2 emoticonModifier = (androidx.compose.ui.s_2) this.fifth;
                // Index 5 keeps its view model in third, which the general constructor fills from
                // its fifth argument, so the view model is passed last.
                MyEmoticonViewModel myEmoticonViewModel = (MyEmoticonViewModel) this.third;
                EmoticonScreenKt.MyEmoticonScreen(emoticonCallback1, emoticonCallback2, emoticonCallback3, emoticonModifier, myEmoticonViewModel, (Composer) composerObj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            case 6:
                // The first slot is cast to Long, so a caller must box a Long, not an Integer, or
                // invoke throws ClassCastException.
                Long sheetId = (Long) this.first;
                // The cast checks only that second is a List; the types of its elements are not
                // checked here.
                List sheetItems = (List) this.second;
                BottomSheetController bottomSheetController = (BottomSheetController) this.fourth;
                kotlin.jvm.functions.Function1 sheetCallback = (kotlin.jvm.functions.Function1) this.fifth;
                kotlin.jvm.functions.Function0 sheetAction = (kotlin.jvm.functions.Function0) this.third;
                Utf8Processor.g(sheetId, sheetItems, bottomSheetController, sheetCallback, sheetAction, (Composer) composerObj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return kotlin.Unit.INSTANCE;
            default:
                AccessViewModel accessViewModel = (AccessViewModel) this.first;
                ChannelSource channelSource = (ChannelSource) this.second;
                LazyViewModelStore lazyViewModelStore = (LazyViewModelStore) this.fourth;
                kotlin.jvm.functions.Function1 accessCallback1 = (kotlin.jvm.functions.Function1) this.fifth;
                kotlin.jvm.functions.Function1 accessCallback2 = (kotlin.jvm.functions.Function1) this.third;
                // The default branch passes 513 to updateChangedFlags, a different constant from
                // every branch above.
                PhoneNumberSanitizer.a(accessViewModel, channelSource, lazyViewModelStore, accessCallback1, accessCallback2, (Composer) composerObj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(513));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * third is the last parameter and is stored after fourth and fifth. Every case passes third as
     * the final argument of its composable, so callers put that value last.
     */
    public ResultComposableLambda(Object firstValue, Object secondValue, Object fourthValue, Object fifthValue, Object thirdValue, int flags, int index) {
        // index is stored without a range check, so a negative value also reaches the default
        // branch of invoke. The flags argument is not kept.
        this.switchIndex = index;
        this.first = firstValue;
        this.second = secondValue;
        this.fourth = fourthValue;
        this.fifth = fifthValue;
        this.third = thirdValue;
    }
}

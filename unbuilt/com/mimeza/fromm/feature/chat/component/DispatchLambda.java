/*
 * Holds up to seven captured values in loosely typed slots plus a kind tag, and when invoked with
 * a composer it calls one screen-level composable chosen by that tag. The first two constructors
 * take the kind from the caller, and the other three fix kinds 6, 3 and 5. Each constructor writes
 * the slots in its own layout, and invoke casts them back to the types the chosen branch expects.
 * A kind that doesn't match the layout of the stored values therefore fails only at invoke time,
 * with a ClassCastException.
 */
package com.mimeza.fromm.feature.chat.component;

import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingViewModel;
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingViewModel;
import com.mimeza.fromm.feature.fan.auth.route.Direction;
import com.mimeza.fromm.feature.live.screen.playback.PlaybackScreenKt;
import com.mimeza.fromm.feature.live.screen.playback.PlaybackViewModel;
import com.mimeza.fromm.feature.live.utils.LiveStateListener;
import com.mimeza.fromm.fan.ExternalLinkLauncher;
import app.analytics.event.ChatMessages;
import app.callbacks.MediaScreens;
import app.chatroom.ChatScreens;
import app.chat.message.ChatMessage3;
import app.holder.AudioEncoder;
import artisetting.ArtiMapperKt;
import kotlin.Function;
import kotlin.Unit;
import callback.ScreenCallback;
import functions.ComposableFunction3;
import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.Triple;

/**
 * The slot names carry no fixed meaning: each kind decides what first to sixth and text hold.
 */
public final class DispatchLambda implements Function2 {

    public final Object first;

    public final Function fifth;

    public final Object text;

    public final Object fourth;

    public final Object second;

    public final Object sixth;

    /**
     * Selects the invoke branch. Kinds 0 to 5 each have a case, and any other value, including the
     * 6 one constructor sets, takes the default case.
     */
    public final int kind;

    public final Object third;

    /**
     * Writes the layout that kinds 1 and 2 read: source into text, label into first, the view
     * model into second and the four callbacks into third to sixth in parameter order.
     */
    public DispatchLambda(String source, String label, com.mimeza.fromm.core.architecture.mvi.BaseViewModel viewModel, Function1 launchApple, Function1 launchGoogle, Function1 launchKakao, Function1 launchX, int changed, int kind) {
        super();
        this.kind = kind;
        this.text = source;
        this.first = label;
        this.second = viewModel;
        this.third = launchApple;
        this.fourth = launchGoogle;
        this.fifth = launchKakao;
        this.sixth = launchX;
    }

    /**
     * Generic layout for a caller-supplied kind. It matches the casts of kind 0 (a Triple in
     * second, a String in text) and of kind 4 (a Pair in second, a ScreenCallback in text). The
     * Serializable parameter accepts both, since Triple and Pair are Serializable.
     */
    public DispatchLambda(Object defaultIndex, Serializable handled, Object snackbar, Object raw, Function lifecycleOwner, Function onDispose, Function onValueChanged, int changed, int kind) {
        super();
        this.kind = kind;
        this.first = defaultIndex;
        this.second = handled;
        this.third = snackbar;
        this.text = raw;
        this.fourth = lifecycleOwner;
        this.fifth = onDispose;
        this.sixth = onValueChanged;
    }

    /**
     * Fixes kind 6, which invoke routes to its default case. mapper is stored in fifth and detail
     * in sixth, the reverse of their parameter order.
     */
    public DispatchLambda(androidx.compose.ui.s_2 snapshotFlow, String backFlow, String nonBackFlow, String icon, ChatMessage3 message, String detail, Function0 mapper, int changed) {
        super();
        this.kind = 6;
        this.first = snapshotFlow;
        this.text = backFlow;
        this.second = nonBackFlow;
        this.third = icon;
        this.fourth = message;
        this.sixth = detail;
        this.fifth = mapper;
    }

    /**
     * Fixes kind 3. profileId is stored in second and focusPaths in first, so the slots don't
     * follow the parameter order.
     */
    public DispatchLambda(Direction profileId, String channelName, kotlinx.coroutines.flow.h_2 backFlow, kotlinx.coroutines.flow.h_2 error, Function1 isLandscape, androidx.compose.ui.s_2 focusPaths, com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailViewModel pTextState, int changed) {
        super();
        this.kind = 3;
        this.second = profileId;
        this.text = channelName;
        this.third = backFlow;
        this.fourth = error;
        this.fifth = isLandscape;
        this.first = focusPaths;
        this.sixth = pTextState;
    }

    /**
     * Fixes kind 5. The slots follow parameter order, with userId in text between first and
     * second.
     */
    public DispatchLambda(ChatMessages originalCount, String userId, String senderId, ExternalLinkLauncher raw, MediaScreens hasMod, Function1 cooldownScope, Function1 loadingVisible, int changed) {
        super();
        this.kind = 5;
        this.first = originalCount;
        this.text = userId;
        this.second = senderId;
        this.third = raw;
        this.fourth = hasMod;
        this.fifth = cooldownScope;
        this.sixth = loadingVisible;
    }

    /**
     * Casts the slots for the current kind and calls that branch's composable with the composer
     * taken from p1. Every branch returns Unit, and p2 must be a non-null Integer or the cast or
     * unboxing throws.
     */
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.s_2 modifier = (androidx.compose.ui.s_2) this.first;
                Triple decorations = (Triple) this.second;
                androidx.compose.ui.focus.m_2 focusRequester = (androidx.compose.ui.focus.m_2) this.third;
                String label = (String) this.text;
                ComposableFunction3 trailingIcon = (ComposableFunction3) this.fourth;
                Function0 onClick = (Function0) this.fifth;
                Function0 onClear = (Function0) this.sixth;
                androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) p1;
                ((Integer) p2).intValue();
                // Every branch in this method derives its flags from the constant 1 rather than
                // from a stored value.
                ChatComponentsKt.ChatInputBar(modifier, decorations, focusRequester, label, trailingIcon, onClick, onClear, composerRef, androidx.compose.runtime.b_2.E(1));
                break;
            }
            case 1: {
                String str = (String) this.text;
                String str3 = (String) this.first;
                ArtiChatSettingViewModel artiChatSettingViewModel = (ArtiChatSettingViewModel) this.second;
                Function1 function12 = (Function1) this.third;
                Function1 function1 = (Function1) this.fourth;
                Function1 function13 = (Function1) this.fifth;
                Function1 function14 = (Function1) this.sixth;
                androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) p1;
                ((Integer) p2).intValue();
                // Kinds 1 and 2 share a slot layout and differ only in the view model type and the
                // settings screen they call.
                ArtiMapperKt.ArtiChatSettingScreen(str, str3, artiChatSettingViewModel, function12, function1, function13, function14, composerRef, androidx.compose.runtime.b_2.E(1));
                break;
            }
            case 2: {
                String str = (String) this.text;
                String str2 = (String) this.first;
                FanChatSettingViewModel fanChatSettingViewModel = (FanChatSettingViewModel) this.second;
                Function1 function1 = (Function1) this.third;
                Function1 function12 = (Function1) this.fourth;
                Function1 function13 = (Function1) this.fifth;
                Function1 function14 = (Function1) this.sixth;
                androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) p1;
                ((Integer) p2).intValue();
                AudioEncoder.FanChatSettingScreen(str, str2, fanChatSettingViewModel, function1, function12, function13, function14, composerRef, androidx.compose.runtime.b_2.E(1));
                break;
            }
            case 3: {
                Direction direction = (Direction) this.second;
                String channelName = (String) this.text;
                kotlinx.coroutines.flow.h_2 backFlow = (kotlinx.coroutines.flow.h_2) this.third;
                kotlinx.coroutines.flow.h_2 error = (kotlinx.coroutines.flow.h_2) this.fourth;
                Function1 isLandscape = (Function1) this.fifth;
                androidx.compose.ui.s_2 modifier = (androidx.compose.ui.s_2) this.first;
                com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailViewModel viewModel = (com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailViewModel) this.sixth;
                androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) p1;
                ((Integer) p2).intValue();
                // The slots are read back into VerifyEmailScreen's parameter order: second, text,
                // third, fourth, fifth, first, sixth.
                com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailScreenKt.VerifyEmailScreen(direction, channelName, backFlow, error, isLandscape, modifier, viewModel, composerRef, androidx.compose.runtime.b_2.E(1));
                break;
            }
            case 4: {
                PlaybackViewModel viewModel = (PlaybackViewModel) this.first;
                Pair pair = (Pair) this.second;
                LiveStateListener listener = (LiveStateListener) this.third;
                ScreenCallback callback = (ScreenCallback) this.text;
                Function1 onMyPageRequested = (Function1) this.fourth;
                Function1 onAuthRequested = (Function1) this.fifth;
                Function1 content = (Function1) this.sixth;
                androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) p1;
                ((Integer) p2).intValue();
                // The ScreenCallback comes from text, and the three Function1 callbacks come from
                // fourth to sixth in order.
                PlaybackScreenKt.PlaybackScreen(viewModel, pair, listener, callback, onMyPageRequested, onAuthRequested, content, composerRef, androidx.compose.runtime.b_2.E(1));
                break;
            }
            case 5: {
                ChatMessages messages = (ChatMessages) this.first;
                String userId = (String) this.text;
                String senderId = (String) this.second;
                ExternalLinkLauncher launcher = (ExternalLinkLauncher) this.third;
                MediaScreens mediaScreens = (MediaScreens) this.fourth;
                Function1 cooldownScope = (Function1) this.fifth;
                Function1 loadingVisible = (Function1) this.sixth;
                androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) p1;
                ((Integer) p2).intValue();
                // The Function1 in fifth is passed before the one in sixth, matching the order the
                // kind-5 constructor stored them.
                ChatScreens.ChatRoomScreen(messages, userId, senderId, launcher, mediaScreens, cooldownScope, loadingVisible, composerRef, androidx.compose.runtime.b_2.E(1));
                break;
            }
            // Any kind outside 0 to 5 lands here, so the slots must hold the kind-6 layout. For
            // example, a generic-constructor instance built with kind 7 fails at the first cast
            // whose slot holds another type.
            default: {
                androidx.compose.ui.s_2 modifier = (androidx.compose.ui.s_2) this.first;
                String backFlow = (String) this.text;
                String nonBackFlow = (String) this.second;
                String icon = (String) this.third;
                ChatMessage3 message = (ChatMessage3) this.fourth;
                String detail = (String) this.sixth;
                // fifth is read as the Function0 and sixth as the String, which undoes the swap
                // the kind-6 constructor made.
                Function0 mapper = (Function0) this.fifth;
                androidx.compose.runtime.j composerRef = (androidx.compose.runtime.j) p1;
                ((Integer) p2).intValue();
                kotlin.reflect.jvm.internal.impl.load.java.components.b_2.b(modifier, backFlow, nonBackFlow, icon, message, detail, mapper, composerRef, androidx.compose.runtime.b_2.E(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

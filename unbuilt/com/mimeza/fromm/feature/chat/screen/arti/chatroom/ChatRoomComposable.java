/*
 * Deferred call of one of two composables. A constructor captures every argument and fixes kind,
 * and invoke later replays them with the runtime argument it receives. Kind 0 calls
 * ChatRoomScreen.ArtiChatRoomFooter, and kind 1 calls LiveComponentsKt.InputField. The fields are
 * shared between the two shapes, so several are typed Object and hold different types per kind.
 * Invoke casts them back, which only matches because each constructor sets kind itself.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import app.chat.message.EmoticonItem;
import app.chat.message.TextMessage3;
import com.mimeza.fromm.core.model.chat.ChatUserLevel;
import com.mimeza.fromm.feature.chat.component.MessageButtonState;
import com.mimeza.fromm.feature.live.component.LiveComponentsKt;

import kotlin.Triple;

public final class ChatRoomComposable implements xa.n_2 {

    public final int kind;

    public final androidx.compose.ui.s_2 modifier;

    /**
     * Holds an EmoticonItem for kind 0 and a String for kind 1. secondValue holds a ChatUserLevel
     * or a String in the same way.
     */
    public final Object firstValue;

    public final Object secondValue;

    public final Triple headerInfo;

    public final boolean enabled;

    public final boolean visible;

    public final boolean active;

    public final androidx.compose.ui.focus.m_2 focusManager;

    /**
     * For kind 0, textStyle, secondState and thirdState hold a MessageButtonState, a TextMessage3
     * and a focus.g_2. For kind 1 they hold a foundation.text.u_2, an xa.a_2 and an xa.o_2.
     */
    public final Object textStyle;

    public final xa.k onClick;

    public final xa.a_2 onDismiss;

    public final Object secondState;

    public final Object thirdState;

    /**
     * Both int fields are forwarded as the trailing arguments, and invoke sets bit 0 of changed
     * before passing it on.
     */
    public final int changed;

    public final int changed1;

    /**
     * Kind 0 shape. The arguments arrive in the footer's own parameter order and are stored
     * unchanged.
     */
    public ChatRoomComposable(EmoticonItem firstValue, boolean enabled, ChatUserLevel secondValue, Triple headerInfo, boolean visible, boolean active, MessageButtonState textStyle, TextMessage3 secondState, androidx.compose.ui.focus.m_2 focusManager, androidx.compose.ui.focus.g_2 thirdState, xa.k onClick, androidx.compose.ui.s_2 modifier, xa.a_2 onDismiss, int changed, int changed1) {
        this.kind = 0;
        this.firstValue = firstValue;
        this.enabled = enabled;
        this.secondValue = secondValue;
        this.headerInfo = headerInfo;
        this.visible = visible;
        this.active = active;
        this.textStyle = textStyle;
        this.secondState = secondState;
        this.focusManager = focusManager;
        this.thirdState = thirdState;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 1 shape, in InputField's parameter order, with the Object fields taking the types
     * listed above.
     */
    public ChatRoomComposable(androidx.compose.ui.s_2 modifier, String firstValue, String secondValue, Triple headerInfo, boolean enabled, boolean visible, boolean active, androidx.compose.ui.focus.m_2 focusManager, androidx.compose.foundation.text.u_2 textStyle, xa.k onClick, xa.a_2 onDismiss, xa.a_2 secondState, xa.o_2 thirdState, int changed, int changed1) {
        this.kind = 1;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.headerInfo = headerInfo;
        this.enabled = enabled;
        this.visible = visible;
        this.active = active;
        this.focusManager = focusManager;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The first argument is cast to androidx.compose.runtime.j and handed to the target; the
        // second argument is not read.
        androidx.compose.runtime.j composer = (androidx.compose.runtime.j) obj;
        switch(kind){
            case 0:
                // changed | 1 turns 6 into 7 and leaves 7 as 7. In this branch changed1 also goes
                // through b_2.E.
                ChatRoomScreen.ArtiChatRoomFooter(
                        (EmoticonItem) this.firstValue,
                        this.enabled,
                        (ChatUserLevel) this.secondValue,
                        this.headerInfo,
                        this.visible,
                        this.active,
                        (MessageButtonState) this.textStyle,
                        (TextMessage3) this.secondState,
                        this.focusManager,
                        (androidx.compose.ui.focus.g_2) this.thirdState,
                        this.onClick,
                        this.modifier,
                        this.onDismiss,
                        composer,
                        androidx.compose.runtime.b_2.E(this.changed | 1),
                        androidx.compose.runtime.b_2.E(this.changed1));
                break;
            // Every kind other than 0 lands here, so here changed1 is passed raw as the last
            // argument.
            default:
                LiveComponentsKt.InputField(
                        this.modifier,
                        (String) this.firstValue,
                        (String) this.secondValue,
                        this.headerInfo,
                        this.enabled,
                        this.visible,
                        this.active,
                        this.focusManager,
                        (androidx.compose.foundation.text.u_2) this.textStyle,
                        this.onClick,
                        this.onDismiss,
                        (xa.a_2) this.secondState,
                        (xa.o_2) this.thirdState,
                        composer,
                        androidx.compose.runtime.b_2.E(this.changed | 1),
                        this.changed1);
                break;
        }
        return ka.g_2.a;
    }
}

/*
 * Two-argument function that captures every argument of ComposeUtils.ChatInputAnimatedDialog and
 * replays them, unchanged, each time it is invoked. It returns Unit.
 */
package chatui;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.platform.M0_2;
import androidx.compose.ui.s_2;

import app.chat.message.TextMessage3;
import app.compose.util2.ComposeUtils;

import com.mimeza.fromm.feature.chat.component.MessageButtonState;

import lang.Unit;

import kotlin.Triple;

import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class ChatComposableWrapper implements Function2 {
    public final boolean enabled;
    public final Triple parameters;
    public final TextMessage3 state;
    public final m_2 modifier;
    public final M0_2 viewConfiguration;
    public final MessageButtonState chatMessage;
    public final Function1 onEvent;
    public final s_2 composeModifier;
    public final Function0 callback;
    public final int changedFlags;

    public ChatComposableWrapper(boolean z10, Triple triple, TextMessage3 textMessage, m_2 focusModifier, M0_2 viewConfiguration, MessageButtonState messageButtonState, Function1 function1, s_2 composeModifier, Function0 function0, int i10) {
        this.enabled = z10;
        this.parameters = triple;
        this.state = textMessage;
        this.modifier = focusModifier;
        this.viewConfiguration = viewConfiguration;
        this.chatMessage = messageButtonState;
        this.onEvent = function1;
        this.composeModifier = composeModifier;
        this.callback = function0;
        this.changedFlags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Sets bit 0 of the stored changedFlags before passing it through b_2.E, so a stored 6
        // goes in as 7.
        int updateChangedFlags = b_2.E(this.changedFlags | 1);
        // The first argument is cast to j and passed just before the flags. The second argument
        // must be an Integer: a null throws NullPointerException, and any other type throws
        // ClassCastException.
        ComposeUtils.ChatInputAnimatedDialog(this.enabled, this.parameters, this.state, this.modifier, this.viewConfiguration, this.chatMessage, this.onEvent, this.composeModifier, this.callback, (j) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

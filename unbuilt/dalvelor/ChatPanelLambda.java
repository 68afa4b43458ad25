/*
 * This two-argument composable callback replays one stored call to ComposeScreens.ChatInputBar.
 * The constructor captures the eighteen values that ChatInputBar takes, plus flags and a mode.
 * Invoke passes them back in the same order, together with the composer it receives and a changed
 * value derived from flags. Both switch branches are identical, so the mode does not change the
 * call.
 */
package dalvelor;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.s_2;

import app.compose.util.ComposeScreens;

import app.chat.message.TextMessage3;

import com.mimeza.fromm.core.model.chat.ChatUserLevel;
import com.mimeza.fromm.feature.chat.component.MessageButtonState;

import common.Unit;

import kotlin.Triple;

import functions.ComposableFunction3;
import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class ChatPanelLambda implements Function2 {

    /**
     * Stored from the constructor, but every value of it leads to the same call.
     */
    public final int mode;

    public final s_2 modifier;
    public final ChatUserLevel level;
    public final Triple info;
    public final m_2 focusModifier;
    public final boolean isFirst;
    public final boolean isSecond;
    public final TextMessage3 room;
    public final MessageButtonState levelComponent;
    public final Function1 callback;
    public final Function0 content1;
    public final Function0 content2;
    public final Function0 content3;
    public final Function0 content4;
    public final Function0 content5;
    public final ComposableFunction3 onAction;
    public final Function0 content6;
    public final Function0 content7;
    public final Function0 content8;
    /**
     * Combined with 1 and then passed through b_2.E: flags 6 becomes 7, and flags 7 stays 7.
     */
    public final int flags;

    /**
     * The second argument is ignored; changed always comes from flags, not from the caller.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        j composer = (j) composerObj;

        Unit result;

        int changed;

        switch (this.mode) {
            case 0: {
                // Setting bit 0 happens on a local, so the flags field keeps its constructed value
                // across repeated calls.
                changed = this.flags | 1;
                changed = b_2.E(changed);
                // The fields must follow ChatInputBar's parameter order: the eighteen values, then
                // the composer, then changed.
                ComposeScreens.ChatInputBar(
                        this.modifier,
                        this.level,
                        this.info,
                        this.focusModifier,
                        this.isFirst,
                        this.isSecond,
                        this.room,
                        this.levelComponent,
                        this.callback,
                        this.content1,
                        this.content2,
                        this.content3,
                        this.content4,
                        this.content5,
                        this.onAction,
                        this.content6,
                        this.content7,
                        this.content8,
                        composer,
                        changed
                );
                result = Unit.INSTANCE;
                break;
            }
            // Every mode other than 0 lands here and makes exactly the same call as case 0.
            default: {
                changed = this.flags | 1;
                changed = b_2.E(changed);
                ComposeScreens.ChatInputBar(
                        this.modifier,
                        this.level,
                        this.info,
                        this.focusModifier,
                        this.isFirst,
                        this.isSecond,
                        this.room,
                        this.levelComponent,
                        this.callback,
                        this.content1,
                        this.content2,
                        this.content3,
                        this.content4,
                        this.content5,
                        this.onAction,
                        this.content6,
                        this.content7,
                        this.content8,
                        composer,
                        changed
                );
                result = Unit.INSTANCE;
                break;
            }
        }

        return result;
    }

    /**
     * Each parameter is stored under the field of the same name; the last two are flags and mode.
     */
    public ChatPanelLambda(
            s_2 modifier, ChatUserLevel level, Triple info, m_2 focusModifier,
            boolean isFirst, boolean isSecond, TextMessage3 room,
            MessageButtonState levelComponent, Function1 callback,
            Function0 content1, Function0 content2, Function0 content3,
            Function0 content4, Function0 content5, ComposableFunction3 onAction,
            Function0 content6, Function0 content7, Function0 content8,
            int flags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.level = level;
        this.info = info;
        this.focusModifier = focusModifier;
        this.isFirst = isFirst;
        this.isSecond = isSecond;
        this.room = room;
        this.levelComponent = levelComponent;
        this.callback = callback;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
        this.onAction = onAction;
        this.content6 = content6;
        this.content7 = content7;
        this.content8 = content8;
        this.flags = flags;
    }
}

/*
 * This two-argument composable callback forwards its stored values to one of two calls, chosen by
 * which constructor built it. The message constructor sets mode 0, and invoke then passes the
 * level, message, room, date map and handler to ChatMessageComposables.renderChatMessage. The
 * string constructor sets mode 1, and invoke passes two strings, two actions and a modifier to
 * i_2.d. Both calls receive the composer given as the first argument.
 */
package dalvelor;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.j;
import androidx.compose.ui.s_2;

import chatmessageui.ChatMessageComposables;

import app.chat.message.ChatMessage3;
import app.chat.message.ChatRoomDetail;

import com.mimeza.fromm.core.model.chat.ChatUserLevel;

import common.Unit;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.i_2;

import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class ChatContentLambda implements Function2 {

    // 0 renders a chat message, 1 renders the text field content.
    public final int mode;

    /**
     * These slots are shared between the modes. Mode 0 puts the level, message, room, date map and
     * handler in first, second, fn1, fn2 and extra; mode 1 puts the two strings, two actions and
     * the modifier in the same order.
     */
    public final Object first;
    public final Object second;
    public final boolean flag1;
    public final boolean flag2;
    public final Object fn1;
    public final Object fn2;
    public final Object extra;

    /**
     * The second argument is never read; the changed value passed on is b_2.E(1) on every call.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        j composer = (j) composerObj;
        int changed = b_2.E(1);

        Unit result;

        switch (this.mode) {
            case 0: {
                // These casts succeed because only the message constructor sets mode 0 and fills
                // the slots with these types.
                ChatUserLevel level = (ChatUserLevel) first;
                ChatMessage3 message = (ChatMessage3) second;
                ChatRoomDetail room = (ChatRoomDetail) fn1;
                Map dateMap = (Map) fn2;
                Function1 handler = (Function1) extra;

                // The arguments follow that constructor's order, with flag1 first and flag2 fifth.
                ChatMessageComposables.renderChatMessage(
                        flag1,
                        level,
                        message,
                        room,
                        flag2,
                        dateMap,
                        handler,
                        composer,
                        changed
                );

                result = Unit.INSTANCE;
                break;
            }
            // Only objects from the string constructor reach this branch, since the constructors
            // set the mode to 0 or 1.
            default: {
                String value1 = (String) first;
                String value2 = (String) second;
                Function0 action1 = (Function0) fn1;
                Function0 action2 = (Function0) fn2;
                s_2 modifier = (s_2) extra;

                i_2.d(
                        value1,
                        value2,
                        flag1,
                        flag2,
                        action1,
                        action2,
                        modifier,
                        composer,
                        changed
                );

                result = Unit.INSTANCE;
                break;
            }
        }

        return result;
    }

    public ChatContentLambda(String value1, String value2, boolean flag1, boolean flag2, Function0 action1, Function0 action2, s_2 modifier, int variant) {
        this.mode = 1;
        this.first = value1;
        this.second = value2;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.fn1 = action1;
        this.fn2 = action2;
        this.extra = modifier;
    }

    public ChatContentLambda(boolean flag1, ChatUserLevel level, ChatMessage3 message, ChatRoomDetail room, boolean flag2, Map dateMap, Function1 handler, int variant) {
        this.mode = 0;
        this.flag1 = flag1;
        this.first = level;
        this.second = message;
        this.fn1 = room;
        this.flag2 = flag2;
        this.fn2 = dateMap;
        this.extra = handler;
    }
}

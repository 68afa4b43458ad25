/*
 * Wraps a one-argument callback as a no-argument function that passes one preset value to that
 * callback each time it is invoked. An int index fixed at construction picks the value. Most
 * indexes map to a shared INSTANCE of a chat-room, reply, setting, tab or effect type, while
 * indexes 0 and 1 send newly built unknown-error dialog content and index 2 sends an empty string.
 * Every invoke re-runs the switch, so one object can fire the same value repeatedly.
 */
package app.nav.routes;


import app.compose.lambda2.EmoticonAllTab;
import app.compose.lambda2.TabOther;
import app.functions.Function0;
import app.functions.Function1;
import app.lang.Unit;

import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ActivityRefEffect;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.BroadcastAction;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomAction1;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomAction2;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomAction4;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ChatRoomEvent;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.EffectCollector;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.EffectCollectorFour;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.EffectCollectorThree;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.EffectCollectorTwo;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.LoadMoreAction;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ManagerAction;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.MessageStyle;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.SettingSheetRequest;
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyAction1;
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyAction2;
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyAction3;
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyAction4;
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyAction5;
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.MainSettingAction1;
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.MainSettingAction2;
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.MainSettingAction3;
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.MainSettingAction4;
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.MainSettingAction5;

/**
 * Sends one fixed event to the callback, chosen by index. Indexes are positional, so reordering
 * the cases changes what every existing caller sends.
 */
public final class ChatRoomEventLambda implements Function0 {
    /**
     * Set once in the constructor and read on every invoke. No range check is made here, so a bad
     * index is not rejected when the object is built.
     */
    public final int index;

    /**
     * Receives the chosen value on each invoke, and its return value is ignored. A null callback
     * is not rejected in the constructor and only fails with a NullPointerException when invoke
     * runs.
     */
    public final Function1 callback;

    /**
     * The callback comes first and the index second. For example, new ChatRoomEventLambda(cb, 5)
     * sends ChatRoomAction1 to cb each time it is invoked.
     */
    public ChatRoomEventLambda(Function1 callback, int i) {
        this.index = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Exactly one branch runs per call, so the callback is called once per invoke with a
        // single value.
        switch(this.index) {
            // Indexes 0 and 1 both show the unknown-error dialog through the callback.
            case 0:
            case 1:
                // Unlike the other branches, this one builds a new object on every call, so two
                // sends from the same instance are distinct objects.
                this.callback.invoke(new com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent());
                // Without this break, control would fall into case 2, and the callback would be
                // called a second time with the empty string.
                break;
            case 2:
                // Index 2 sends an empty string, not an event object.
                this.callback.invoke("");
                break;
            case 3:
                this.callback.invoke(ChatRoomEvent.INSTANCE);
                break;
            // Indexes 4 and 6 send the same ChatRoomAction2 instance, so the callback cannot tell
            // them apart.
            case 4:
                this.callback.invoke(ChatRoomAction2.INSTANCE);
                break;
            case 5:
                this.callback.invoke(ChatRoomAction1.INSTANCE);
                break;
            case 6:
                this.callback.invoke(ChatRoomAction2.INSTANCE);
                break;
            case 7:
                this.callback.invoke(ChatRoomAction4.INSTANCE);
                break;
            case 8:
                // Indexes 8 and 9 send tab objects from a compose package rather than chat-room
                // types. The raw Function1 therefore receives values of unrelated types, typed
                // only as Object.
                this.callback.invoke(EmoticonAllTab.INSTANCE);
                break;
            case 9:
                this.callback.invoke(TabOther.INSTANCE);
                break;
            case 10:
                // The effect collectors sit at 10, 11, 13 and 14, with ManagerAction at 12, so
                // index order does not follow the type names.
                this.callback.invoke(EffectCollector.INSTANCE);
                break;
            case 11:
                this.callback.invoke(EffectCollectorTwo.INSTANCE);
                break;
            case 12:
                this.callback.invoke(ManagerAction.INSTANCE);
                break;
            case 13:
                this.callback.invoke(EffectCollectorThree.INSTANCE);
                break;
            case 14:
                this.callback.invoke(EffectCollectorFour.INSTANCE);
                break;
            case 15:
                this.callback.invoke(ActivityRefEffect.INSTANCE);
                break;
            case 16:
                this.callback.invoke(MessageStyle.INSTANCE);
                break;
            case 17:
                this.callback.invoke(LoadMoreAction.INSTANCE);
                break;
            case 18:
                this.callback.invoke(BroadcastAction.INSTANCE);
                break;
            case 19:
                this.callback.invoke(SettingSheetRequest.INSTANCE);
                break;
            case 20:
                // Indexes 20 to 24 map in order to ReplyAction1 through ReplyAction5. For example,
                // index 22 sends ReplyAction3.
                this.callback.invoke(ReplyAction1.INSTANCE);
                break;
            case 21:
                this.callback.invoke(ReplyAction2.INSTANCE);
                break;
            case 22:
                this.callback.invoke(ReplyAction3.INSTANCE);
                break;
            case 23:
                this.callback.invoke(ReplyAction4.INSTANCE);
                break;
            case 24:
                this.callback.invoke(ReplyAction5.INSTANCE);
                break;
            case 25:
                // Indexes 25 to 28 map to MainSettingAction1 through MainSettingAction4. The fifth
                // setting action has no case of its own and is reached only through default.
                this.callback.invoke(MainSettingAction1.INSTANCE);
                break;
            case 26:
                this.callback.invoke(MainSettingAction2.INSTANCE);
                break;
            case 27:
                this.callback.invoke(MainSettingAction3.INSTANCE);
                break;
            case 28:
                this.callback.invoke(MainSettingAction4.INSTANCE);
                break;
            // Index 29 and any unlisted index, including negative ones, send MainSettingAction5.
            default:
                this.callback.invoke(MainSettingAction5.INSTANCE);
                break;
        }
        // The result is always Unit, whatever the callback returned.
        return Unit.INSTANCE;
    }
}

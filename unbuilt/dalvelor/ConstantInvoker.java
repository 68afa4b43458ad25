/*
 * When invoked, this zero-argument callback passes one shared singleton action, chosen by mode, to
 * a one-argument callback and returns Unit.INSTANCE. It captures no message, only the callback and
 * the mode, so each call with a given mode sends the same INSTANCE object. Modes 0 to 7 all send
 * ManagerAction, 8 to 17 send chatroom and reply singletons, and 18 upward alternate between
 * FanActionItem and FanChatroomEvent.
 */
package dalvelor;

import com.mimeza.fromm.feature.chat.screen.arti.chatroom.LoadPreviousAction;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ManagerAction;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ScreenEnteredAction;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ShowLoadingAction;
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyClearAction;
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyDismissAction;
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyMenuAction;
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyRetryAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanActionItem;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatroomEvent;

import common.Unit;

import functions.Function0;
import functions.Function1;

public final class ConstantInvoker implements Function0 {

    // Selects which singleton action is passed to the callback.
    public final int mode;
    /**
     * Called once per call to invoke with the chosen singleton; its result is discarded.
     */
    public final Function1 callback;

    /**
     * Every branch ends with Unit.INSTANCE, so the returned value never varies.
     */
    @Override
    public final Object invoke() {
        Unit result;

        switch (this.mode) {
            // Modes 0 through 7 are interchangeable, since each sends ManagerAction.INSTANCE.
            case 0: {
                callback.invoke(ManagerAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                callback.invoke(ManagerAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                callback.invoke(ManagerAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 3: {
                callback.invoke(ManagerAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                callback.invoke(ManagerAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                callback.invoke(ManagerAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 6: {
                callback.invoke(ManagerAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 7: {
                callback.invoke(ManagerAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            // Modes 8 to 13 each map to a different singleton.
            case 8: {
                callback.invoke(ShowLoadingAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 9: {
                callback.invoke(ScreenEnteredAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 10: {
                callback.invoke(LoadPreviousAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 11: {
                callback.invoke(ReplyMenuAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 12: {
                callback.invoke(ReplyRetryAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 13: {
                callback.invoke(ReplyClearAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            // Modes 14 to 17 all send ReplyDismissAction.INSTANCE.
            case 14: {
                callback.invoke(ReplyDismissAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 15: {
                callback.invoke(ReplyDismissAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 16: {
                callback.invoke(ReplyDismissAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 17: {
                callback.invoke(ReplyDismissAction.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            // From mode 18 on, FanActionItem goes out for 18, 20, 21, 22, 24, 27 and the default,
            // and FanChatroomEvent goes out for 19, 23, 25, 26 and 28.
            case 18: {
                callback.invoke(FanActionItem.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 19: {
                callback.invoke(FanChatroomEvent.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 20: {
                callback.invoke(FanActionItem.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 21: {
                callback.invoke(FanActionItem.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 22: {
                callback.invoke(FanActionItem.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 23: {
                callback.invoke(FanChatroomEvent.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 24: {
                callback.invoke(FanActionItem.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 25: {
                callback.invoke(FanChatroomEvent.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 26: {
                callback.invoke(FanChatroomEvent.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 27: {
                callback.invoke(FanActionItem.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            case 28: {
                callback.invoke(FanChatroomEvent.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
            // Any mode above 28 or below 0, such as 29 or -1, sends FanActionItem.INSTANCE, the
            // same as mode 18.
            default: {
                callback.invoke(FanActionItem.INSTANCE);
                result = Unit.INSTANCE;
                break;
            }
        }

        return result;
    }

    /**
     * Performs no range check, so an out-of-range mode is accepted and falls to the default
     * branch.
     */
    public ConstantInvoker(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }
}

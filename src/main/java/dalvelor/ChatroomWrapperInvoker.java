/*
 * When invoked, this zero-argument callback builds a sending-state action from one stored
 * ChatMessage, chosen by mode, and hands it to a one-argument callback. It then returns
 * Unit.INSTANCE. Most modes build a retry or cancel action from the uncast message. Only modes 4
 * and 5 narrow it to MentionMessage, and they throw ClassCastException for any other message
 * class. Each call creates a new action object.
 */
package dalvelor;

import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickCancelSending;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickRetrySending;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickSendingMentionMessage;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickTranslateSendingMention;

import app.chat.message.ChatMessage;
import app.chat.message.MentionMessage;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatroomWrapperInvoker implements Function0 {

    // Selects which sending-state action is built from the message and passed to the callback.
    public final int mode;
    /**
     * Receives each action that invoke builds; its return value is discarded.
     */
    public final Function1 callback;
    /**
     * Read on each call to invoke; only modes 4 and 5 depend on its runtime type.
     */
    public final ChatMessage source;

    /**
     * Modes fall into two groups: retry (0, 1, 2, 7, 9) and cancel (3, 6, 8, 10 and the default),
     * with 4 and 5 handling mention messages.
     */
    @Override
    public final Object invoke() {
        ChatMessage source = this.source;

        Unit result;

        switch (this.mode) {
            // Builds the retry action with no cast; modes 1, 2, 7 and 9 build the same.
            case 0: {
                OnClickRetrySending action = new OnClickRetrySending(source);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                OnClickRetrySending action = new OnClickRetrySending(source);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                OnClickRetrySending action = new OnClickRetrySending(source);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            // Builds the cancel action; modes 6, 8, 10 and the default build the same.
            case 3: {
                OnClickCancelSending action = new OnClickCancelSending(source);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            // Modes 4 and 5 are the only ones that cast to MentionMessage.
            case 4: {
                OnClickSendingMentionMessage action = new OnClickSendingMentionMessage((MentionMessage) source);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                OnClickTranslateSendingMention action = new OnClickTranslateSendingMention((MentionMessage) source);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 6: {
                OnClickCancelSending action = new OnClickCancelSending(source);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 7: {
                OnClickRetrySending action = new OnClickRetrySending(source);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 8: {
                OnClickCancelSending action = new OnClickCancelSending(source);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 9: {
                OnClickRetrySending action = new OnClickRetrySending(source);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 10: {
                OnClickCancelSending action = new OnClickCancelSending(source);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            // Any mode outside 0 to 10, such as 11 or -1, ends here and cancels, the same as mode
            // 3.
            default: {
                OnClickCancelSending action = new OnClickCancelSending(source);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
        }

        return result;
    }

    /**
     * Stores the arguments as given, with no check on the mode or the message type.
     */
    public ChatroomWrapperInvoker(Function1 callback, ChatMessage source, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.source = source;
    }
}

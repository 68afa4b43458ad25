/*
 * When invoked, this zero-argument callback turns one stored chat message into a chat room action
 * chosen by mode and hands that action to a one-argument callback. The constructor fixes the
 * callback, the message and the mode. Each call to invoke reads them, builds a new action object,
 * passes it on, discards what the callback returns and returns Unit.INSTANCE. Several modes build
 * the same action type, and many first cast the message to a narrower message class, so each mode
 * must be paired with a message of the matching runtime type.
 */
package dalvelor;

import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickCopy;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickDelete;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickImage;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickMention;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickMentionMessage;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickPause;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickPlay;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickReply;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickReport;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickResume;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickTranslateMention;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickTranslateReply;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnClickVideo;
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnSwipeReply;
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnCopyReply;

import app.chat.message.AudioMessage;
import app.chat.message.ChatMessage3;
import app.chat.message.ImageMessage2;
import app.chat.message.MentionMessage2;
import app.chat.message.TextMessage2;
import app.chat.message.TextMessage3;
import app.chat.message.VideoMessage2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatRoomInvoker implements Function0 {

    // Selects which chat room action is built from the message and passed to the callback.
    public final int mode;
    /**
     * Receives every action that invoke builds; whatever it returns is dropped.
     */
    public final Function1 callback;
    /**
     * Modes 1, 3, 5, 9, 10, 11, 14, 15, 17, 18, 21, 22, 26 and any mode outside 0 to 28 cast this
     * message, so another message class throws ClassCastException. A null passes those casts, but
     * the copy modes then fail when they call getContent.
     */
    public final ChatMessage3 value;

    /**
     * Each call switches on mode once, builds the action and calls the callback synchronously. An
     * exception from a cast, from getContent or from the callback propagates to the caller.
     */
    @Override
    public final Object invoke() {
        ChatMessage3 value = this.value;

        // Every branch assigns Unit.INSTANCE, so the result never depends on the mode.
        Unit result;

        switch (this.mode) {
            // Builds the delete action from the message as given, with no cast; modes 4, 12, 20,
            // 24 and 27 build the same action.
            case 0: {
                OnClickDelete action = new OnClickDelete(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            // Needs a MentionMessage2; mode 3 uses the same cast for its translate action.
            case 1: {
                OnClickMentionMessage action = new OnClickMentionMessage((MentionMessage2) value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            // Builds the reply action from the uncast message, as modes 6, 7, 8, 16, 19, 23, 25
            // and 28 also do, so these modes accept any message class.
            case 2: {
                OnClickReply action = new OnClickReply(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 3: {
                OnClickTranslateMention action = new OnClickTranslateMention((MentionMessage2) value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                OnClickDelete action = new OnClickDelete(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                OnClickVideo action = new OnClickVideo((VideoMessage2) value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 6: {
                OnClickReply action = new OnClickReply(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 7: {
                OnClickReply action = new OnClickReply(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 8: {
                OnClickReply action = new OnClickReply(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            // The copy action gets only the text from getContent, not the message. Modes 22 and 26
            // copy the same way through TextMessage2 and MentionMessage2.
            case 9: {
                OnClickCopy action = new OnClickCopy(((TextMessage3) value).getContent());
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            // Modes 10, 17 and 18 all cast to AudioMessage and build the play, pause and resume
            // actions respectively.
            case 10: {
                OnClickPlay action = new OnClickPlay((AudioMessage) value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            // This mention action is built from a TextMessage3, while mode 1 needs a
            // MentionMessage2.
            case 11: {
                OnClickMention action = new OnClickMention((TextMessage3) value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 12: {
                OnClickDelete action = new OnClickDelete(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 13: {
                OnClickReport action = new OnClickReport(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            // Both this mode and the swipe mode 15 need a TextMessage3.
            case 14: {
                OnClickTranslateReply action = new OnClickTranslateReply((TextMessage3) value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 15: {
                OnSwipeReply action = new OnSwipeReply((TextMessage3) value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 16: {
                OnClickReply action = new OnClickReply(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 17: {
                OnClickPause action = new OnClickPause((AudioMessage) value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 18: {
                OnClickResume action = new OnClickResume((AudioMessage) value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 19: {
                OnClickReply action = new OnClickReply(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 20: {
                OnClickDelete action = new OnClickDelete(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            // The only mode that needs an ImageMessage2.
            case 21: {
                OnClickImage action = new OnClickImage((ImageMessage2) value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            // Copies like mode 9, but the cast is to TextMessage2 rather than TextMessage3.
            case 22: {
                OnClickCopy action = new OnClickCopy(((TextMessage2) value).getContent());
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 23: {
                OnClickReply action = new OnClickReply(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 24: {
                OnClickDelete action = new OnClickDelete(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 25: {
                OnClickReply action = new OnClickReply(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 26: {
                OnClickCopy action = new OnClickCopy(((MentionMessage2) value).getContent());
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 27: {
                OnClickDelete action = new OnClickDelete(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            case 28: {
                OnClickReply action = new OnClickReply(value);
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
            // Any mode outside 0 to 28, negatives included, ends here. For example, 29 or -1 both
            // build OnCopyReply from the TextMessage3 content.
            default: {
                OnCopyReply action = new OnCopyReply(((TextMessage3) value).getContent());
                callback.invoke(action);
                result = Unit.INSTANCE;
                break;
            }
        }

        return result;
    }

    /**
     * Stores the arguments unchanged and checks neither the mode range nor the message type, so a
     * mismatch shows only when invoke runs.
     */
    public ChatRoomInvoker(Function1 callback, ChatMessage3 value, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }
}

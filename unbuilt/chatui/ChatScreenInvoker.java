/*
 * No-argument function that turns a stored chat message into one UI event, chosen by a fixed
 * caseIndex, and sends it to a stored callback, returning Unit. Each instance is bound to one case
 * when it is constructed, so this single class serves many actions. Several cases build the same
 * event type: OnClickCopy for 6, 8, 11, 13, 16, 21, 22 and 24, OnClickHide for 9, 12 and the
 * default, and OnClickBatchTranslate for 7 and 23.
 */
package chatui;

import app.chat.message.AudioMessage;
import app.chat.message.ChatMessage2;
import app.chat.message.ChatMessage3;
import app.chat.message.ImageMessage2;
import app.chat.message.MentionMessage2;
import app.chat.message.TextMessage3;
import app.chat.message.VideoMessage2;

import com.mimeza.fromm.feature.chat.screen.arti.reply.OnDeleteReply;
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnMentionReply;
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnReportReply;
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnSwipeReply;
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnTranslateReply;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickBatchTranslate;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickCopy;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickDownloadAudio;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickHide;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickImage;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickMentionedMessage;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickPause;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickPlayAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickResumeAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickTranslateAction;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickVideoAction;

import lang.Unit;

import functions.Function0;
import functions.Function1;

public final class ChatScreenInvoker implements Function0 {
    /**
     * Selects the event in invoke; any value outside 0 to 24, negatives included, falls to the
     * default and produces OnClickHide.
     */
    public final int caseIndex;
    public final Function1 callback;
    /**
     * Declared as ChatMessage3, but several cases cast it to a narrower type, so the case must
     * match the kind of message.
     */
    public final ChatMessage3 receiver;

    public ChatScreenInvoker(Function1 function1, ChatMessage3 receiver, int i10) {
        this.caseIndex = i10;
        this.callback = function1;
        this.receiver = receiver;
    }

    // Wraps the message in the event selected by caseIndex and passes it to the callback.
    @Override
    public final Object invoke() {
        Object obj;
        switch (this.caseIndex) {
            case 0:
                // A case that does not match the message throws ClassCastException when invoke
                // runs, not at construction. Cases 0 and 4 need TextMessage3, 1 needs
                // ChatMessage2, 10 ImageMessage2, 14 MentionMessage2 and 17 VideoMessage2, and 5,
                // 18, 19 and 20 need AudioMessage.
                obj = new OnTranslateReply((TextMessage3) this.receiver);
                break;
            case 1:
                obj = new OnSwipeReply((ChatMessage2) this.receiver);
                break;
            case 2:
                // Cases 2, 3, 6 to 9, 11 to 13, 16, 21 to 24 and the default accept any
                // ChatMessage3 without a cast.
                obj = new OnDeleteReply(this.receiver);
                break;
            case 3:
                obj = new OnReportReply(this.receiver);
                break;
            case 4:
                obj = new OnMentionReply((TextMessage3) this.receiver);
                break;
            case 5:
                obj = new OnClickPlayAction((AudioMessage) this.receiver);
                break;
            case 6:
                obj = new OnClickCopy(this.receiver);
                break;
            case 7:
                obj = new OnClickBatchTranslate(this.receiver);
                break;
            case 8:
                obj = new OnClickCopy(this.receiver);
                break;
            case 9:
                obj = new OnClickHide(this.receiver);
                break;
            case 10:
                obj = new OnClickImage((ImageMessage2) this.receiver);
                break;
            case 11:
                obj = new OnClickCopy(this.receiver);
                break;
            case 12:
                obj = new OnClickHide(this.receiver);
                break;
            case 13:
                obj = new OnClickCopy(this.receiver);
                break;
            case 14:
                obj = new OnClickMentionedMessage((MentionMessage2) this.receiver);
                break;
            case 15:
                // Unlike the other cases, this one passes only the message text, not the message
                // itself.
                obj = new OnClickTranslateAction(((TextMessage3) this.receiver).text);
                break;
            case 16:
                obj = new OnClickCopy(this.receiver);
                break;
            case 17:
                obj = new OnClickVideoAction((VideoMessage2) this.receiver);
                break;
            case 18:
                obj = new OnClickPause((AudioMessage) this.receiver);
                break;
            case 19:
                obj = new OnClickResumeAction((AudioMessage) this.receiver);
                break;
            case 20:
                obj = new OnClickDownloadAudio((AudioMessage) this.receiver);
                break;
            case 21:
                obj = new OnClickCopy(this.receiver);
                break;
            case 22:
                obj = new OnClickCopy(this.receiver);
                break;
            case 23:
                obj = new OnClickBatchTranslate(this.receiver);
                break;
            case 24:
                obj = new OnClickCopy(this.receiver);
                break;
            default:
                obj = new OnClickHide(this.receiver);
                break;
        }
        // Each invoke builds a new event object, and the callback runs right away on the calling
        // thread.
        this.callback.invoke(obj);
        return Unit.INSTANCE;
    }
}

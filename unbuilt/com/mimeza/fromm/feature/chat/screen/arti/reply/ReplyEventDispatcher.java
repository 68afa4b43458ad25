/*
 * Click callback that dispatches one singleton action to the ReplyViewModel per call: kind 0
 * OnClickBack, 1 OnClickSend, 2 OnClickEmoticon, 3 OnClickScrollToBottom; the result is always
 * Unit.
 */
package com.mimeza.fromm.feature.chat.screen.arti.reply;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplyEventDispatcher implements Function0 {
    public final int kind;
    public final ReplyViewModel target;

    public ReplyEventDispatcher(ReplyViewModel replyViewModel, int i) {
        this.kind = i;
        this.target = replyViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.dispatch(OnClickBack.INSTANCE);
                break;
            case 1:
                this.target.dispatch(OnClickSend.INSTANCE);
                break;
            case 2:
                this.target.dispatch(OnClickEmoticon.INSTANCE);
                break;
            case 3:
                this.target.dispatch(OnClickScrollToBottom.INSTANCE);
                break;
            // Every other kind, such as 4 or -1, dispatches OnClickRetry, so an unexpected kind
            // retries instead of failing.
            default:
                this.target.dispatch(OnClickRetry.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

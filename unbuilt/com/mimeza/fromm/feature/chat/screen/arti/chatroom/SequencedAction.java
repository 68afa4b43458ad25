/*
 * No-argument callback that runs first and passes a fixed event to second, in an order set by
 * mode.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyScreenEvent;
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.CloseScreenAction;

public final class SequencedAction implements xa.a_2 {

    public final int mode;

    public final xa.k second;

    public final xa.a_2 first;

    public SequencedAction(xa.a_2 first, xa.k second) {
        // The two-argument constructor always selects mode 1.
        mode = 1;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                first.invoke();
                second.invoke(OnboardingDismissRequest.INSTANCE);
                break;
            // Mode 1 reverses the order: second receives CloseScreenAction before first runs,
            // whereas the other modes call first before second.
            case 1:
                second.invoke(CloseScreenAction.INSTANCE);
                first.invoke();
                break;
            // Any mode other than 0 or 1 sends ReplyScreenEvent.INSTANCE.
            default:
                first.invoke();
                second.invoke(ReplyScreenEvent.INSTANCE);
                break;
        }

        return ka.g_2.a;
    }

    public SequencedAction(xa.a_2 first, xa.k second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
}

/*
 * Audio playback callback: kind chooses which event to send to the view model for the message of
 * the held PlayAudio intent, so one class serves the prepared, completed and error callbacks, each
 * returning Unit.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmitEventAction implements Function1 {
    public final int kind;
    public final ArtiChatRoomViewModel emitter;
    /**
     * Cast to PlayAudio on every call, so any other intent throws ClassCastException.
     */
    public final ChatRoomIntent context;

    public EmitEventAction(ArtiChatRoomViewModel artiChatRoomViewModel, ChatRoomIntent chatRoomIntent, int i) {
        this.kind = i;
        this.emitter = artiChatRoomViewModel;
        this.context = chatRoomIntent;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 and 1 require a non-null Long argument; the cast and getClass call throw
            // otherwise.
            case 0: {
                ((Long) obj).getClass();
                OnAudioPrepared onAudioPrepared = new OnAudioPrepared(((PlayAudio) this.context).getMessage());
                this.emitter.send(onAudioPrepared);
                break;
            }
            case 1: {
                ((Long) obj).getClass();
                OnAudioCompleted onAudioCompleted = new OnAudioCompleted(((PlayAudio) this.context).getMessage());
                this.emitter.send(onAudioCompleted);
                break;
            }
            // Any other kind, for example 2 or -1, expects a Throwable argument and sends
            // OnAudioError for the same message.
            default: {
                Throwable error = (Throwable) obj;
                OnAudioError onAudioError = new OnAudioError(((PlayAudio) this.context).getMessage());
                this.emitter.send(onAudioError);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

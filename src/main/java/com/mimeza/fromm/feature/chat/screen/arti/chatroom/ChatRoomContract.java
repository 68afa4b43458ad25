package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

/**
 * Abstract, so it cannot be instantiated; it groups the chat room's nested result types.
 */
public abstract class ChatRoomContract {
    /** Outcome of encoding a picked medium: Success or Failure. */
    public abstract static class VideoEncoderState {
    }
}

/*
 * Creates one static wrapper around LoadingItemContent.INSTANCE when the class loads.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom;

public abstract class ChatRoomLambdas {

    public static final androidx.compose.runtime.internal.a_2 loadingItemLambda;

    static {
        loadingItemLambda = new androidx.compose.runtime.internal.a_2(LoadingItemContent.INSTANCE, -1999876006, false);
    }
}

/*
 * Abstract ScreenStateReducer base whose constructor passes null and 0 to the parent, plus a
 * static helper that counts ArtistMessage entries in a chat message list.
 */
package com.mimeza.fromm.feature.fan.home.screen.home;

import app.chat.message.ArtistMessage;
import app.chat.message.ChatMessage3;

import com.mimeza.fromm.fan.wxpay.screen.confirm.ScreenStateReducer;

import java.util.Collection;
import java.util.List;

public abstract class GenericDialogRequest extends ScreenStateReducer {
    public static final int countArtistMessages(List list) {
        int count = 0;
        if (list != null) {
            Iterable iterable = (Iterable) list;
            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                return 0;
            }
            // Null and empty lists give 0, null elements fail instanceof and are skipped, and a
            // non-ChatMessage3 element raises ClassCastException here.
            for (ChatMessage3 message : (Iterable<ChatMessage3>) iterable) {
                // If the count wraps past Integer.MAX_VALUE, throwCountOverflow raises an error
                // instead of returning a negative count.
                if (message instanceof ArtistMessage && ++count < 0) {
                    kotlin.collections.CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        return count;
    }

    protected GenericDialogRequest() {
        super(null, 0);
    }
}

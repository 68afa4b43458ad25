/*
 * Maps an index to text from a LazyPagingItems of ChatMessage3. The lookup goes through get, so
 * reading a title also counts as an item access for Paging.
 */
package com.mimeza.fromm.feature.mediabox.screen.audioslider;

import androidx.paging.compose.LazyPagingItems;

import app.chat.message.ChatMessage3;

import kotlin.jvm.functions.Function1;

/** Returns the content of the item at an index, or an empty string. */
public final class ItemTitleProvider implements Function1 {
    public final int kind;
    public final LazyPagingItems $pagingItems;

    public ItemTitleProvider(LazyPagingItems pagingItems, int kind) {
        this.kind = kind;
        this.$pagingItems = pagingItems;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The argument is unboxed as an Integer, so a null or non-Integer value throws instead of
        // yielding an empty string.
        int index = (Integer) value;
        // kind is copied into a local and switched on, but both branches are identical, so it
        // never changes the result.
        switch (kind) {
            case 0:
                {
                    ChatMessage3 message = (ChatMessage3) this.$pagingItems.get(index);
                    // A null item, such as a placeholder, and null content both fall through to
                    // the empty-string return, so callers never receive null.
                    if (message != null) {
                        String content = message.getContent();
                        if (content != null) {
                            return content;
                        }
                    }
                    return "";
                }
            default:
                {
                    ChatMessage3 message = (ChatMessage3) this.$pagingItems.get(index);
                    if (message != null) {
                        String content = message.getContent();
                        if (content != null) {
                            return content;
                        }
                    }
                    return "";
                }
        }
    }
}

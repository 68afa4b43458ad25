/*
 * Stores a scope, a message list and a list state. On invoke, it builds a
 * ChatViewKt$ChatView$4$4$1$1 from the list and the state, passes that block and the scope to
 * z_2.x, and then returns ka.g_2.a.
 */
package com.mimeza.fromm.feature.live.component;

import java.util.List;

public final class ScrollToLatestAction implements xa.a_2 {
    public final kotlinx.coroutines.y_2 scope;
    public final List messages;
    public final androidx.compose.foundation.lazy.o_2 listState;

    public ScrollToLatestAction(kotlinx.coroutines.y_2 scope, List list, androidx.compose.foundation.lazy.o_2 listState) {
        this.scope = scope;
        this.messages = list;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        ChatViewKt$ChatView$4$4$1$1 block = new ChatViewKt$ChatView$4$4$1$1(this.messages, this.listState, null);
        kotlinx.coroutines.z_2.x(this.scope, null, null, block, 3);
        return ka.g_2.a;
    }
}

/*
 * Replays one of three composables, chosen by kind, from five shared slots whose types depend on
 * the kind, plus two flag words. Kind 0 reads items as a String and listState, onClick and content
 * as ComposableFunction3. Kind 1 reads a List, a MessageListState, a Function0 and a Function1.
 * Any other kind reads three Strings and a Function0. The generic constructor serves the
 * caller-supplied kinds, and the second constructor fixes kind 1.
 */
package com.mimeza.fromm.feature.chat.component;

import kotlin.Function;
import kotlin.Unit;
import app.chat.ui3.ChatComposables;
import functions.ComposableFunction3;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import messagelist.MessageListState;

import java.util.List;

public final class MultiCaseLambda implements Function2 {

    public final Object items;

    public final int kind;

    public final Function content;

    public final androidx.compose.ui.s_2 modifier;

    public final Object onClick;

    public final Object listState;

    public final int changedFlags;

    public final int changedFlags2;

    /**
     * title goes into items, options into listState and onOptionClick into onClick, so the field
     * names don't describe what kinds 0 and 2 store.
     */
    public MultiCaseLambda(androidx.compose.ui.s_2 modifier, String title, Object options, Object onOptionClick, Function content, int changedFlags, int changedFlags2, int kind) {
        super();
        this.kind = kind;
        this.modifier = modifier;
        this.items = title;
        this.listState = options;
        this.onClick = onOptionClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Fixes kind 1 with the slot types renderMessageList expects; onAction is kept in content.
     */
    public MultiCaseLambda(List messages, MessageListState listState, androidx.compose.ui.s_2 modifier, Function0 onRetry, Function1 onAction, int changedFlags, int changedFlags2) {
        super();
        this.kind = 1;
        this.items = messages;
        this.listState = listState;
        this.modifier = modifier;
        this.onClick = onRetry;
        this.content = onAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public final Object invoke(Object p1, Object p2) {
        int i;
        androidx.compose.runtime.j composerRef;
        i = this.kind;
        composerRef = (androidx.compose.runtime.j) p1;
        ((Integer)p2).intValue();
        switch (i) {
            case 0:
                // Each branch sets the lowest bit of changedFlags for b_2.E and passes
                // changedFlags2 unchanged as the last argument; for example, 2 and 0 become 3 and
                // 0.
                i = androidx.compose.runtime.b_2.E(this.changedFlags | 1);
                ChatComponentsKt.OptionRow(this.modifier, (String)this.items, (ComposableFunction3)this.listState, (ComposableFunction3)this.onClick, (ComposableFunction3)this.content, composerRef, i, this.changedFlags2);
                break;
            case 1:
                i = androidx.compose.runtime.b_2.E(this.changedFlags | 1);
                ChatComposables.renderMessageList((List)this.items, (MessageListState)this.listState, this.modifier, (Function0)this.onClick, (Function1)this.content, composerRef, i, this.changedFlags2);
                break;
            // A kind that doesn't fit the stored layout fails at these casts. For example, kind 0
            // on a kind-1 instance casts a List to String.
            default:
                i = androidx.compose.runtime.b_2.E(this.changedFlags | 1);
                kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b_2.f(this.modifier, (String)this.items, (String)this.listState, (String)this.onClick, (Function0)this.content, composerRef, i, this.changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Acts as a no-argument function with two behaviors, picked by the constructor used. The FeedBoard
 * constructor sets kind 0; invoke then passes the board to the one-argument callback, runs
 * onComplete and returns Unit. The other constructor sets kind 1, and invoke then returns a new
 * f_2 built from the three stored objects. The shared Object fields are cast back to whatever
 * types the chosen constructor stored.
 */
package com.mimeza.fromm.feature.inappweb.component.bottomsheet;

import app.callback.ComposableLifecycleHandler;
import app.feed.model.FeedBoard;

import kotlin.reflect.jvm.internal.impl.descriptors.O_2;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.f_2;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.g_2;

public final class BottomSheetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object onComplete;
    public final Object callback;
    public final Object payload;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // The callback runs before onComplete, so if the callback throws, onComplete is
            // skipped.
            case 0: {
                ((kotlin.jvm.functions.Function1) this.callback).invoke((FeedBoard) this.payload);
                ((kotlin.jvm.functions.Function0) this.onComplete).invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                return new f_2((g_2) this.onComplete, (ComposableLifecycleHandler) this.callback, (O_2) this.payload);
            }
        }
    }

    public BottomSheetAction(kotlin.jvm.functions.Function1 callback, FeedBoard feedBoard, kotlin.jvm.functions.Function0 onComplete) {
        this.kind = 0;
        this.callback = callback;
        this.payload = feedBoard;
        this.onComplete = onComplete;
    }

    public BottomSheetAction(g_2 descriptor, ComposableLifecycleHandler handler, O_2 source) {
        this.kind = 1;
        this.onComplete = descriptor;
        this.callback = handler;
        this.payload = source;
    }
}

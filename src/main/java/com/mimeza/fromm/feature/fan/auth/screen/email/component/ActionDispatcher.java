/*
 * Click callback that sends one auth-screen event carrying a fixed Direction to onEvent; kind, set
 * at construction, fixes the event type.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email.component;

import com.mimeza.fromm.feature.fan.auth.route.Direction;

import com.mimeza.fromm.feature.fan.auth.screen.email.OnClickComplete;
import com.mimeza.fromm.feature.fan.auth.screen.email.OnClickWechat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Direction direction;
    public final Function1 onEvent;

    public ActionDispatcher(Function1 onEvent, Direction direction2, int i) {
        this.kind = i;
        this.onEvent = onEvent;
        this.direction = direction2;
    }

    @Override
    public final Object invoke() {
        // kind 0 sends OnClickWechat, and every other value sends OnClickComplete. A fresh event
        // object is built on each invoke, always wrapping the same direction object.
        switch (kind) {
            case 0:
                onEvent.invoke(new OnClickWechat(direction));
                break;
            default:
                onEvent.invoke(new OnClickComplete(direction));
                break;
        }
        return Unit.INSTANCE;
    }
}

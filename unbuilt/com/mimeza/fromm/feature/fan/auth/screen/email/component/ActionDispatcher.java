package com.mimeza.fromm.feature.fan.auth.screen.email.component;

import com.mimeza.fromm.feature.fan.auth.route.Direction;

import com.mimeza.fromm.feature.fan.auth.screen.email.OnClickComplete;
import com.mimeza.fromm.feature.fan.auth.screen.email.OnClickWechat;

import xa.k;

public final class ActionDispatcher implements xa.a_2 {
    public final int kind;
    public final Direction direction;
    public final k onEvent;

    public ActionDispatcher(k onEvent, Direction direction2, int i) {
        this.kind = i;
        this.onEvent = onEvent;
        this.direction = direction2;
    }

    @Override
    public final Object invoke() {
        // kind 0 sends OnClickWechat and any other kind sends OnClickComplete. Both carry the same
        // direction, and a new action object is created on each invoke.
        switch (kind) {
            case 0:
                onEvent.invoke(new OnClickWechat(direction));
                break;
            default:
                onEvent.invoke(new OnClickComplete(direction));
                break;
        }
        return ka.g_2.a;
    }
}

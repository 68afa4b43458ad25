/*
 * Confirm-button handler that stores the direction, email, rememberId and name when it is created.
 * Each invoke builds a new OnClickConfirmButton event from those stored values and passes it to
 * onEvent. Changed input needs a new instance.
 */
package com.mimeza.fromm.feature.fan.auth.screen.password.component;

import com.mimeza.fromm.feature.fan.auth.route.Direction;
import com.mimeza.fromm.feature.fan.auth.screen.password.OnClickConfirmButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PasswordSubmitClick implements Function0 {
    public final Function1 onEvent;
    public final Direction direction;
    public final String email;
    /**
     * Boxed Boolean, so null is stored and passed on into the event unchanged.
     */
    public final Boolean rememberId;
    public final String name;

    public PasswordSubmitClick(Function1 onEvent, Direction direction, String email, Boolean rememberId, String name) {
        this.onEvent = onEvent;
        this.direction = direction;
        this.email = email;
        this.rememberId = rememberId;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        OnClickConfirmButton event = new OnClickConfirmButton(this.direction, this.email, this.rememberId, this.name);
        this.onEvent.invoke(event);
        return Unit.INSTANCE;
    }
}

/*
 * Turns a boolean callback into a select event. Each call wraps the stored item and the received
 * flag in an OnClickSelect, passes it to the stored event handler, and returns Unit.
 */
package com.mimeza.fromm.feature.frienddetail.screen.goodbye;

import friends.Arti;

public final class GoodbyeCallbackWrapper implements kotlin.jvm.functions.Function1 {
    public final Arti $item;
    public final kotlin.jvm.functions.Function1 $onEvent;
    public final int $variant;

    public GoodbyeCallbackWrapper(kotlin.jvm.functions.Function1 function1, Arti starProfile, int i2) {
        this.$variant = i2;
        this.$onEvent = function1;
        this.$item = starProfile;
    }

    @Override
    public final Object invoke(Object o) {
        int i2 = this.$variant;
        // The argument must be a non-null Boolean. A null fails when unboxed, and any other type
        // fails the cast.
        boolean booleanValue = (Boolean) o;
        switch (i2) {
            case 0:
                this.$onEvent.invoke(new OnClickSelect(this.$item, booleanValue));
                break;
            default:
                this.$onEvent.invoke(new OnClickSelect(this.$item, booleanValue));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Turns a click into an action sent to the intro view model, using the Kotlin no-argument function
 * shape so it can serve as a click handler; each call returns Unit.
 */
package com.mimeza.fromm.feature.fan.auth.screen.intro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntroNavigationCallback implements Function0 {
    /**
     * Fixed at construction; for example new IntroNavigationCallback(vm, 1) sends SecondaryClick
     * on every call.
     */
    public final int variant;
    public final IntroViewModel dispatcher;

    public IntroNavigationCallback(IntroViewModel dispatcher, int variant) {
        this.variant = variant;
        this.dispatcher = dispatcher;
    }

    // Variant 0 forwards the primary click, any other variant the secondary click.
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                dispatcher.handleAction(PrimaryClick.INSTANCE);
                break;
            default:
                dispatcher.handleAction(SecondaryClick.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

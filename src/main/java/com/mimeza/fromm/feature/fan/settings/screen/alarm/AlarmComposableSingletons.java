/*
 * Holds one shared ComposableLambda, created once at class load, that wraps
 * AlarmComposableLambda.INSTANCE under a fixed integer key.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm;

public abstract class AlarmComposableSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda emptyContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-875907673, false, AlarmComposableLambda.INSTANCE);

}

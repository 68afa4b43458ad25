package com.mimeza.fromm.feature.fan.settings.screen.alarm;

public abstract class AlarmComposableSingletons {

    /**
     * Created once when the class loads, so every use shares one wrapper around
     * AlarmComposableLambda.INSTANCE.
     */
    public static final androidx.compose.runtime.internal.a_2 emptyContent = new androidx.compose.runtime.internal.a_2(AlarmComposableLambda.INSTANCE, -875907673, false);

}

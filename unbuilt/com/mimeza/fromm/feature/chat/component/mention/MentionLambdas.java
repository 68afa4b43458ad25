package com.mimeza.fromm.feature.chat.component.mention;

public abstract class MentionLambdas {

    /**
     * One shared instance wrapping MentionPlaceholder.INSTANCE, created at class load.
     */
    public static final androidx.compose.runtime.internal.a_2 content =
            new androidx.compose.runtime.internal.a_2(MentionPlaceholder.INSTANCE, -1453238667, false);
}

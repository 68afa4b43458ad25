package com.mimeza.fromm.feature.ticket.component;

import androidx.compose.runtime.internal.a_2;

public abstract class CloseButtonComposables {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final a_2 closeButtonLambda = new a_2(CloseButtonLambda.INSTANCE, 763303574, false);
}

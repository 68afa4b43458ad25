package com.mimeza.fromm.feature.ticket.screen.detail;

import androidx.compose.runtime.internal.a_2;

/**
 * Holds shared composable instances, created once at class load.
 */
public abstract class TicketDetailComposables {
    public static final a_2 backButtonLambda = new a_2(BackButtonLambda.INSTANCE, -290579940, false);
    public static final a_2 purchaseButtonLambda = new a_2(LazySpacerItem.spacer, -1361971592, false);
}

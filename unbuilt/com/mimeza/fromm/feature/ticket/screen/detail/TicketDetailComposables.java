/*
 * Wraps two singleton composable bodies in ComposableLambda instances with fixed keys, built once
 * at class load.
 */
package com.mimeza.fromm.feature.ticket.screen.detail;


/**
 * Holds shared composable instances, created once at class load.
 */
public abstract class TicketDetailComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda backButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-290579940, false, BackButtonLambda.INSTANCE);
    /**
     * Wraps LazySpacerItem.spacer. The false argument, as above, creates an untracked lambda.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda purchaseButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1361971592, false, LazySpacerItem.spacer);
}

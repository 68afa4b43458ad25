/*
 * Holds two static composable lambda singletons, one wrapping TicketMainTopBarIcon and one
 * wrapping TicketTextButtonContent, each created once with a fixed key and with tracking turned
 * off.
 */
package com.mimeza.fromm.feature.ticket.screen.main;

public abstract class TicketMainComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda ContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(850398223, false, 
            TicketMainTopBarIcon.INSTANCE);
    public static final androidx.compose.runtime.internal.ComposableLambda LambdaTextButtonContentType = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-264852817, false, 
            TicketTextButtonContent.INSTANCE);
}

package com.mimeza.fromm.feature.ticket.screen.main;

/**
 * Each field wraps a stateless singleton, so every access reuses the same lambda object.
 */
public abstract class TicketMainComposables {
    public static final androidx.compose.runtime.internal.a_2 ContentLambda = new androidx.compose.runtime.internal.a_2(
            TicketMainTopBarIcon.INSTANCE, 850398223, false);
    public static final androidx.compose.runtime.internal.a_2 LambdaTextButtonContentType = new androidx.compose.runtime.internal.a_2(
            TicketTextButtonContent.INSTANCE, -264852817, false);
}

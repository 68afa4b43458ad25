/*
 * Bundles the ticket, purchase option, purchase ticket, item list, modifier and three click
 * callbacks of one TicketDetailContent call so Compose can replay it. invoke casts its first
 * argument to a Composer and ignores its second. It then calls
 * TicketDetailContentKt.TicketDetailContent with the stored values and the changed flags with bit
 * 1 set through updateChangedFlags, and returns Unit.
 */
package com.mimeza.fromm.feature.ticket.screen.detail;

import java.util.List;

import app.model2.PurchaseOption;
import app.model2.PurchaseTicket;
import app.model2.Ticket;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import screens.TicketDetailContentKt;

public final class TicketDetailContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Read only by the switch in invoke.
     */
    public final int variant;
    public final Ticket ticket;
    public final PurchaseOption purchaseOption;
    public final PurchaseTicket purchaseTicket;
    public final List items;
    public final Modifier  modifier;
    public final kotlin.jvm.functions.Function0 onBackClick;
    public final kotlin.jvm.functions.Function0 onRetryClick;
    public final kotlin.jvm.functions.Function0 onPurchaseClick;
    /**
     * Stored once. Each invoke ORs it with 1, so a value of 4 is sent to updateChangedFlags as 5.
     */
    public final int changedFlags;

    /**
     * variant is the last parameter but the first field assigned. Callers must pass it after
     * changedFlags, not in field order.
     */
    public TicketDetailContentLambda(
            Ticket ticket, PurchaseOption purchaseOption, PurchaseTicket purchaseTicket,
            List items, Modifier modifier, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onRetryClick,
            kotlin.jvm.functions.Function0 onPurchaseClick, int changedFlags, int variant) {
        this.variant = variant;
        this.ticket = ticket;
        this.purchaseOption = purchaseOption;
        this.purchaseTicket = purchaseTicket;
        this.items = items;
        this.modifier = modifier;
        this.onBackClick = onBackClick;
        this.onRetryClick = onRetryClick;
        this.onPurchaseClick = onPurchaseClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                // TicketDetailContent gets no default-flags argument here, unlike the
                // TicketDetailSection and TicketDivider calls, which take one.
                TicketDetailContentKt.TicketDetailContent(this.ticket, this.purchaseOption, this.purchaseTicket, this.items, this.modifier, this.onBackClick, this.onRetryClick, this.onPurchaseClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                Composer defaultComposer = (Composer) composerObject;
                TicketDetailContentKt.TicketDetailContent(this.ticket, this.purchaseOption, this.purchaseTicket, this.items, this.modifier, this.onBackClick, this.onRetryClick, this.onPurchaseClick, defaultComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

package app.model2

/**
 * What buying a ticket means for the fan: a new purchase (CancelledPurchaseOption), none
 * (NoPurchaseOption), or a change of the ticket in use (an Upgrade or a Downgrade).
 */
sealed class PurchaseOption {
    open val usingTicket: PurchaseTicket? get() = null
}

/**
 * Overrides usingTicket from PurchaseOption, so the ticket is part of equals and hashCode.
 */
data class Downgrade(override val usingTicket: PurchaseTicket) : PurchaseOption()

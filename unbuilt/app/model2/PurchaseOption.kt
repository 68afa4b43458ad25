package app.model2

/**
 * Overrides usingTicket from PurchaseOption, so the ticket is part of equals and hashCode.
 */
data class Downgrade(override val usingTicket: PurchaseTicket) : PurchaseOption()

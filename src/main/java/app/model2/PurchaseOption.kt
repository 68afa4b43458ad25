package app.model2

/**
 * A change of the ticket in use: an Upgrade or a Downgrade.
 */
sealed class PurchaseOption {
    abstract val usingTicket: PurchaseTicket
}

/**
 * Overrides usingTicket from PurchaseOption, so the ticket is part of equals and hashCode.
 */
data class Downgrade(override val usingTicket: PurchaseTicket) : PurchaseOption()

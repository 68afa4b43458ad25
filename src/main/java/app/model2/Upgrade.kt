/*
 * A PurchaseOption case whose usingTicket is always non-null, overriding the null default.
 */
package app.model2

data class Upgrade(override val usingTicket: PurchaseTicket) : PurchaseOption()

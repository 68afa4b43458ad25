/*
 * Describes a ticket and keeps its price both as text and as a Float.
 */
package app.model2

data class Ticket(
    val id: String,
    val productId: String,
    val title: String,
    val method: String,
    val slot: Int,
    val order: Int,
    val currency: String,
    val currencyPrice: String,
    val numericPrice: Float
) {
    companion object {
        /**
         * Every string is empty and every number zero; PurchaseTicket.EMPTY builds on it.
         */
        val EMPTY = Ticket("", "", "", "", 0, 0, "", "", 0.0f)
    }
}

package app.model2

import java.util.Date
import kotlin.reflect.jvm.internal.impl.builtins.d_2

data class PurchaseTicket(
    val id: String,
    val purchaseId: String,
    val originalPurchaseId: String,
    val ticket: Ticket,
    val status: d_2,
    val startAt: Date,
    val endAt: Date,
    val leftDay: Int
) {
    companion object {
        /**
         * leftDay here is 10; startAt and endAt are set once, when the companion object
         * initializes.
         */
        val EMPTY = PurchaseTicket(
            "", "", "", Ticket.EMPTY, Active, Date(), Date(), 10
        )
    }
}

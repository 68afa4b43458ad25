package purchasemapper

import app.model2.AutoRenewal
import app.model2.NoRenewal
import app.model2.PurchaseTicket
import app.model2.SubscriptionChange
import com.mimeza.fromm.data.datasource.network.model.PurchaseTicketDataModel
import ticketmapper.toTicketModel

/**
 * Without auto renewal the ticket ends at endAt; with it, a next ticket other than the current one
 * means the renewal changes to that ticket.
 */
fun PurchaseTicketDataModel.toPurchaseTicketModel(): PurchaseTicket =
    PurchaseTicket(
        id = id,
        purchaseId = purchaseId,
        originalPurchaseId = originalPurchaseId,
        ticket = currentTicket.toTicketModel(),
        status = when {
            !autoRenewal -> NoRenewal
            nextTicket != null && nextTicket.id != currentTicket.id -> SubscriptionChange(nextTicket.toTicketModel())
            else -> AutoRenewal
        },
        startAt = startAt,
        endAt = endAt,
        leftDay = leftDay.toInt(),
    )

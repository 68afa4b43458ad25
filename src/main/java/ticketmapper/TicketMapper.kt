package ticketmapper

import app.model2.Ticket
import com.mimeza.fromm.data.datasource.network.model.TicketDataModel

/**
 * The ticket as the server describes it, texts in the device language. The store's price is not
 * known here: currency and prices stay empty until the billing service fills them
 * (InAppBillingHandler.filterPurchasableTickets).
 */
fun TicketDataModel.toTicketModel(): Ticket =
    Ticket(
        id = id,
        productId = playstoreProductId,
        title = titleOverseas.getValue(),
        method = purchaseMethodOverseas.getValue(),
        slot = slot,
        order = order,
        currency = "",
        currencyPrice = "",
        numericPrice = 0f,
    )

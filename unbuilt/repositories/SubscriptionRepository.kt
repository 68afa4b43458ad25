package repositories

import app.model2.AlipayAppOrder
import app.model2.PaymentResult
import app.model2.TicketListItem
import app.model2.WeChatPayParams
import app.model2.PurchaseTicket

interface SubscriptionRepository {
    suspend fun verifyPurchase(purchaseToken: String, productId: String): PurchaseTicket

    suspend fun getPurchaseTicket(
        forceRefresh: Boolean,
        useTicketReader: Boolean
    ): PurchaseTicket?

    suspend fun getTickets(): List<TicketListItem>

    suspend fun createAlipayAppOrder(goodsId: String, optionId: String): AlipayAppOrder

    suspend fun reportPaymentResult(paymentResult: PaymentResult)

    suspend fun createWechatAppOrder(goodsId: String, optionId: String): WeChatPayParams

    suspend fun getArtispaceDetail(artispaceId: String)

    suspend fun getEffectivePlan(id: String)

    suspend fun getEffectivePlanByStarId(starId: String)

    suspend fun getMerchProducts(id: String)

    suspend fun getMerchArtis()

    suspend fun getTicketList()
}


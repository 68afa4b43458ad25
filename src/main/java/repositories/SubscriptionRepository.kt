package repositories

import app.model2.AlipayAppOrder
import app.model2.ArtispaceDetail
import app.model2.EffectivePlan
import app.model2.MerchArti
import app.model2.MerchProduct
import app.model2.Ticket
import app.model2.PaymentResult
import app.model2.TicketListItem
import app.model2.WeChatPayParams
import app.model2.PurchaseTicket
import billing.InAppPurchase

interface SubscriptionRepository {
    suspend fun verifyPurchase(purchaseToken: String, productId: String): PurchaseTicket

    suspend fun getPurchaseTicket(
        forceRefresh: Boolean,
        useTicketReader: Boolean
    ): PurchaseTicket?

    suspend fun getTickets(): List<Ticket>

    suspend fun createAlipayAppOrder(goodsId: String, optionId: String): AlipayAppOrder

    suspend fun reportPaymentResult(paymentResult: PaymentResult)

    suspend fun createWechatAppOrder(goodsId: String, optionId: String): WeChatPayParams

    suspend fun getArtispaceDetail(artispaceId: String): ArtispaceDetail

    suspend fun getEffectivePlan(id: String): EffectivePlan

    suspend fun getEffectivePlanByStarId(starId: String): EffectivePlan

    suspend fun getMerchProducts(id: String): List<MerchProduct>

    suspend fun getMerchArtis(): List<MerchArti>

    suspend fun getTicketList(): List<TicketListItem>

    /** Whether the fan agreed to the purchase terms. */
    suspend fun getPurchaseAgreed(): Boolean

    suspend fun setPurchaseAgreed(agreed: Boolean)

    /** Registers a store purchase with the server; the fan's ticket in use it became. */
    suspend fun registerPurchase(purchase: InAppPurchase): PurchaseTicket

    /** Moves the ticket in use down to [productId] from its next period. */
    suspend fun downgradeTicket(productId: String): PurchaseTicket

    /** Tells the store the registered purchase was delivered. */
    suspend fun acknowledgePurchase(purchase: InAppPurchase)
}


/*
 * Puts the app's API service, a response cache and a session preference store behind the
 * subscription repository contract. Each network call becomes an ApiResult through an
 * endpoint-specific error converter; most failures are then thrown as app exceptions, and
 * successes are mapped to app model types. Play Store verification, ticket reads and downgrades
 * write the returned ticket into the cache, and getPurchaseTicket serves that cache unless a
 * refresh is forced. The store lookups share one pattern: a thrown exception is folded into a
 * NETWORK_ERROR failure, and any failure is then rethrown with the server message or a fixed
 * fallback text.
 */
package com.mimeza.fromm.data.repositories.fan

import repositories.SubscriptionRepository
import app.model2.AlipayAppOrder
import app.model2.ArtispaceDetail
import app.model2.ArtispacePass
import app.model2.EffectivePlan
import app.model2.MerchArti
import app.model2.MerchProduct
import app.model2.PaymentResult
import app.model2.PurchaseTicket
import app.model2.Ticket
import app.model2.TicketListItem
import app.model2.WeChatPayParams
import billing.InAppPurchase
import com.mimeza.fromm.data.datasource.network.body.DowngradePlaystoreError
import com.mimeza.fromm.data.datasource.network.body.DowngradePlaystoreRequest
import stubs.billing.PlayBilling
import purchasemapper.toPurchaseTicketModel
import ticketmapper.toTicketModel
import com.mimeza.fromm.core.model.exceptions.AppExceptionFactory
import com.mimeza.fromm.core.model.exceptions.SubscriptionException
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.AliAppPayError
import com.mimeza.fromm.data.datasource.network.body.AliAppPayRequest
import com.mimeza.fromm.data.datasource.network.body.GetSubscriptionsError
import com.mimeza.fromm.data.datasource.network.body.PaymentResultRequest
import com.mimeza.fromm.data.datasource.network.body.UsingTicketError
import com.mimeza.fromm.data.datasource.network.body.VerificationError
import com.mimeza.fromm.data.datasource.network.body.VerificationRequest
import com.mimeza.fromm.data.datasource.network.body.WxAppPayError
import com.mimeza.fromm.data.datasource.network.body.WxAppPayRequest
import com.mimeza.fromm.data.datasource.network.body.WxStoreError
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.toResult

/**
 * preferenceDataSource is public while the other two dependencies are private; it is used only for
 * the purchase-agreement flag.
 */
class SubscriptionRepositoryImpl(
    val preferenceDataSource: FanSessionPreferenceDataSource,
    private val cacheDataSource: ApiCacheDataSource,
    private val frommApiService: AppApiService,
) : SubscriptionRepository {
    /**
     * Verifies a Play Store purchase with target "playstore" and force false. Exceptions thrown by
     * the verify call are not caught here, so network errors reach the caller unchanged rather
     * than as a NETWORK_ERROR failure.
     */
    override suspend fun verifyPurchase(purchaseToken: String, productId: String): PurchaseTicket {
        return when (val result = frommApiService.verify(
            VerificationRequest(
                purchaseToken = purchaseToken,
                productId = productId,
                to = "playstore",
                force = false,
            )
        ).toResult(VerificationError::convert)) {
            is ApiResult.Failure ->
                when (result.error) {
                    // Each known verification error maps to its own SubscriptionException; only
                    // UnExceptedError carries a server message, and that message is passed to the
                    // exception factory.
                    VerificationError.PurchaseAccountMismatch -> throw SubscriptionException.PurchaseAccountMisMatch

                    VerificationError.PurchaseError -> throw SubscriptionException.VerifyFailed
                    VerificationError.TicketNotFound -> throw SubscriptionException.TicketNotFound
                    is VerificationError.UnExceptedError ->
                        throw AppExceptionFactory.fromMessage(result.error.message)
                }

            is ApiResult.Success -> {
                // A success with a null body fails here with a NullPointerException, before either
                // cache is touched.
                val usingTicket = result.data!!.usingTicket
                // The friends cache is cleared and the new ticket cached only after a successful
                // verification, so a failed verify leaves both caches unchanged.
                cacheDataSource.clearFriends()
                cacheDataSource.setPurchaseTicketDataModel(usingTicket)
                usingTicket.toPurchaseTicketModel()
            }
        }
    }

    /**
     * forceRefresh skips the cache; useTicketReader picks which of the two using-ticket endpoints
     * is called. Unlike verifyPurchase, this method returns null instead of throwing on failure.
     */
    override suspend fun getPurchaseTicket(
        forceRefresh: Boolean,
        useTicketReader: Boolean
    ): PurchaseTicket? {
        // The cache holds a pair whose second element is the ticket data. A cached pair with a
        // null second element still counts as a hit, so without forceRefresh it returns null with
        // no network call.
        val cachedTicketPair = cacheDataSource.getPurchaseTicketDataModel()
        if (!forceRefresh && cachedTicketPair != null) {
            return cachedTicketPair.second?.toPurchaseTicketModel()
        }
        return when (
            val result = try {
                (if (!useTicketReader) {
                    frommApiService.getUsingTicket()
                } else {
                    frommApiService.getUsingTicketReader()
                }).toResult(UsingTicketError::convert)
            } catch (e: Exception) {
                // Any exception from the request or its conversion becomes a NETWORK_ERROR
                // failure, using the exception message or "Network error" when the message is
                // null.
                ApiResult.Failure(
                    UsingTicketError.convert("NETWORK_ERROR", mapOf("message" to (e.message ?: "Network error")))
                )
            }
        ) {
            is ApiResult.Failure -> {
                // The string built here is discarded. A failure returns null and leaves the cache
                // as it was, so a previously cached ticket stays in place for later non-forced
                // reads.
                result.error.toString()
                null
            }
            is ApiResult.Success -> {
                val usingTicket = result.data?.usingTicket
                // The cache is written even when the response has no using ticket, and a null
                // ticket is passed through as the result.
                cacheDataSource.setPurchaseTicketDataModel(usingTicket)
                usingTicket?.toPurchaseTicketModel()
            }
        }
    }

    override suspend fun getTickets(): List<Ticket> {
        // Any non-null cached list, including an empty one, is returned without a network request.
        val cachedTickets = cacheDataSource.getTicketDataModels()
        if (cachedTickets != null) {
            // The cached list is written back to the cache unchanged before it is mapped.
            cacheDataSource.setTicketDataModels(cachedTickets)
            return cachedTickets.map { it.toTicketModel() }
        }

        // Network exceptions from this call are not caught. The error converter yields only
        // UnExceptedError, so every failure is thrown with the server message.
        return when (
            val result = (frommApiService.getSubscriptions()).toResult(GetSubscriptionsError::convert)
        ) {
            is ApiResult.Failure ->
                when (result.error) {
                    is GetSubscriptionsError.UnExceptedError ->
                        throw AppExceptionFactory.fromMessage(result.error.message)
                }

            is ApiResult.Success -> {
                val tickets = result.data!!.subscriptions
                cacheDataSource.setTicketDataModels(tickets)
                tickets.map { it.toTicketModel() }
            }
        }
    }

    override suspend fun createAlipayAppOrder(goodsId: String, optionId: String): AlipayAppOrder {
        // Both ids must parse as Long before any request is made. For example, "12a" throws
        // "invalid goodsId: 12a", while "007" is sent as 7.
        val goodsIdLong = goodsId.toLongOrNull()
            ?: throw AppExceptionFactory.fromMessage("invalid goodsId: $goodsId")
        val optionIdLong = optionId.toLongOrNull()
            ?: throw AppExceptionFactory.fromMessage("invalid optionId: $optionId")

        return when (
            val result = try {
                (frommApiService.createAliAppPayOrder(
                    AliAppPayRequest(goodsId = goodsIdLong, optionId = optionIdLong),
                )).toResult(AliAppPayError::convert)
            } catch (e: Exception) {
                // A caught exception becomes a NETWORK_ERROR failure, which the failure branch
                // below then throws.
                ApiResult.Failure(
                    AliAppPayError.convert("NETWORK_ERROR", mapOf("message" to (e.message ?: "Network error")))
                )
            }
        ) {
            is ApiResult.Failure -> throw AppExceptionFactory.fromMessage(
                (result.error as? AliAppPayError.UnExpectedError)?.message
                    ?: "Create alipay order failed"
            )

            is ApiResult.Success -> {
                // The body is asserted non-null, and only the order string and order id are kept.
                val data = result.data!!
                AlipayAppOrder(
                    orderStr = data.orderStr,
                    orderId = data.orderId,
                )
            }
        }
    }

    /**
     * Reports a payment outcome with pg fixed to "alipay". The resulting ApiResult is discarded on
     * both paths, so server errors and caught exceptions never reach the caller.
     */
    override suspend fun reportPaymentResult(paymentResult: PaymentResult) {
        try {
            frommApiService.reportPaymentResult(
                PaymentResultRequest(
                    orderId = paymentResult.orderId,
                    pg = "alipay",
                    status = paymentResult.status,
                    code = paymentResult.code,
                    message = paymentResult.message,
                )
            ).toResult(AliAppPayError::convert)
        } catch (e: Exception) {
            ApiResult.Failure(
                AliAppPayError.convert("NETWORK_ERROR", mapOf("message" to (e.message ?: "Network error")))
            )
        }
    }

    override suspend fun createWechatAppOrder(goodsId: String, optionId: String): WeChatPayParams {
        // Same id validation as the Alipay order: a non-numeric goodsId or optionId throws before
        // the request is made.
        val goodsIdLong = goodsId.toLongOrNull()
            ?: throw AppExceptionFactory.fromMessage("invalid goodsId: $goodsId")
        val optionIdLong = optionId.toLongOrNull()
            ?: throw AppExceptionFactory.fromMessage("invalid optionId: $optionId")
        val result = try {
            frommApiService.createWxAppPayOrder(
                WxAppPayRequest(
                    goodsId = goodsIdLong,
                    optionId = optionIdLong
                )
            ).toResult(WxAppPayError::convert)
        } catch (e: Exception) {
            ApiResult.Failure(
                WxAppPayError.convert("NETWORK_ERROR", mapOf("message" to (e.message ?: "Network error")))
            )
        }

        // On failure, the message comes from UnExpectedError or falls back to "Create wechat order
        // failed". On success, the eight payment fields are copied one to one from the response.
        when (result) {
            is ApiResult.Failure ->
                throw AppExceptionFactory.fromMessage(
                    (result.error as? WxAppPayError.UnExpectedError)?.message ?: "Create wechat order failed"
                )

            is ApiResult.Success -> {
                val data = result.data!!
                return WeChatPayParams(
                    appId = data.appId,
                    partnerId = data.partnerId,
                    prepayId = data.prepayId,
                    packageValue = data.packageValue,
                    nonceStr = data.nonceStr,
                    timeStamp = data.timeStamp,
                    sign = data.sign,
                    signType = data.signType,
                )
            }
        }
    }

    /**
     * 获取 Artispace 详情
     */
    override suspend fun getArtispaceDetail(artispaceId: String) =
        try {
            // Network exceptions become a NETWORK_ERROR failure, which the let block then throws
            // along with every other failure.
            frommApiService.getArtispaceDetail(artispaceId).toResult(WxStoreError::convert)
        } catch (e: Exception) {
            ApiResult.Failure(
                WxStoreError.convert("NETWORK_ERROR", mapOf("message" to (e.message ?: "Network error")))
            )
        }
            .let { result ->
                if (result is ApiResult.Failure) {
                    throw AppExceptionFactory.fromMessage(
                        (result.error as? WxStoreError.UnExpectedError)?.message ?: "Failed to load artispace"
                    )
                }
                // Because the failure branch always throws, only Success reaches this cast; a null
                // body still throws here. Each pass with a null profileUrl gets an empty string,
                // and the passes are copied into a new ArrayList.
                val data = (result as ApiResult.Success).data!!
                ArtispaceDetail(
                    id = data.id,
                    name = data.name,
                    iconUrl = data.iconUrl,
                    headerImages = data.headerImages,
                    detailImages = data.detailImages,
                    price = data.price,
                    originalPrice = data.originalPrice,
                    passes = ArrayList(data.passes.map { pass ->
                        ArtispacePass(
                            id = pass.id,
                            nick = pass.nick,
                            profileUrl = pass.profileUrl ?: "",
                        )
                    }),
                )
            }

    override suspend fun getEffectivePlan(id: String) =
        try {
            // Loads a plan by id. Failures are thrown with the server message or "Failed to load
            // plan".
            frommApiService.getEffectivePlan(id).toResult(WxStoreError::convert)
        } catch (e: Exception) {
            ApiResult.Failure(
                WxStoreError.convert("NETWORK_ERROR", mapOf("message" to (e.message ?: "Network error")))
            )
        }
            .let { result ->
                if (result is ApiResult.Failure) {
                    throw AppExceptionFactory.fromMessage(
                        (result.error as? WxStoreError.UnExpectedError)?.message ?: "Failed to load plan"
                    )
                }
                val data = (result as ApiResult.Success).data!!
                EffectivePlan(
                    payChannel = data.payChannel,
                    appPayChannel = data.appPayChannel?.takeIf { it.isNotEmpty() } ?: listOf("wechat", "alipay"),
                    price = data.price,
                    originalPrice = data.originalPrice,
                    renewalPrice = data.renewalPrice,
                    goodsId = data.goodsId,
                    optionId = data.optionId,
                    isActive = data.isActive,
                )
            }

    override suspend fun getEffectivePlanByStarId(starId: String) =
        try {
            // Same mapping as getEffectivePlan, but the plan is looked up by star id, and the
            // fallback error text names the starId lookup.
            frommApiService.getEffectivePlanByStarId(starId).toResult(WxStoreError::convert)
        } catch (e: Exception) {
            ApiResult.Failure(
                WxStoreError.convert("NETWORK_ERROR", mapOf("message" to (e.message ?: "Network error")))
            )
        }
            .let { result ->
                if (result is ApiResult.Failure) {
                    throw AppExceptionFactory.fromMessage(
                        (result.error as? WxStoreError.UnExpectedError)?.message ?: "Failed to load plan by starId"
                    )
                }
                val data = (result as ApiResult.Success).data!!
                EffectivePlan(
                    payChannel = data.payChannel,
                    appPayChannel = data.appPayChannel?.takeIf { it.isNotEmpty() } ?: listOf("wechat", "alipay"),
                    price = data.price,
                    originalPrice = data.originalPrice,
                    renewalPrice = data.renewalPrice,
                    goodsId = data.goodsId,
                    optionId = data.optionId,
                    isActive = data.isActive,
                )
            }

    override suspend fun getMerchProducts(id: String) =
        try {
            frommApiService.getMerchProducts(id).toResult(WxStoreError::convert)
        } catch (e: Exception) {
            ApiResult.Failure(
                WxStoreError.convert("NETWORK_ERROR", mapOf("message" to (e.message ?: "Network error")))
            )
        }
            .let { result ->
                if (result is ApiResult.Failure) {
                    throw AppExceptionFactory.fromMessage(
                        (result.error as? WxStoreError.UnExpectedError)?.message ?: "Failed to load merch products"
                    )
                }
                val data = (result as ApiResult.Success).data!!
                // Items whose productType is exactly "EARLYBIRD" are dropped before mapping, and a
                // null subTitle becomes an empty string. Order among the remaining items is kept.
                data.items
                    .filter { item -> item.productType != "EARLYBIRD" }
                    .map { item ->
                    MerchProduct(
                        productId = item.productId,
                        title = item.title,
                        subTitle = item.subTitle ?: "",
                        originalPrice = item.originalPrice,
                        basePrice = item.basePrice,
                        imageUrl = item.imageUrl,
                        productType = item.productType,
                        refType = item.refType,
                        refId = item.refId,
                        isSoldOut = item.isSoldOut,
                    )
                }
            }

    override suspend fun getMerchArtis() =
        try {
            frommApiService.getMerchArtis().toResult(WxStoreError::convert)
        } catch (e: Exception) {
            ApiResult.Failure(
                WxStoreError.convert("NETWORK_ERROR", mapOf("message" to (e.message ?: "Network error")))
            )
        }
            .let { result ->
                if (result is ApiResult.Failure) {
                    throw AppExceptionFactory.fromMessage(
                        (result.error as? WxStoreError.UnExpectedError)?.message ?: "Failed to load artis"
                    )
                }
                val data = (result as ApiResult.Success).data!!
                // Each artist maps one to one, and a null profile becomes an empty profileUrl.
                data.arti.map { arti ->
                    MerchArti(
                        id = arti.id,
                        name = arti.name,
                        profileUrl = arti.profile ?: "",
                    )
                }
            }

    override suspend fun getTicketList() =
        try {
            frommApiService.getTicketList().toResult(WxStoreError::convert)
        } catch (e: Exception) {
            ApiResult.Failure(
                WxStoreError.convert("NETWORK_ERROR", mapOf("message" to (e.message ?: "Network error")))
            )
        }
            .let { result ->
                if (result is ApiResult.Failure) {
                    throw AppExceptionFactory.fromMessage(
                        (result.error as? WxStoreError.UnExpectedError)?.message ?: "Failed to load tickets"
                    )
                }
                val data = (result as ApiResult.Success).data!!
                // Each ticket entry maps one to one to a TicketListItem. Nothing from this list is
                // cached, unlike getTickets.
                data.ticketInfos.map { body ->
                    TicketListItem(
                        id = body.id,
                        name = body.name,
                        picUrl = body.picUrl,
                        expireTime = body.expireTime,
                        autoRenew = body.autoRenew,
                        artistName = body.artistName,
                        duration = body.duration,
                        status = body.status,
                        dDay = body.dDay,
                        goodsId = body.goodsId,
                        optionId = body.optionId,
                        starId = body.starId,
                    )
                }
            }

    /**
     * Reads and writes of the purchase-agreement flag go straight to the session preferences, with
     * no network call.
     */
    override suspend fun getPurchaseAgreed(): Boolean = preferenceDataSource.getPurchaseAgreed()

    override suspend fun setPurchaseAgreed(agreed: Boolean) = preferenceDataSource.setPurchaseAgreed(agreed)

    /**
     * Registering a purchase is the same request as verifyPurchase, with the same errors and cache
     * updates.
     */
    override suspend fun registerPurchase(purchase: InAppPurchase): PurchaseTicket =
        verifyPurchase(purchase.purchaseToken, purchase.productId)

    override suspend fun downgradeTicket(productId: String): PurchaseTicket {
        // The linked token comes from getPurchaseTicket without a forced refresh, so a cached
        // ticket is used when present. If there is no ticket or no purchaseId, an empty string is
        // sent.
        val linkedPurchaseToken = getPurchaseTicket(false, false)?.purchaseId ?: ""
        // Network exceptions are not caught here. Any failure is thrown with the error's toString
        // as its message.
        return when (val result = frommApiService.downgradePlaystore(
            DowngradePlaystoreRequest(productId = productId, linkedPurchaseToken = linkedPurchaseToken)
        ).toResult(DowngradePlaystoreError::convert)) {
            is ApiResult.Failure -> throw AppExceptionFactory.fromMessage(result.error.toString())
            is ApiResult.Success -> {
                val usingTicket = result.data!!.usingTicket
                // The downgraded ticket replaces the cached ticket, so later non-forced reads
                // return it.
                cacheDataSource.setPurchaseTicketDataModel(usingTicket)
                usingTicket.toPurchaseTicketModel()
            }
        }
    }

    /**
     * Acknowledgement is delegated entirely to PlayBilling, and neither the repository caches nor
     * the API service are involved.
     */
    override suspend fun acknowledgePurchase(purchase: InAppPurchase) = PlayBilling.acknowledge(purchase)
}

/*
 * Fetches the user's emoticon packs and manages paid-pack auto-renewal through AppApiService,
 * making one suspend call per method and keeping no state between calls. Each method turns the
 * service response into an ApiResult using that endpoint's own error converter. It throws an
 * exception for every Failure, and on Success either maps the body into domain models or returns
 * Unit. Packs whose type string is not recognised are dropped, so callers only receive packs with
 * a supported type.
 */
package com.mimeza.fromm.data.repositories.fan

import app.chat.message.EmoticonPack
import app.chat.message.EmoticonPack.PurchaseState.DOWNLOADABLE
import app.chat.message.EmoticonPack.PurchaseState.NEED_PURCHASE
import app.chat.message.EmoticonPack.Type.FREE
import app.chat.message.EmoticonPack.Type.PURCHASE_COMMON
import app.chat.message.EmoticonPack.Type.PURCHASE_GROUP
import com.mimeza.fromm.core.model.exceptions.AppExceptionFactory
import com.mimeza.fromm.core.model.exceptions.EmoticonException
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.ActivateEmoticonAutoRenewalError
import com.mimeza.fromm.data.datasource.network.body.ActiveEmoticonAutoRenewalRequest
import com.mimeza.fromm.data.datasource.network.body.CheckEmoticonAutoRenewalBody
import com.mimeza.fromm.data.datasource.network.body.CheckEmoticonAutoRenewalError
import com.mimeza.fromm.data.datasource.network.body.CheckEmoticonAutoRenewalRequest
import com.mimeza.fromm.data.datasource.network.body.EmoticonPacksBody
import com.mimeza.fromm.data.datasource.network.body.EmoticonPacksError
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.toResult
import com.mimeza.fromm.domain.model.fan.AutoRenewalStatus
import com.mimeza.fromm.domain.model.fan.EmoticonPackItem
import repository.MyEmoticonRepository
import javax.inject.Inject

/**
 * Holds only the injected service, so the methods are independent and can be called in any order.
 */
class MyEmoticonRepositoryImpl @Inject constructor(
    private val appApiService: AppApiService
) : MyEmoticonRepository {

    /**
     * Returns an empty list when the server lists no packs; a failure response throws instead of
     * returning.
     */
    override suspend fun getMyEmoticonPacks(): List<EmoticonPackItem> {

        // Passing the converter makes a Failure carry a typed EmoticonPacksError instead of a raw
        // error response.
        val result = appApiService.getMyEmoticonPacks()
            .toResult(EmoticonPacksError.Companion::convert)

        // The inner when has a single branch, so every failure becomes a generic app exception
        // built from the server message.
        val emoticonPacks = when (result) {
            is ApiResult.Failure -> when (val error = result.error) {
                // 예기치 않은 에러
                is EmoticonPacksError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
            }
            is ApiResult.Success -> {
                // Assumes a Success always carries a body; a null body throws a
                // NullPointerException here.
                val body: EmoticonPacksBody = result.data!!
                body.emoticonPacks
            }
        }

        // Type matching is exact and case-sensitive, and mapNotNull keeps server order. For
        // example, types "free", "Free" and "purchase_group" yield two items, FREE then
        // PURCHASE_GROUP. Artist names are joined only when non-blank, so ["A", " ", "B"] becomes
        // "A, B". A missing isAutoRenewal is treated as true.
        return emoticonPacks
            .mapNotNull { model ->
                val type = when (model.emoticonType) {
                    "purchase_common" -> PURCHASE_COMMON
                    "free" -> FREE
                    "purchase_group" -> PURCHASE_GROUP
                    else -> null    // 앱에서 지원하지 않는 이모티콘 타입은 null로 처리
                } ?: return@mapNotNull null

                EmoticonPackItem(
                    emoticonPack = EmoticonPack(
                        id = model.id,
                        titleName = model.titleNameOverseas.getValue(),
                        artiName = model.artiNamesOverseas
                            .filterNot { it.getValue().isBlank() }
                            .joinToString(", ") { it.getValue() },
                        nameAdmin = model.nameAdmin,
                        type = type,
                        thumbnailUrl = model.thumbnailUrl,
                        tabIconUrl = model.tabIconUrl,
                        storeUrl = model.storeUrl,
                        purchaseState = when (type) {
                            // Purchase state depends on the type alone: free packs start
                            // downloadable and both paid types start needing purchase.
                            FREE -> DOWNLOADABLE
                            PURCHASE_COMMON, PURCHASE_GROUP -> NEED_PURCHASE
                        }),
                    endAt = model.endAt,
                    isAutoRenewal = model.isAutoRenewal ?: true,
                    renewalAt = model.renewalAt)
            }
    }

    /**
     * 유료 이모티콘 자동 갱신 조회
     * - 인앱 프롬페이 이모티콘 구매내역
     * - 인앱 프롬페이 자동구독 가능여부
     *
     * @return com.mimeza.fromm.domain.model.fan.AutoRenewalStatus
     */
    override suspend fun checkEmoticonAutoRenewal(emoticonPackId: String): AutoRenewalStatus {
        // Wraps the pack id in a request object and converts the response with this endpoint's own
        // error converter.
        val result = appApiService.checkEmoticonAutoRenewal(
            CheckEmoticonAutoRenewalRequest(emoticonPackId = emoticonPackId)
        ).toResult(CheckEmoticonAutoRenewalError.Companion::convert)

        return when (result) {
            is ApiResult.Failure -> when (val error = result.error) {
                // Known server errors map one-to-one onto EmoticonException cases, so callers can
                // tell a missing pack, no purchase history and an already-renewed pack apart.
                CheckEmoticonAutoRenewalError.NoEmoticon -> throw EmoticonException.NoEmoticon
                CheckEmoticonAutoRenewalError.NoEmoticonPurchaseHistory -> throw EmoticonException.NoEmoticonPurchaseHistory
                CheckEmoticonAutoRenewalError.AutoRenewalAlreadyRenewed -> throw EmoticonException.AutoRenewalAlreadyRenewed
                is CheckEmoticonAutoRenewalError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
            }
            is ApiResult.Success -> {
                // Copies both flags unchanged; a Success without a body throws here.
                val body: CheckEmoticonAutoRenewalBody = result.data!!
                AutoRenewalStatus(
                    frommPayAvailable = body.frommPayAvailable,
                    autoRenewalAvailable = body.autoRenewalAvailable
                )
            }
        }
    }

    /**
     * 이모티콘 자동갱신설정 On
     */
    override suspend fun activateEmoticonAutoRenewal(emoticonPackId: String) {
        // Returns normally only on Success and throws on any failure, so a normal return means the
        // server accepted activation.
        val result = appApiService.activateEmoticonAutoRenewal(
            request = ActiveEmoticonAutoRenewalRequest(
                emoticonPackId = emoticonPackId
            )
        ).toResult(ActivateEmoticonAutoRenewalError.Companion::convert)

        return when (result) {
            is ApiResult.Failure -> when (val error = result.error) {
                // This error set has no already-renewed case, so only a missing pack and missing
                // purchase history get specific exceptions.
                ActivateEmoticonAutoRenewalError.NoEmoticon -> throw EmoticonException.NoEmoticon
                ActivateEmoticonAutoRenewalError.NoEmoticonPurchaseHistory -> throw EmoticonException.NoEmoticonPurchaseHistory
                is ActivateEmoticonAutoRenewalError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
            }
            is ApiResult.Success -> Unit
        }
    }
}

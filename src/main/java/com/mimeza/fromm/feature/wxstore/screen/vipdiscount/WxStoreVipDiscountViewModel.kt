/*
 * Drives a VIP discount purchase screen whose state starts with empty strings, null plan fields,
 * the channels "wechat" and "alipay", and isPlanActive true. processAction runs each intent
 * through handleVipDiscountAction on the dispatcher. loadPlan fetches a plan by pass or star id
 * plus the fan's email and writes both into state, while handleException maps errors to one-shot
 * effects.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.fan.usecases.subscription.GetSubscriptionUseCase
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import repositories.FanRepository
import app.messages.ErrorMessages
import app.model2.EffectivePlan
import kotlinx.coroutines.launch

class WxStoreVipDiscountViewModel(
    private val passPlanUseCase: GetSubscriptionUseCase,
    private val starPlanUseCase: GetSubscriptionUseCase,
    private val fanRepository: FanRepository,
) : BaseViewModel<WxStoreVipDiscountState, VipDiscountIntent, MviMarker>(
    WxStoreVipDiscountState(
        "", "", "", null, null, null, null, null,
        listOf("wechat", "alipay"), false, true, isPlanActive = true
    )
) {
    override fun action(action: VipDiscountIntent) = processAction(action)

    override suspend fun handleException(e: Throwable) {
        // AuthorizationFailed emits Restart. Any other AppException emits CommonError with its
        // message, unless that message is null or equals UNKNOWN_ERROR, which gives UnknownError
        // instead. Any other Throwable also gives UnknownError.
        when (e) {
            is AppException.AuthorizationFailed -> emitEffect(Restart.INSTANCE)
            is AppException -> {
                val message = e.message ?: ErrorMessages.UNKNOWN_ERROR
                if (message == ErrorMessages.UNKNOWN_ERROR) {
                    emitEffect(UnknownError.INSTANCE)
                } else {
                    emitEffect(CommonError(message))
                }
            }
            else -> emitEffect(UnknownError.INSTANCE)
        }
    }

    fun processAction(action: VipDiscountIntent) {
        viewModelScope.launch(dispatcher) {
            handleVipDiscountAction(action)
        }
    }

    /**
     * The two use cases are used only for their repositories. With passId "p1" and starId "s1" the
     * plan loads by "p1". With both null or empty, CommonError is emitted and state, isLoading
     * included, is left as it was.
     */
    internal suspend fun loadPlan(passId: String?, starId: String?, passName: String, artistName: String) {
        // A pass id takes precedence over a star id
        val plan: EffectivePlan = when {
            !passId.isNullOrEmpty() ->
                passPlanUseCase.subscriptionRepository.getEffectivePlan(passId)
            !starId.isNullOrEmpty() ->
                starPlanUseCase.subscriptionRepository.getEffectivePlanByStarId(starId)
            else -> {
                emitEffect(CommonError("Missing passId or starId"))
                return
            }
        }
        // The plan is still shown without an email if the profile can't be loaded
        val email = try {
            // Only Exception is caught here, so other Throwables propagate out of loadPlan.
            fanRepository.getFanProfile(false).email
        } catch (_: Exception) {
            ""
        }
        // Only the names, email and plan fields change here; the agreement and paying flags keep their values.
        reduceState {
            // isLoading is set to false only on this successful path.
            it.copy(
                passName = passName,
                artistName = artistName,
                userEmail = email,
                price = plan.price,
                originalPrice = plan.originalPrice,
                renewalPrice = plan.renewalPrice,
                goodsId = plan.goodsId,
                optionId = plan.optionId,
                appPayChannel = plan.appPayChannel,
                isLoading = false,
                isPlanActive = plan.isActive,
            )
        }
    }
}

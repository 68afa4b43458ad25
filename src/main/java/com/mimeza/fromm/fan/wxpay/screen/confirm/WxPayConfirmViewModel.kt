/*
 * Drives the WeChat payment confirm sheet. OnLaunch copies the plan details into state and, unless
 * teen mode is on, emits LaunchPay. The screen answers LaunchPay with a Pay action that carries a
 * weak Activity reference. handlePay creates an app order, sends a PayReq built from it through
 * the WeChat SDK, and emits GoToResult only if sending succeeded; isPaying is true while this
 * runs.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.data.datasource.datastore.TeenModePreferenceDataSource
import com.tencent.mm.opensdk.modelpay.PayReq
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import app.messages.ErrorMessages
import repositories.SubscriptionRepository
import app.ui.helpers.UiHelpers

/**
 * 微信支付确认弹层 ViewModel。
 */
class WxPayConfirmViewModel(
    private val subscriptionRepository: SubscriptionRepository,
    internal val teenModePref: TeenModePreferenceDataSource,
) : BaseViewModel<WxPayConfirmState, ConfirmEffect, MviMarker>(
    WxPayConfirmState("", "", "", "", false, "", "", ""),
) {

    /**
     * Clears isPaying because a throw during handlePay skips the reset at its end.
     * AuthorizationFailed is matched before the general AppException branch and yields
     * CommonError, with an empty text if it has no message.
     */
    override suspend fun handleException(e: Throwable) {
        reduceState { it.copy(isPaying = false) }
        when (e) {
            is AppException.AuthorizationFailed -> emitEffect(CommonError(e.message ?: ""))
            is AppException -> {
                // A null message is treated as UNKNOWN_ERROR, and that value gives NoError rather
                // than CommonError.
                val msg = e.message ?: ErrorMessages.UNKNOWN_ERROR
                if (msg == ErrorMessages.UNKNOWN_ERROR) {
                    emitEffect(NoError)
                } else {
                    emitEffect(CommonError(msg))
                }
            }
            else -> emitEffect(NoError)
        }
    }

    internal suspend fun handleOnLaunch(action: OnLaunch) {
        reduceState {
            it.copy(
                goodsId = action.goodsId,
                optionId = action.optionId,
                artistName = action.artistName,
                planName = action.planName,
                priceText = action.priceText,
                periodText = action.periodText,
                benefits = action.benefits,
            )
        }
        // 青少年模式开启时不进入支付
        if (teenModePref.isEnabledSync()) {
            // Sends a fixed marker text in CommonError and no LaunchPay, so no order is created.
            emitEffect(CommonError("__teen_mode_blocked__"))
        } else {
            // The LaunchPay collector turns this into Pay.
            emitEffect(LaunchPay.INSTANCE)
        }
    }

    internal suspend fun handlePay(activityContext: WeakReference<Activity>) {
        val snapshot = state.value
        // A blank goodsId or optionId, as in the empty initial state, emits NoError; no order is
        // created and isPaying is left untouched.
        if (snapshot.goodsId.isBlank() || snapshot.optionId.isBlank()) {
            emitEffect(NoError)
            return
        }
        reduceState { it.copy(isPaying = true) }
        // The order is requested before the activity reference is checked. A cleared reference
        // therefore still creates an order and then gives launched = false.
        val order = subscriptionRepository.createWechatAppOrder(
            goodsId = snapshot.goodsId,
            optionId = snapshot.optionId,
        )
        // 通过微信 SDK 拉起支付，返回是否成功发出请求
        val activity = activityContext.get()
        val launched = if (activity != null) {
            val api = UiHelpers.wxApi!!
            if (api.isWXAppInstalled) {
                val req = PayReq().apply {
                    appId = order.appId
                    partnerId = order.partnerId
                    prepayId = order.prepayId
                    packageValue = order.packageValue
                    nonceStr = order.nonceStr
                    timeStamp = order.timeStamp
                    sign = order.sign
                    // signType is set only when the order has one; otherwise PayReq keeps its own
                    // value.
                    order.signType?.let { signType = it }
                }
                val ok = api.sendReq(req)
                Log.w(
                    "WXPay",
                    "launch pay: appId=${order.appId}, partnerId=${order.partnerId}, prepayId=${order.prepayId}, " +
                        "signType=${order.signType}, timeStamp=${order.timeStamp}, signLen=${order.sign.length}, result=$ok",
                )
                if (!ok) {
                    Log.e("WXPay", "send pay req failed")
                    Toast.makeText(activity, "调起微信支付失败", Toast.LENGTH_SHORT).show()
                }
                ok
            } else {
                Log.w("WXPay", "wechat not installed")
                Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show()
                false
            }
        } else {
            false
        }
        reduceState { it.copy(isPaying = false) }
        // launched only means sendReq accepted the request, not that the payment finished.
        // GoToResult takes its texts from the snapshot read at the start.
        if (launched) {
            emitEffect(
                GoToResult(
                    artistName = snapshot.artistName,
                    planName = snapshot.planName,
                    priceText = snapshot.priceText,
                    periodText = snapshot.periodText,
                ),
            )
        }
    }

    override fun action(action: ConfirmEffect) {
        // Each call launches its own coroutine under exceptionHandler, so two Pay actions can run
        // at the same time.
        viewModelScope.launch(exceptionHandler) {
            launchAction(action)
        }
    }
}

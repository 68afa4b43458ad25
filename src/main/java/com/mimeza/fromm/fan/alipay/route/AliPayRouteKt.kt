/*
 * Runs one Alipay app payment when this screen enters composition and shows how it ended. A
 * launched effect asks the view model's repository for an order and passes its order string to the
 * Alipay SDK on the IO dispatcher. It then turns the returned status into a result marker for the
 * result screen, and reports cancellations and failures through the view model. The screen starts
 * in Loading, and dismissing it finishes the hosting activity.
 */
package com.mimeza.fromm.fan.alipay.route

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.alipay.sdk.app.PayTask
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.fan.alipay.AliPayViewModel
import com.mimeza.fromm.fan.alipay.screen.result.ErrorState
import com.mimeza.fromm.fan.alipay.screen.result.FailedState
import com.mimeza.fromm.fan.alipay.screen.result.Loading
import com.mimeza.fromm.fan.alipay.screen.result.PaySuccess
import com.mimeza.fromm.fan.alipay.screen.result.AliPayResultScreen
import com.mimeza.fromm.fan.alipay.screen.result.ResultScreenMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.PaymentResult

@Composable
fun AliPayRoute(
    goodsId: String,
    optionId: String,
    artistName: String,
    planName: String,
    priceText: String,
    periodText: String,
    benefits: String,
    showDialog: (DialogState) -> Unit,
    navigateToSubscriptionComplete: () -> Unit
) {
    val viewModel = hiltViewModel<AliPayViewModel>()
    // The cast throws if this composable is not hosted by an Activity; both PayTask and finish
    // need one.
    val context = LocalContext.current as Activity
    var result by remember { mutableStateOf<ResultScreenMarker>(Loading) }
    // The Unit key runs the order-and-pay flow once while this composable stays in composition,
    // not again on each recomposition.
    LaunchedEffect(Unit) {
        try {
            val order = viewModel.subscriptionRepository.createAlipayAppOrder(goodsId, optionId)
            // A blank order string skips the SDK and shows an error with no message.
            if (order.orderStr.isNotBlank()) {
                Log.w("AliPay", "orderStr length=${order.orderStr.length}, orderId=${order.orderId}")
                // payV2 waits for the SDK's pay call to return, so it runs off the main thread and
                // the effect resumes with the result map.
                val payResult = withContext(Dispatchers.IO) {
                    val task = PayTask(context)
                    task.payV2(order.orderStr, true)
                }
                // A missing status becomes "", which falls through to the else branch and is
                // reported as failed.
                val resultStatus = payResult["resultStatus"] ?: ""
                // "9000" is a completed payment, "6001" a payment cancelled by the user
                when (resultStatus) {
                    "9000" -> {
                        // Success is not reported from here; only the cancel and failure branches
                        // call reportPaymentResult.
                        result = PaySuccess
                    }
                    "6001" -> {
                        viewModel.reportPaymentResult(
                            PaymentResult(
                                orderId = order.orderId,
                                status = "cancel",
                                code = resultStatus,
                                message = "",
                            )
                        )
                        result = FailedState

                    }
                    else -> {
                        viewModel.reportPaymentResult(
                            PaymentResult(
                                orderId = order.orderId,
                                status = "failed",
                                code = resultStatus,
                                message = payResult["memo"] ?: "",
                            )
                        )
                        // memo may be absent, in which case the error screen gets a null message.
                        result = ErrorState(payResult["memo"])
                    }
                }
            } else {
                Log.e("AliPay", "createOrder returned blank orderStr, goodsId=$goodsId, optionId=$optionId")
                result = ErrorState(null)
            }
        } catch (e: Exception) {
            // Exceptions from order creation, the SDK call or reporting all end here, and the
            // exception's message, which may be null, goes to the error screen.
            Log.e("AliPay", "alipay flow failed", e)
            result = ErrorState(e.message)
        }
    }


    AliPayResultScreen(
        state = result,
        firstLabel = artistName,
        firstValue = planName,
        secondLabel = priceText,
        secondValue = periodText,
        onDismiss = remember(context) {
            {
                // Dismissing closes the whole activity; remember(context) keeps the same lambda
                // while the activity is unchanged.
                context.finish()
            }
        },
        onSuccessComplete = navigateToSubscriptionComplete,
    )
}

/*
 * Exposes one suspend call that forwards a payment result to the subscription repository.
 */
package com.mimeza.fromm.fan.alipay

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.model2.PaymentResult
import repositories.SubscriptionRepository

@HiltViewModel
class AliPayViewModel @Inject constructor(
    val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    suspend fun reportPaymentResult(paymentResult: PaymentResult) {
        try {
            // Any Exception from the report is swallowed, so callers continue the same way whether
            // or not the report succeeded.
            subscriptionRepository.reportPaymentResult(paymentResult)
        } catch (e: Exception) {
            // 실패해도 무시한다
        }
    }
}

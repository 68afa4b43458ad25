package com.mimeza.fromm.fan.alipay.screen.result

/** The payment is still running in the Alipay app. */
object Loading : ResultScreenMarker

/** Alipay reported a completed payment. */
object PaySuccess : ResultScreenMarker

/** The user cancelled the payment. */
object FailedState : ResultScreenMarker

/** The order or the payment failed; message is Alipay's memo or the exception's, when there is one. */
data class ErrorState(val message: String?) : ResultScreenMarker

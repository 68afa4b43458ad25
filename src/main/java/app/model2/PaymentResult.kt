/*
 * Holds a payment outcome; pg is "alipay" unless another value is passed.
 */
package app.model2

data class PaymentResult(
    val orderId: String,
    val pg: String = "alipay",
    val status: String,
    val code: String,
    val message: String
)

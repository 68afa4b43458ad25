/*
 * Holds an order string together with the id of its order.
 */
package app.model2

data class AlipayAppOrder(val orderStr: String, val orderId: String)

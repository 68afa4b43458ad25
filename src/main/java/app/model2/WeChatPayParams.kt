/*
 * Holds WeChat Pay request fields as strings; only signType may be null.
 */
package app.model2

data class WeChatPayParams(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String,
    val signType: String?
)

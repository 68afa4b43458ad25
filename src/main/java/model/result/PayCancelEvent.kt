package model.result

/** The user cancelled the WeChat Pay request; errCode is WeChat's. */
data class PayCancelEvent(
    val errCode: Int,
) : OnLaunch

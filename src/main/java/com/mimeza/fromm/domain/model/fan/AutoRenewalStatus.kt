package com.mimeza.fromm.domain.model.fan

/**
 * Whether the pay method is available and whether auto renewal can be turned on, as the server
 * answers the auto-renewal check.
 */
data class AutoRenewalStatus(
    val frommPayAvailable: Boolean,
    val autoRenewalAvailable: Boolean,
)

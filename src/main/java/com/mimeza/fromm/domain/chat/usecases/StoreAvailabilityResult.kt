/*
 * Store availability flags and store URL, with toString listing all three fields under the name
 * Result.
 */
package com.mimeza.fromm.domain.chat.usecases

data class StoreAvailabilityResult(
    val frommPayAvailable: Boolean,
    val autoRenewalAvailable: Boolean,
    val storeUrl: String,
) {
    override fun toString(): String =
        "Result(frommPayAvailable=$frommPayAvailable, autoRenewalAvailable=$autoRenewalAvailable, storeUrl=$storeUrl)"
}

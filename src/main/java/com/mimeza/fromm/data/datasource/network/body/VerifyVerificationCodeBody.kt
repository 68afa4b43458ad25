/*
 * Wraps one verifiedKey string, read and written through its generated Moshi adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyVerificationCodeBody(val verifiedKey: String)

/*
 * Reply envelope wrapping a typed payload, where "code" and "message" may be absent.
 */
package com.mimeza.fromm.core.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class Response<T>(
    val success: Boolean,
    val code: Long = 0L,
    val message: String = "",
    val data: T?
)

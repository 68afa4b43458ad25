/*
 * Holds one non-null string, content, for Moshi to read and write as JSON.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckForbiddenWordsRequest(
    val content: String
)

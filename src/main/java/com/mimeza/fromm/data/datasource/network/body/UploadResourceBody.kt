/*
 * JSON body for Moshi that wraps one resource carrying only a url.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadResourceBody(
    val resource: Resource,
) {
    data class Resource(
        val url: String,
    )
}

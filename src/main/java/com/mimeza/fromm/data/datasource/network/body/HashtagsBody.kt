/*
 * Response body holding a list of hashtags under the "hashtags" key.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashtagsBody(
    val hashtags: List<HashtagDataModel>
)

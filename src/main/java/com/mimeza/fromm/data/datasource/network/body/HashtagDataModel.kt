/*
 * One hashtag entry with its id, text and post count.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashtagDataModel(
    val id: Long,
    val hashtag: String,
    val postCount: Long
)

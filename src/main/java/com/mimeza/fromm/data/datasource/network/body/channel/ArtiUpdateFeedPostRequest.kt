/*
 * Edit payload: replacement text plus ids of media to remove.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtiUpdateFeedPostRequest(val content: String, val deletedMediaIds: List<Long>)

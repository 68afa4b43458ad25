/*
 * Request body listing media resources by their original URL; Moshi serializes it through
 * UploadChannelMediaBodyJsonAdapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadChannelMediaBody(
  val resources: List<Resource>
){
  data class Resource(
    val originalUrl: String,
  )
}

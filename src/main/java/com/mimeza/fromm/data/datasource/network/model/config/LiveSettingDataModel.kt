package com.mimeza.fromm.data.datasource.network.model.config

import com.squareup.moshi.JsonClass

/**
 * Live settings from the app config; users whose id is in lowSpecTarget get the lowSpec profile.
 */
@JsonClass(generateAdapter = true)
data class LiveSettingDataModel(
  val lowSpec: LowSpecDataModel,
  val adaptive: Boolean,
  val lowSpecTarget: List<String>,
) {
  @JsonClass(generateAdapter = true)
  data class LowSpecDataModel(
    val bitrate: Int,
    val frameRate: Int,
    val resolution: String,
    val keyFrameInterval: Int,
  )
}
